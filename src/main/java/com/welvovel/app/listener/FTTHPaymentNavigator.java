/*
 * Results of the FTTH payment screens. Only the prepaid-reason callbacks must be written. The
 * payment-list and day-by-money results have empty defaults, so a screen overrides just the ones
 * it shows.
 */
package com.welvovel.app.listener;

import com.welvovel.app.network.api.response.DayByMoneyResponse;
import com.welvovel.app.network.api.response.FTTHPaymentResponse;
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse;

public interface FTTHPaymentNavigator {
    default void onGetListPayment(FTTHPaymentResponse items) {
    }

    default void onGetListPaymentFailure(String message) {
    }

    default void onGetDayByMoneySuccess(DayByMoneyResponse items) {
    }

    default void onGetDayByMoneyFailure(String message) {
    }

    void onGetListReasonPrepaid(ListReasonPrepaidMonthResponse item);

    void onGetListReasonPrepaidFailure(String des);
}
