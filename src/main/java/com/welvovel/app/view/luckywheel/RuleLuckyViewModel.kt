package com.welvovel.app.view.luckywheel

import com.welvovel.app.base.BaseViewModel

/**
 * The lucky wheel rules screen shows the rule text handed to it; it loads nothing.
 */
class RuleLuckyViewModel : BaseViewModel<Any>()
