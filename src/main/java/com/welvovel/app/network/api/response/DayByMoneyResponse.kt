package com.welvovel.app.network.api.response

/**
 * Days of service an amount buys for a prepaid broadband product.
 */
class DayByMoneyResponse : BaseResponse() {
    val responseMessage: String? = null
    val colorCode: String? = null
    val totalDay: Int? = null
    val bonusDay: Int? = null
}
