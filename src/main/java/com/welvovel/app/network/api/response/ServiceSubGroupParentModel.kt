package com.welvovel.app.network.api.response

/**
 * A tab of a product group, holding service groups.
 */
class ServiceSubGroupParentModel {
    val subGroupParentCode: String? = null
    val subGroupParentName: String? = null
    val serviceGroups: List<ServiceGroupsModel>? = null
}
