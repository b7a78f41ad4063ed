/*
 * Fills the fixed-broadband complaint form with the user's accounts and the province, district and
 * precinct choices. It also has the shared load-state hooks for the screen.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.AccountFbbModel;
import com.welvovel.app.model.AreaModel;
import java.util.List;

public interface ComplaintFbbNavigator {
    void updateAccount(List<AccountFbbModel> items);

    void updateProvince(List<AreaModel> items);

    void updateDistrict(List<AreaModel> items);

    void updatePrecinct(List<AreaModel> items);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
