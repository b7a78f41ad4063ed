package com.welvovel.app.model

/**
 * A lottery result or a code the user holds.
 */
class MinhaItemHistoryModel {
    var luckyCode: String? = null
    var winDay: String? = null
    var awardType: String? = null
    var msisdn: String? = null
    var awardCode: String? = null
}
