/*
 * Gives typed, non-null handles to three views of the item_box_banner_music layout: a RecyclerView
 * held in the field bannerView, an OverflowPagerIndicator and a ConstraintLayout. The static
 * inflate and bind methods delegate to DataBindingUtil, which builds the concrete subclass for
 * this layout. That subclass passes the located views to the protected constructor, which stores
 * each one once.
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

public abstract class ItemBoxBannerMusicBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bannerView;

  @NonNull
  public final com.welvovel.widgets.indicator.OverflowPagerIndicator indicatorView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemBoxBanner;

  protected ItemBoxBannerMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bannerView, com.welvovel.widgets.indicator.OverflowPagerIndicator indicatorView, androidx.constraintlayout.widget.ConstraintLayout itemBoxBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.itemBoxBanner = itemBoxBanner;
  }

  @NonNull
  public static ItemBoxBannerMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only lends its layout parameters, and the root is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.item_box_banner_music, root, attachToRoot);
  }

  @NonNull
  public static ItemBoxBannerMusicBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
