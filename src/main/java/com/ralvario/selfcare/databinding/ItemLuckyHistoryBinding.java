/*
 * Exposes the title text view of the item_lucky_history layout. inflate creates the layout with
 * its binding, bind wraps an already inflated view, and the concrete subclass supplies the view
 * through the protected constructor.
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

public abstract class ItemLuckyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * tvTitle is final and set once, after the base constructor has taken the root.
   */
  protected ItemLuckyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLuckyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_lucky_history, root, attachToRoot);
  }

  @NonNull
  public static ItemLuckyHistoryBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
