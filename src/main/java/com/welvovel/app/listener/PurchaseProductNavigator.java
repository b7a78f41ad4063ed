/*
 * Callbacks for a product purchase screen: voucher and OTP outcomes with failure messages, and an
 * item list of any object type. It also has the load-state set of begin, empty, error, finished,
 * retry and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import java.util.List;

public interface PurchaseProductNavigator {
    void onRequestVoucherSuccessfully();

    void onRequestVoucherFailure(String message);

    void onRequestOTPSuccessfully();

    void onRequestOTPFailure(String message);

    void updateItems(List<? extends Object> items);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
