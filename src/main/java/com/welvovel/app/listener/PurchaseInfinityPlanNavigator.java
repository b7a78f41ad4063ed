/*
 * Callbacks for buying a custom plan: the plan items and the price answer as a
 * PriceInfinityResponse. It also reports two request outcomes, voucher and OTP, each with a
 * success call and a failure call that carries a message.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.PurchaseInfinityPlanModel;
import com.welvovel.app.network.api.response.PriceInfinityResponse;
import java.util.ArrayList;

public interface PurchaseInfinityPlanNavigator {
    void updateItem(ArrayList<PurchaseInfinityPlanModel> items);

    void onRequestVoucherSuccessfully();

    void onRequestVoucherFailure(String message);

    void updatePriceInfinity(PriceInfinityResponse priceInfinityResponse);

    void onRequestOTPSuccessfully();

    void onRequestOTPFailure(String message);
}
