/*
 * Delivers the store list, a failure message, or a completion signal.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.ShopModel;
import java.util.ArrayList;

public interface StoreDetailNavigator {
    void onUpdateItem(ArrayList<ShopModel> list);

    void onLoadComplete();

    void onLoadFailure(String message);
}
