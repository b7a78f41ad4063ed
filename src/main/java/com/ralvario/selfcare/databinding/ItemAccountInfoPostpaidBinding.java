/*
 * Holds the title and value text views of the item_account_info_postpaid layout. The caller fills
 * them in, because the layout declares no variables. inflate and bind return this type through
 * DataBindingUtil.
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

public abstract class ItemAccountInfoPostpaidBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvValue;

  /**
   * Title and value are passed in that order, and the subclass supplies slot 1 and then slot 2 to
   * match.
   */
  protected ItemAccountInfoPostpaidBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemAccountInfoPostpaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_account_info_postpaid, root, attachToRoot);
  }

  @NonNull
  public static ItemAccountInfoPostpaidBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
