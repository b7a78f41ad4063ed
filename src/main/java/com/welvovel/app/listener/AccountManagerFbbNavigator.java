/*
 * Screen callbacks for the account manager list: new items, plus load-state hooks for begin,
 * empty, error, finish, retry and refresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.AccountFbbModel;
import java.util.List;

public interface AccountManagerFbbNavigator {
    void updateItem(List<AccountFbbModel> items);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
