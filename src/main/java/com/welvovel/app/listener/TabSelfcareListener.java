/*
 * Callbacks from the self-care tab loader. They deliver the built TabSelfcareModel rows and
 * several HomeProductModel answers: a list, a parent list, and one package with its index. The
 * package call has its own failure callback without a message. They also deliver a product detail
 * with a type, the family groups, and the load-state set of begin, empty, error, finished, retry
 * and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.ProductModel;
import com.welvovel.app.model.TabSelfcareModel;
import com.welvovel.app.network.api.response.HomeProductModel;
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem;
import java.util.ArrayList;
import java.util.List;

public interface TabSelfcareListener {
    void onUpdateItem(ArrayList<TabSelfcareModel> items);

    void onApiSuccess(List<HomeProductModel> items);

    void onApiParentSuccess(List<HomeProductModel> items);

    void onApiPackageSuccess(HomeProductModel items, int index);

    void onApiPackageInsuccess();

    void onApiDetailSuccess(ProductModel items, int type);

    void onApiGetGroupSuccess(List<FamilyGroupItem> data);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
