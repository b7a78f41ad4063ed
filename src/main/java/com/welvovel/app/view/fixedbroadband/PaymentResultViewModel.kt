package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.base.BaseViewModel

/**
 * The FBB payment result screen shows the result handed to it; it loads nothing.
 */
class PaymentResultViewModel : BaseViewModel<Any>()
