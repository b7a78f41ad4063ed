/*
 * Sport list callbacks: the TabRelaxModel rows to show, a signal for each load state, a retry
 * request and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.TabRelaxModel;
import java.util.ArrayList;

public interface SportNavigator {
    void onUpdateItem(ArrayList<TabRelaxModel> items);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
