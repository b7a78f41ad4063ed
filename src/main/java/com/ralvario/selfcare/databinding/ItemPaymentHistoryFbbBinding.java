/*
 * Keeps final references to the five text views of item_payment_history_fbb. The subclass holds
 * the root ConstraintLayout separately. inflate creates the view tree and binding together, and
 * bind wraps a tree already inflated from that layout. All five fields share one type, so only
 * their names tell them apart.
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

public abstract class ItemPaymentHistoryFbbBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAmount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCycle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMonth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentMethod;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemainDebit;

  /**
   * Five parameters of the same type, in alphabetical order. If the subclass passes them out of
   * order the code still compiles; tvAmount could, for example, end up holding the view from the
   * tv_month slot.
   */
  protected ItemPaymentHistoryFbbBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvAmount, androidx.appcompat.widget.AppCompatTextView tvCycle, androidx.appcompat.widget.AppCompatTextView tvMonth, androidx.appcompat.widget.AppCompatTextView tvPaymentMethod, androidx.appcompat.widget.AppCompatTextView tvRemainDebit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCycle = tvCycle;
    this.tvMonth = tvMonth;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRemainDebit = tvRemainDebit;
  }

  @NonNull
  public static ItemPaymentHistoryFbbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_payment_history_fbb, root, attachToRoot);
  }

  @NonNull
  public static ItemPaymentHistoryFbbBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
