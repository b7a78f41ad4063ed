package com.welvovel.app.network.api.response

/**
 * Usage points of one item type (CALL, DATA, SMS or VAS) for the account chart.
 */
class AccountHistoryResponse : BaseResponse() {
    val items: ArrayList<ConsumptionModel>? = null
}
