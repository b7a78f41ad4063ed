/*
 * Reports the voucher request outcome and a successful top-up payment with its transaction id.
 */
package com.welvovel.app.listener;

public interface TopupResultNavigator {
    void onRequestVoucherSuccessfully();

    void onRequestVoucherFailure(String message);

    void onPaymentTopupSuccessfully(String transactionId);
}
