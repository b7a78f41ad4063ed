package com.welvovel.app.view.contactus

import com.welvovel.app.base.BaseViewModel

/**
 * The contact screen shows a fixed text; the view model loads nothing.
 */
class ContactUsViewModel : BaseViewModel<Any>()
