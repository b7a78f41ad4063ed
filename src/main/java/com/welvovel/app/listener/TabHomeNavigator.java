/*
 * Home tab callbacks: the TabHomeModel sections to show, and signals for load begin, empty, error,
 * finished, retry and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.TabHomeModel;
import java.util.ArrayList;

public interface TabHomeNavigator {
    void onUpdateItem(ArrayList<TabHomeModel> list);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
