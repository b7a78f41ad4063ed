/*
 * Adds only a responseMessage text to the common answer fields.
 */
package com.welvovel.app.network.api.response

class FTTHPaymentDetailBankResponse : BaseResponse() {
    val responseMessage: String? = null
}
