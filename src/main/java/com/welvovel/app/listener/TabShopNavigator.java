/*
 * Shop tab callbacks: its items and a request to add the location listener. It also has the
 * load-state set of begin, empty, error, finished, retry and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.TabShopModel;
import java.util.ArrayList;

public interface TabShopNavigator {
    void onUpdateItem(ArrayList<TabShopModel> items);

    void addListenerLocation();

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
