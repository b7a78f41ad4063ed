/*
 * Keeps the cover image and title text views of the item_movie layout. inflate builds the layout
 * and binding together, bind wraps an inflated view, and the protected constructor stores the
 * views a concrete subclass finds.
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

public abstract class ItemMovieBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * The implementation passes slot 1 as ivCover and slot 2 as tvTitle, with zero observable
   * fields.
   */
  protected ItemMovieBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_movie, root, attachToRoot);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
