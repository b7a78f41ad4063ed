/*
 * One paid invoice: its number, pay time and amount, all as nullable strings.
 */
package com.welvovel.app.model

class FTTHPaymentInvoiceModel {
    var invoiceNo: String? = null
    var payTime: String? = null
    var amountTrans: String? = null
}
