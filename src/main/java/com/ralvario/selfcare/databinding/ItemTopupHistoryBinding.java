/*
 * Gives typed access to the views of the item_topup_history layout: the root ConstraintLayout and
 * text views for amount, date-time and phone number. Instances come from a subclass through the
 * protected constructor. inflate and bind delegate to DataBindingUtil, which chooses the binding
 * class for the layout it finds.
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

public abstract class ItemTopupHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAmount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDatetime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumber;

  protected ItemTopupHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, androidx.appcompat.widget.AppCompatTextView tvAmount, androidx.appcompat.widget.AppCompatTextView tvDatetime, androidx.appcompat.widget.AppCompatTextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvAmount = tvAmount;
    this.tvDatetime = tvDatetime;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ItemTopupHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass attachToRoot true only with a non-null root; with false, root only lends its layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_topup_history, root, attachToRoot);
  }

  @NonNull
  public static ItemTopupHistoryBinding bind(@NonNull View view) {
    // The view must be the root of an item_topup_history layout for the returned binding to have
    // this type.
    return DataBindingUtil.bind(view);
  }
}
