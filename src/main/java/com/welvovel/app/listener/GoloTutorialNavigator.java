/*
 * Load-state hooks plus the tutorial text for the Golo tutorial screen.
 */
package com.welvovel.app.listener;

public interface GoloTutorialNavigator {
    void loadBegin();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void onUpdateItem(String content);
}
