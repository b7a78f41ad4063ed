/*
 * Load-state hooks for the Golo ranking screen, plus the loaded rank data.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.RankGoloModel;

public interface GoloResultNavigator {
    void loadBegin();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void onUpdateItem(RankGoloModel model);
}
