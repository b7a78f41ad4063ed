package com.welvovel.app.network.api.response

/**
 * Product groups of the home and promotion tabs.
 */
class ListHomeProductResponse : BaseResponse() {
    val items: ArrayList<HomeProductModel>? = null
}
