package com.welvovel.app.view.tabmovitelplus.function

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.CategoryNavigator

/**
 * One "gift" page of the loyalty tab. The app has no source of loyalty gifts, so a page has
 * nothing to list.
 */
class GetGiftsPagerViewModel : BaseViewModel<CategoryNavigator>() {
    private var currentType: String = ""

    fun setCurrentType(type: String) {
        currentType = type
    }

    fun loadData() {
        navigator?.updateItems(emptyList())
        navigator?.loadEmpty()
    }
}
