/*
 * Search result callbacks: ProductModel items, and the signals begin, empty, error, finished,
 * retry and autoOffWipeRefresh.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.ProductModel;
import java.util.List;

public interface SearchNavigator {
    void updateItems(List<ProductModel> items);

    void loadBegin();

    void loadEmpty();

    void loadError();

    void loadFinished();

    void retryLoadData();

    void autoOffWipeRefresh();
}
