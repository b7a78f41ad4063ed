package com.welvovel.app.model

/**
 * An unlimited-data service offered on the account screen.
 */
class DataUnlimited {
    var serviceName: String? = null
    var serviceCode: String? = null
    var price: String? = null
    var shortDesc: String? = null
    var iconLink: String? = null
    private var isVasCp: Int? = null

    /**
     * 1 for a content-provider service, which is registered with the vasCP flag.
     */
    fun isVasCp(): Int = isVasCp ?: 0
}
