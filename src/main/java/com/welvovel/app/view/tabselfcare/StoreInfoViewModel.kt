package com.welvovel.app.view.tabselfcare

import com.welvovel.app.base.BaseViewModel

/**
 * The store detail screen shows the store handed to it; it loads nothing.
 */
class StoreInfoViewModel : BaseViewModel<Any>()
