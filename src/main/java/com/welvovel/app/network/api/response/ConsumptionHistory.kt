package com.welvovel.app.network.api.response

/**
 * One usage row (call, SMS, data or other) of the account history detail.
 */
class ConsumptionHistory {
    val calledNumber: String? = null
    val totalCharge: String? = null
    val unit: String? = null
    val durationInt: Int = 0
    val duration: String? = null
    val startTime: String? = null
}
