package com.welvovel.app.view.tabrelax

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.TabRelaxNavigator

/**
 * The Relax tab only hosts its pages; each page has its own view model.
 */
class TabRelaxViewModel : BaseViewModel<TabRelaxNavigator>()
