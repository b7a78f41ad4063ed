package com.welvovel.app.model

/**
 * A top-up the user made, kept on the device per phone number; msisdn is the number topped up.
 */
class TopupHistoryModel(
    var amount: String? = null,
    var createTime: String? = null,
    var msisdn: String? = null,
    var transactionId: String? = null
) {
    val amountDouble: Double
        get() = amount?.trim()?.toDoubleOrNull() ?: 0.0
}
