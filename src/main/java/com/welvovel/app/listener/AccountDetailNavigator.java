/*
 * Callbacks a view model uses to send account-detail results to its screen: pre-paid and post-paid
 * account info, usage chart points, unlimited-data items, the prepaid package history, an
 * activation of a prepaid product, and load completion or an error message.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.DataUnlimited;
import com.welvovel.app.network.api.response.ConsumptionModel;
import com.welvovel.app.network.api.response.ListAccountInfoResponse;
import com.welvovel.app.view.accountdetail.ActivePrepaidHistoryItem;
import java.util.List;

public interface AccountDetailNavigator {
    void onUpdateAccountInfo(ListAccountInfoResponse response);

    void onGetPostPaidSuccess(ListAccountInfoResponse response);

    void onLoadComplete();

    void onLoadFailure(String errorMsg);

    void onUpdateChart(List<ConsumptionModel> items);

    void onUpdateDataUnlimited(List<DataUnlimited> items);

    void onActivePrePaid(String productCode, String remainValue);

    void onGetPrepaidPackageHistory(List<ActivePrepaidHistoryItem> data);
}
