package com.welvovel.app.model

/**
 * One payment made on a fixed broadband account.
 */
class PaymentHistoryFbbModel {
    var paymentTime: String? = null
    var paymentMethod: String? = null
    var amount: String? = null
    var cycleDate: String? = null
    var remainDebit: String? = null
}
