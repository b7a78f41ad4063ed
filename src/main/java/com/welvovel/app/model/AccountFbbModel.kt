package com.welvovel.app.model

/**
 * A fixed broadband account of the user. id is -1 for the "choose an account" row.
 */
class AccountFbbModel {
    var id: Long? = null
    var account: String? = null
    var customerName: String? = null
    var isdn: String? = null
    var actStatus: String? = null
    var address: String? = null
    var serviceType: String? = null
    var debitAmount: String? = null
    var hotCharge: String? = null
}
