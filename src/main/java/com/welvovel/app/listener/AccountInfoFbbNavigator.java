/*
 * Screen callbacks for a fixed-broadband account list: the list items, the start, success or
 * failure of one account's info request, and the shared load-state hooks.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.AccountFbbModel;
import java.util.List;

public interface AccountInfoFbbNavigator {
    void updateItem(List<AccountFbbModel> items);

    void onPrepareGetAccountInfo();

    void onGetAccountInfoSuccessfully(AccountFbbModel model);

    void onGetAccountInfoFailure();

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
