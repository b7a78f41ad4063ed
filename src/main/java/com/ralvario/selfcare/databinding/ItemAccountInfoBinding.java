/*
 * Wraps the item_account_info layout, which exposes a single title text view, and offers inflate
 * and bind entry points through DataBindingUtil.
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

public abstract class ItemAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Stores the title view found by the subclass. The subclass passes zero for _localFieldCount
   * because the layout observes no fields.
   */
  protected ItemAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_account_info, root, attachToRoot);
  }

  @NonNull
  public static ItemAccountInfoBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
