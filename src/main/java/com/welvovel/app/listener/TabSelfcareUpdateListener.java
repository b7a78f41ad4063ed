/*
 * Product and family-group actions: open or buy a ProductModel, edit a group, or delete a group by
 * its id together with its name.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.ProductModel;
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem;

public interface TabSelfcareUpdateListener {
    void onClickProductItemUpdate(ProductModel model);

    void onClickBuyProductItemUpdate(ProductModel model);

    void onClickEditGroup(FamilyGroupItem item);

    void onClickDeleteGroup(int groupId, String name);
}
