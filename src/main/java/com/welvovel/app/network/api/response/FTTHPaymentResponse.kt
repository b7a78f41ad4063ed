package com.welvovel.app.network.api.response

import com.welvovel.app.model.FTTHPaymentModel

/**
 * FTTH subscriptions found by a search, with the "Pagamento" guide; also the answer of a payment.
 */
class FTTHPaymentResponse : BaseResponse() {
    val responseMessage: String? = null
    val lstFtthSubInfo: ArrayList<FTTHPaymentModel>? = null
    val pagamentoGuide: String? = null
}
