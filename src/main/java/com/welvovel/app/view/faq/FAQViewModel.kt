package com.welvovel.app.view.faq

import com.welvovel.app.base.BaseViewModel

/**
 * The FAQ screen shows fixed content; the view model loads nothing.
 */
class FAQViewModel : BaseViewModel<Any>()
