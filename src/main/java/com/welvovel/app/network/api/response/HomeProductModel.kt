package com.welvovel.app.network.api.response

import com.welvovel.app.model.ProductModel

/**
 * A product group: its products, or its service groups (directly or by sub-group parent).
 */
class HomeProductModel {
    val groupParentCode: String? = null
    val groupParentName: String? = null
    val groupCode: String? = null
    val title: String? = null
    val items: ArrayList<ProductModel>? = null
    var serviceSubGroupParents: List<ServiceSubGroupParentModel>? = null
    var serviceGroups: List<ServiceGroupsModel>? = null
}
