/*
 * Gives typed access to the item_active_prepaid views: a RoundTextView action button, text views
 * for name, price and time, and a text view named viewHistory. inflate and bind create the
 * concrete binding through DataBindingUtil. The caller then sets text and click listeners on these
 * fields.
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

public abstract class ItemActivePrepaidBinding extends ViewDataBinding {
  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnActive;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewHistory;

  /**
   * btnActive is a RoundTextView rather than an AppCompat view, so the subclass casts its slot to
   * that type. The other four views are AppCompatTextViews.
   */
  protected ItemActivePrepaidBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.roundview.RoundTextView btnActive, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvTime, androidx.appcompat.widget.AppCompatTextView viewHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.viewHistory = viewHistory;
  }

  @NonNull
  public static ItemActivePrepaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_active_prepaid, root, attachToRoot);
  }

  @NonNull
  public static ItemActivePrepaidBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
