/*
 * Results of the FTTH payment detail screen: the voucher request, which carries its PIN, and the
 * bank payment, each as success or failure.
 */
package com.welvovel.app.listener

interface FTTHPaymentDetailNavigator {
    fun onRequestVoucherSuccessfully(pin: String?)

    fun onRequestVoucherFailure(message: String?)

    fun onRequestBankPaymentSuccess(message: String?)

    fun onRequestBankPaymentFailure(description: String?)
}
