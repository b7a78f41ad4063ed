package com.welvovel.app.view.tabrelax.clip

/**
 * A clip tapped in a list: its id and cover image.
 */
interface OnItemClick {
    fun onItemClick(id: String, image: String)
}
