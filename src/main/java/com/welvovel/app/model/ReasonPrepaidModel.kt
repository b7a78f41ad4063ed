package com.welvovel.app.model

/**
 * A prepaid period offered for an FTTH subscription. regReasonIdMain 0 marks the free-amount row
 * the app adds after the server's periods ("Others"), where the user types the amount; that row
 * counts 0 months, which the checkout takes as a free amount.
 */
class ReasonPrepaidModel(
    val reasonCode: String? = null,
    val prepaidNameView: String? = null,
    numMonthPrePaid: Int? = null,
    val promValueMain: String? = null,
    val feeValue: String? = null,
    val percent: String? = null,
    val colorCode: String? = null,
    val promValueBonus: String? = null,
    val bonusDay: Int? = null,
    val totalDay: Int? = null,
    val productCode: String? = null,
    val description: String? = null,
    val extraRenewDesc: String? = null
) {
    val numMonthPrePaid: Int = numMonthPrePaid ?: 0
    var regReasonIdMain: Int? = 0
}
