package com.welvovel.app.network.api.response

/**
 * [invoiceFile] is the invoice PDF, Base64-encoded.
 */
class FTTHPaymentGetInvoicePDFResponse : BaseResponse() {
    val invoiceFile: String? = null
}
