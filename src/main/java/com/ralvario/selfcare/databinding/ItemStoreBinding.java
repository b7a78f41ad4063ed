/*
 * Abstract binding for the item_store layout, exposing an image view (imvImage) and three text
 * views (tvContent, tvDistance, tvTitle) as final fields. inflate builds the layout's views,
 * attaching them to root only when attachToRoot is true. bind wraps a root already inflated from
 * the layout; both delegate to DataBindingUtil.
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

public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDistance;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Subclasses must pass views in the order imvImage, tvContent, tvDistance, tvTitle.
   */
  protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imvImage, androidx.appcompat.widget.AppCompatTextView tvContent, androidx.appcompat.widget.AppCompatTextView tvDistance, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_store, root, attachToRoot);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View view) {
    // Returns the binding for a root view inflated from item_store.
    return DataBindingUtil.bind(view);
  }
}
