/*
 * Abstract binding for the item_recycler_func layout, exposing a RecyclerView and an overflow
 * pager indicator view as final fields. Instances come from inflate, which creates the views, or
 * from bind on an existing root. Both delegate to DataBindingUtil and return this binding type.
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

public abstract class ItemRecyclerFuncBinding extends ViewDataBinding {
  @NonNull
  public final com.welvovel.widgets.indicator.OverflowPagerIndicator indicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The indicator comes before the recycler view here, and subclasses must match this order when
   * passing their mapped views.
   */
  protected ItemRecyclerFuncBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.indicator.OverflowPagerIndicator indicator, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemRecyclerFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_recycler_func, root, attachToRoot);
  }

  @NonNull
  public static ItemRecyclerFuncBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
