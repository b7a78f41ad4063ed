package com.welvovel.app.listener;

import android.view.View;
import com.welvovel.app.model.BannerModel;
import com.welvovel.app.model.MusicBanner;
import com.welvovel.app.model.ProductModel;
import com.welvovel.app.model.TabSelfcareModel;
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem;

/**
 * The promotion adapters hand their listener to the banner box, so it is also an OnClickBannerListener. The banner methods are declared again here so screens can call super<TabSelfcareAdapterListener>.
 */
public interface TabSelfcareAdapterListener extends OnClickBannerListener {
    void onClickProductItem(ProductModel model);

    void onClickBuyProductItem(ProductModel model);

    void onClickViewAll(TabSelfcareModel model);

    void onClickItemParent(int pos);

    void onClickCreateGroup();

    void onClickEditGroup(FamilyGroupItem item);

    void onClickDeleteGroup(int groupId, String name);

    default void onClickBannerItem(View view, int position, BannerModel model) {
    }

    default void onClickBannerMusic(View view, int position, MusicBanner model) {
    }
}
