/*
 * Fixed-broadband history screen callbacks: account choices, history rows of any type, a notice
 * before loading, and the shared load-state hooks.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.AccountFbbModel;
import java.util.List;

public interface HistoryFbbNavigator {
    void updateAccount(List<AccountFbbModel> items);

    void updateItems(List<Object> items);

    void onPrepareLoading();

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
