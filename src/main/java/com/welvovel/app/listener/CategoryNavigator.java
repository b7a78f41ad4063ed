/*
 * Screen callbacks for a generic list: items of any type, plus the usual load-state hooks.
 */
package com.welvovel.app.listener;

import java.util.List;

public interface CategoryNavigator {
    void updateItems(List<? extends Object> items);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
