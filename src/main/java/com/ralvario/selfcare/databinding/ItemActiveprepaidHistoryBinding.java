/*
 * Exposes the three text views of the item_activeprepaid_history layout (packageDes, packageRemain
 * and packageTime) as final fields for the caller to fill. inflate and bind obtain the concrete
 * binding through DataBindingUtil.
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

public abstract class ItemActiveprepaidHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView packageDes;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView packageRemain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView packageTime;

  /**
   * Parameters follow name order (des, remain, time), but the layout puts package_time before
   * package_remain. The subclass therefore swaps slots 2 and 3 when it calls this constructor.
   */
  protected ItemActiveprepaidHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView packageDes, androidx.appcompat.widget.AppCompatTextView packageRemain, androidx.appcompat.widget.AppCompatTextView packageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageDes = packageDes;
    this.packageRemain = packageRemain;
    this.packageTime = packageTime;
  }

  @NonNull
  public static ItemActiveprepaidHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_activeprepaid_history, root, attachToRoot);
  }

  @NonNull
  public static ItemActiveprepaidHistoryBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
