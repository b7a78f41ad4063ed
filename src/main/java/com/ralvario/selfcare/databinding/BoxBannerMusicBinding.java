package com.ralvario.selfcare.databinding;

import android.view.View;

/**
 * The base BoxBannerMusicBindingImpl extends: item_box_banner_music's binding, whose fields live in
 * ItemBoxBannerMusicBinding (the type the adapter checks).
 */
public abstract class BoxBannerMusicBinding extends ItemBoxBannerMusicBinding {
  protected BoxBannerMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bannerView, com.welvovel.widgets.indicator.OverflowPagerIndicator indicatorView, androidx.constraintlayout.widget.ConstraintLayout itemBoxBanner) {
    super(_bindingComponent, _root, _localFieldCount, bannerView, indicatorView, itemBoxBanner);
  }
}
