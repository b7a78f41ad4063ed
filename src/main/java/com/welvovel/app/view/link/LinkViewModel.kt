package com.welvovel.app.view.link

import com.welvovel.app.base.BaseViewModel

/**
 * The link screen shows fixed content; the view model loads nothing.
 */
class LinkViewModel : BaseViewModel<Any>()
