package com.welvovel.app.model

/**
 * Debt and payment state of a fixed broadband account.
 */
class PaymentFbbModel {
    var debitAge: String? = null
    var cycleDate: String? = null
    var startDebit: String? = null
    var paymentValue: String? = null
    var hotCharge: String? = null
    var excessMoney: String? = null
    var remainDebit: String? = null
}
