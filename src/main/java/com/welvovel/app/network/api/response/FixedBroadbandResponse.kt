package com.welvovel.app.network.api.response

import com.welvovel.app.model.AccountFbbModel
import com.welvovel.app.model.ClosingHistoryFbbModel
import com.welvovel.app.model.PaymentFbbModel
import com.welvovel.app.model.PaymentHistoryFbbModel

/**
 * Fixed broadband accounts: the list, one account's details, its payment info and history.
 */
class FixedBroadbandResponse : BaseResponse() {
    val listAccount: ArrayList<AccountFbbModel>? = null
    val accountInfo: AccountFbbModel? = null
    val paymentInfo: PaymentFbbModel? = null
    val listPaymentHistory: ArrayList<PaymentHistoryFbbModel>? = null
    val listCloseCycle: ArrayList<ClosingHistoryFbbModel>? = null
}
