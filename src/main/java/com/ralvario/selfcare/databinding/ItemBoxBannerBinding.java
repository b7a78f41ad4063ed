/*
 * Gives typed, non-null handles to the two views of the item_box_banner layout, a BannerViewPager
 * of Object items and an IndicatorView; inflate and bind create instances through DataBindingUtil,
 * which builds the concrete subclass and passes in the views it located.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.R;

public abstract class ItemBoxBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.zhpan.bannerview.BannerViewPager<java.lang.Object> bannerView;

  @NonNull
  public final com.zhpan.indicator.IndicatorView indicatorView;

  protected ItemBoxBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zhpan.bannerview.BannerViewPager<java.lang.Object> bannerView, com.zhpan.indicator.IndicatorView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
  }

  @NonNull
  public static ItemBoxBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_box_banner, root, attachToRoot);
  }

  @NonNull
  public static ItemBoxBannerBinding bind(@NonNull View view) {
    // The view must be the root of an item_box_banner layout for DataBindingUtil to return this
    // binding type.
    return DataBindingUtil.bind(view);
  }
}
