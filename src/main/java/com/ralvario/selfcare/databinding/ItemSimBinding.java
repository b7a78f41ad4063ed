/*
 * Abstract binding for the item_sim layout, which exposes no child views. It only lets callers
 * inflate that layout or bind an existing root through DataBindingUtil, and reach the root through
 * the base class.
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

public abstract class ItemSimBinding extends ViewDataBinding {
  /**
   * There are no view parameters, since the layout maps no ids.
   */
  protected ItemSimBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_sim, root, attachToRoot);
  }

  @NonNull
  public static ItemSimBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
