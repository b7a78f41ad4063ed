/*
 * Tap on a store; the ShopModel may be null.
 */
package com.welvovel.app.listener

import com.welvovel.app.model.ShopModel

interface StoreDetailListener {
    fun onClickStore(model: ShopModel?)
}
