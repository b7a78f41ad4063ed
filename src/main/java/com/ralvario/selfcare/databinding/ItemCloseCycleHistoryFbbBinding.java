/*
 * Gives typed, non-null handles to the five text views of the item_close_cycle_history_fbb layout:
 * month, start of cycle, total hot charge, adjustment and end of cycle. inflate and bind delegate
 * to DataBindingUtil, which builds the concrete subclass for this layout and supplies the views it
 * located. The protected constructor stores each view once, taking them in alphabetical field
 * order.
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

public abstract class ItemCloseCycleHistoryFbbBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAdjustment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEndOfCycle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMonth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStartOfCycle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalHotCharge;

  /**
   * All five parameters share the AppCompatTextView type, so swapping two arguments would still
   * compile but would bind the wrong text views; the argument order must match the field
   * assignments below.
   */
  protected ItemCloseCycleHistoryFbbBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvAdjustment, androidx.appcompat.widget.AppCompatTextView tvEndOfCycle, androidx.appcompat.widget.AppCompatTextView tvMonth, androidx.appcompat.widget.AppCompatTextView tvStartOfCycle, androidx.appcompat.widget.AppCompatTextView tvTotalHotCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdjustment = tvAdjustment;
    this.tvEndOfCycle = tvEndOfCycle;
    this.tvMonth = tvMonth;
    this.tvStartOfCycle = tvStartOfCycle;
    this.tvTotalHotCharge = tvTotalHotCharge;
  }

  @NonNull
  public static ItemCloseCycleHistoryFbbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves the root detached and uses the parent only for layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_close_cycle_history_fbb, root, attachToRoot);
  }

  @NonNull
  public static ItemCloseCycleHistoryFbbBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
