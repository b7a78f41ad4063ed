package com.welvovel.app.model

/**
 * A balance line of the home header, such as main balance, data or SMS.
 */
class PackageHomeModel {
    var title: String? = null
    var amount: String? = null
    var unit: String? = null
}
