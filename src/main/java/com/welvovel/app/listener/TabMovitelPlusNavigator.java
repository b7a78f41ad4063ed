/*
 * Callbacks for this tab: its items, and the user's name, phone, level and point, all as strings.
 * It also has the usual load-state signals, including retry and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.TabMovitelPlusModel;
import java.util.ArrayList;

public interface TabMovitelPlusNavigator {
    void onUpdateItem(ArrayList<TabMovitelPlusModel> items);

    void onLoadUserInfo(String name, String phone, String level, String point);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
