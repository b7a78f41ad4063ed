/*
 * Holds typed references to the five views of the item_data_unlimited layout: cover image, title,
 * price, description and buy button. Its static inflate and bind methods delegate to
 * DataBindingUtil, which returns the concrete subclass that fills these fields.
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

public abstract class ItemDataUnlimitedBinding extends ViewDataBinding {
  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnBuy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Takes views that are already located in the tree; subclasses pass them in so the public fields
   * are set once and stay final.
   */
  protected ItemDataUnlimitedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.roundview.RoundTextView btnBuy, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvDesc, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDataUnlimitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new view is not added to root, and root only supplies layout
    // parameters; a null root is allowed.
    return DataBindingUtil.inflate(inflater, R.layout.item_data_unlimited, root, attachToRoot);
  }

  @NonNull
  public static ItemDataUnlimitedBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
