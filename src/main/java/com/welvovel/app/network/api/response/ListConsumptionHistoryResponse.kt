package com.welvovel.app.network.api.response

import com.welvovel.app.model.AccountHistoryDetailModel

/**
 * Usage detail of one item type (CALL_DETAIL, DATA_DETAIL, SMS_DETAIL, VAS_DETAIL), in boxes.
 */
class ListConsumptionHistoryResponse : BaseResponse() {
    val items: ArrayList<AccountHistoryDetailModel>? = null
}
