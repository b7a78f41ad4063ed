package com.welvovel.app.view.luckywheel

import com.welvovel.app.base.BaseViewModel

/**
 * The lucky wheel history screen shows the list handed to it; it loads nothing.
 */
class HistoryLuckyViewModel : BaseViewModel<Any>()
