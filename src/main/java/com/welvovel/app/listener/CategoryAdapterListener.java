package com.welvovel.app.listener;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.welvovel.app.model.ProductModel;

/**
 * Clicks in list adapters. Only the plain item click is required; the others have empty defaults for screens whose lists have no such buttons.
 */
public interface CategoryAdapterListener {
    void onClickItem(View view, int position, Object model);

    default void onClickItem(ViewDataBinding binding, View view, int position, Object model) {
    }

    default void onClickBuyProductItem(View view, int position, ProductModel model) {
    }

    default void onClickButtonActivePrepaid(Object data, boolean isHistory) {
    }
}
