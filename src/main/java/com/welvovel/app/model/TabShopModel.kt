package com.welvovel.app.model

/**
 * A box of the shop tab: 1 banner, 2 nearby stores, 3 SIM list.
 */
class TabShopModel(var type: Int = 0, var title: String? = null) {
    var items: MutableList<Any> = ArrayList()
    var viewAll: Boolean = false

    val isViewAll: Boolean
        get() = viewAll
}
