/*
 * Keeps final references to the eight views of item_product. The root ConstraintLayout is included
 * as the public field clItemProduct, so callers can reach the row's outer view directly. inflate
 * builds the tree and the binding together, and bind wraps an already inflated tree.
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

public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnBuy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItemProduct;

  @NonNull
  public final com.welvovel.widgets.roundedimageview.RoundedImageView ivCover;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View line;

  /**
   * A Space view, which takes up layout room but draws nothing.
   */
  @NonNull
  public final android.widget.Space space;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Parameters are in alphabetical field order. clItemProduct receives the root itself, so the
   * subclass must pass slot 0 here.
   */
  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.roundview.RoundTextView btnBuy, androidx.constraintlayout.widget.ConstraintLayout clItemProduct, com.welvovel.widgets.roundedimageview.RoundedImageView ivCover, android.view.View line, android.widget.Space space, androidx.appcompat.widget.AppCompatTextView tvDesc, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.clItemProduct = clItemProduct;
    this.ivCover = ivCover;
    this.line = line;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_product, root, attachToRoot);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
