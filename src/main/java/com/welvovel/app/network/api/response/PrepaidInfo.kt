package com.welvovel.app.network.api.response

/**
 * An active prepaid product of the account.
 */
class PrepaidInfo {
    val productCode: String? = null
    val productName: String? = null
    val policy: String? = null
    var valueRemain: String? = null
}
