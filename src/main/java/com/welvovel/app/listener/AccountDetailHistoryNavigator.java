package com.welvovel.app.listener;

import com.welvovel.app.model.AccountHistoryDetailModel;
import com.welvovel.app.network.api.response.AccountHistoryDetailResponse;
import java.util.List;

/**
 * History screens take either the summary or the item list, so both have empty defaults. The load callbacks have no bodies here: BaseFragment supplies them, so a screen overrides only the ones it uses.
 */
public interface AccountDetailHistoryNavigator {
    default void onUpdateSummary(AccountHistoryDetailResponse model) {
    }

    default void onUpdateItem(List<AccountHistoryDetailModel> data) {
    }

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
