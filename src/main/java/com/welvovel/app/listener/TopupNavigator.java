/*
 * Delivers the top-up history rows to the screen.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.TopupHistoryModel;
import java.util.List;

public interface TopupNavigator {
    void updateItem(List<TopupHistoryModel> items);
}
