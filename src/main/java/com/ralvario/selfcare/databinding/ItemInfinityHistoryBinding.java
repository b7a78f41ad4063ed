/*
 * Holds direct references to the eight views of the item_infinity_history row, so callers can fill
 * them without repeated lookups. An instance comes from inflate, which builds the layout and its
 * binding together, or from bind, which wraps a view already inflated from that layout. Either way
 * a concrete subclass finds the views and hands them to the protected constructor, which keeps
 * them in final fields for the binding's lifetime.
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

public abstract class ItemInfinityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAmount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDatetime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSms;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVoice;

  /**
   * The base constructor runs first with the root and the local field count. The views are then
   * stored once and can't be reassigned.
   */
  protected ItemInfinityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, androidx.appcompat.widget.AppCompatTextView tvAmount, androidx.appcompat.widget.AppCompatTextView tvData, androidx.appcompat.widget.AppCompatTextView tvDatetime, androidx.appcompat.widget.AppCompatTextView tvDay, androidx.appcompat.widget.AppCompatTextView tvPhoneNumber, androidx.appcompat.widget.AppCompatTextView tvSms, androidx.appcompat.widget.AppCompatTextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvAmount = tvAmount;
    this.tvData = tvData;
    this.tvDatetime = tvDatetime;
    this.tvDay = tvDay;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSms = tvSms;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static ItemInfinityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_infinity_history, root, attachToRoot);
  }

  @NonNull
  public static ItemInfinityHistoryBinding bind(@NonNull View view) {
    // The view must come from item_infinity_history; the result is cast to this type.
    return DataBindingUtil.bind(view);
  }
}
