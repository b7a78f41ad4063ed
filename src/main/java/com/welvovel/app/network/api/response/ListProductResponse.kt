/*
 * Carries the product list of an answer, next to the base response fields.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.ProductModel

class ListProductResponse : BaseResponse() {
    val items: ArrayList<ProductModel>? = null
}
