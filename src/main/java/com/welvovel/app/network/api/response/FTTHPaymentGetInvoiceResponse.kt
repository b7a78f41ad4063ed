package com.welvovel.app.network.api.response

import com.welvovel.app.model.FTTHPaymentInvoiceModel

/**
 * Invoices of an FTTH subscription in a date range.
 */
class FTTHPaymentGetInvoiceResponse : BaseResponse() {
    val lstInvoice: ArrayList<FTTHPaymentInvoiceModel>? = null
}
