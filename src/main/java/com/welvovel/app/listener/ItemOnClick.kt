/*
 * Item click callback carrying its position and a model that may be null.
 */
package com.welvovel.app.listener

interface ItemOnClick {
    fun onClickItem(position: Int, model: Any?)
}
