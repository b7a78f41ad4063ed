package com.welvovel.app.listener;

import com.welvovel.app.model.ShopModel;

/**
 * The shop adapter hands its listener to the banner box, so it is also an OnClickBannerListener.
 */
public interface TabShopAdapterListener extends OnClickBannerListener {
    void onClickNearbyStores();

    void onClickStore(ShopModel model);
}
