/*
 * Gives typed access to the one text view of the item_internet_velocity layout. inflate creates
 * the layout with its binding, bind wraps an already inflated view, and the subclass constructor
 * passes in the view it found.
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

public abstract class ItemInternetVelocityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemInternetVelocity;

  /**
   * The implementation below calls this with a local field count of zero, so the base tracks no
   * observable fields.
   */
  protected ItemInternetVelocityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvItemInternetVelocity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemInternetVelocity = tvItemInternetVelocity;
  }

  @NonNull
  public static ItemInternetVelocityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_internet_velocity, root, attachToRoot);
  }

  @NonNull
  public static ItemInternetVelocityBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
