package com.welvovel.app.model

/**
 * One closed billing cycle of a fixed broadband account.
 */
class ClosingHistoryFbbModel {
    var cycleDate: String? = null
    var startOfCycle: String? = null
    var endOfCycle: String? = null
    var totalHotCharge: String? = null
    var adjustment: String? = null
}
