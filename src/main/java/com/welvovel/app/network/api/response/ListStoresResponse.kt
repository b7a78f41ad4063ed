/*
 * Carries the shop list of an answer, held in listShop rather than items.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.ShopModel

class ListStoresResponse : BaseResponse() {
    val listShop: ArrayList<ShopModel>? = null
}
