package com.welvovel.app.network.api.response

/**
 * One day of usage; [date] is dd-MM-yyyy.
 */
class ConsumptionModel {
    val consumptionVal: Double? = null
    val unit: String? = null
    val date: String? = null
}
