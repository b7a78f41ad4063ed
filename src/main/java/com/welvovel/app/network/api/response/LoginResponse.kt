package com.welvovel.app.network.api.response

/**
 * The signed-in account, kept by AccountBusiness: who it is, its token and its balances (the
 * balance fields are refreshed by getQueryBalance).
 */
class LoginResponse : BaseResponse() {
    var phoneNumber: String? = null
    var msisdn: String? = null
    val phoneNumberLogin: String? = null
    val token: String? = null
    val customerName: String? = null
    val avatar: String? = null
    val productCode: String? = null
    var main: String? = null
    var data: String? = null
    var sms: String? = null
    var voice: String? = null
    var promo: String? = null
    var roamingState: String? = null
    var volteState: String? = null
    var volteWhiteList: String? = null
    var androidGuideline: String? = null
}
