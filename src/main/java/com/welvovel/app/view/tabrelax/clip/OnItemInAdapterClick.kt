package com.welvovel.app.view.tabrelax.clip

/**
 * A clip tapped in the inner list of a category row, passed up by the category adapter.
 */
interface OnItemInAdapterClick {
    fun onItemInAdapterClick(id: String, image: String)
}
