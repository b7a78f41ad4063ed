package com.welvovel.app.model

import com.welvovel.app.network.api.response.ConsumptionHistory

/**
 * One box of the usage history: a header, a box title and the rows shown inside it.
 */
class AccountHistoryDetailModel {
    var titleHeader: String? = null
    var titleBox: String? = null
    var items: List<ConsumptionHistory>? = null
}
