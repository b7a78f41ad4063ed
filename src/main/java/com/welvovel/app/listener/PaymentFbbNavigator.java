/*
 * Callbacks for the Fbb payment screen: the account list, the payment info, the voucher request
 * outcome and a prepare-loading signal. It also has the load-state set of begin, empty, error,
 * finished, retry and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.AccountFbbModel;
import com.welvovel.app.model.PaymentFbbModel;
import java.util.List;

public interface PaymentFbbNavigator {
    void updateAccount(List<AccountFbbModel> items);

    void updatePaymentInfo(PaymentFbbModel model);

    void onRequestVoucherSuccessfully();

    void onRequestVoucherFailure(String message);

    void onPrepareLoading();

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
