/*
 * Holds the cover image, badge image and title text of the item_func_home layout, and exposes
 * inflate and bind, which hand off to DataBindingUtil to create or find the concrete binding for
 * that layout.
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

public abstract class ItemFuncHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Each view arrives already found in the tree; the fields are final and non-null, so callers can
   * read them directly.
   */
  protected ItemFuncHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivBadge, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFuncHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; then nothing is attached and no parent layout parameters apply.
    return DataBindingUtil.inflate(inflater, R.layout.item_func_home, root, attachToRoot);
  }

  @NonNull
  public static ItemFuncHomeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
