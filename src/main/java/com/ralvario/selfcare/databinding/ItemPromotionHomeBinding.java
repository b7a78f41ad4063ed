/*
 * Keeps final references to the five views of item_promotion_home: a RoundTextView, a CardView and
 * three text views. inflate creates the tree and the binding together, and bind wraps a tree
 * already inflated from that layout, so callers use fields instead of lookups.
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

public abstract class ItemPromotionHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnAction;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPeriod;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Alphabetical order, not slot order, is what the subclass must follow. The three text view
   * parameters share a type, so a swap would still compile.
   */
  protected ItemPromotionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.roundview.RoundTextView btnAction, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatTextView tvPeriod, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.cardView = cardView;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPromotionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_promotion_home, root, attachToRoot);
  }

  @NonNull
  public static ItemPromotionHomeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
