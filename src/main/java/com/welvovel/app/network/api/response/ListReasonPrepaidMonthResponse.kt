package com.welvovel.app.network.api.response

import com.welvovel.app.model.ReasonPrepaidModel

/**
 * Prepaid month offers of a broadband product.
 */
class ListReasonPrepaidMonthResponse : BaseResponse() {
    val lstReasonPrepaid: ArrayList<ReasonPrepaidModel>? = null
}
