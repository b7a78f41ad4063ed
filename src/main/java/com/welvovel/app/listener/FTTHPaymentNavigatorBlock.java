package com.welvovel.app.listener;

import com.welvovel.app.network.api.response.DayByMoneyResponse;
import com.welvovel.app.network.api.response.FTTHPaymentGetInvoiceResponse;
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse;

/**
 * Shared by the block, change-product and invoice screens; each overrides only the results it shows.
 */
public interface FTTHPaymentNavigatorBlock {
    default void onSuccessBlock(ListReasonPrepaidMonthResponse items) {
    }

    default void getListHistortFailure(String message) {
    }

    default void getListHistorySuccess(FTTHPaymentGetInvoiceResponse data) {
    }

    default void onGetDayByMoneySuccess(DayByMoneyResponse items) {
    }

    default void onGetListReasonPrepaidFailure(String des) {
    }
}
