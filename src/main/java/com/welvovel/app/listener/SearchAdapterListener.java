/*
 * Clicks on a search result row: one opens the item and one buys it. Both pass the view, the
 * position and the ProductModel.
 */
package com.welvovel.app.listener;

import android.view.View;
import com.welvovel.app.model.ProductModel;

public interface SearchAdapterListener {
    void onClickProductItem(View view, int position, ProductModel model);

    void onClickBuyProductItem(View view, int position, ProductModel model);
}
