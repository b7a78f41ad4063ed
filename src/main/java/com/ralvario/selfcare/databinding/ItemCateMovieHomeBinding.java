/*
 * Gives typed, non-null handles to the cover image and title text of the item_cate_movie_home
 * layout; inflate and bind create instances through DataBindingUtil, which builds the concrete
 * subclass and passes both views to the protected constructor.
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

public abstract class ItemCateMovieHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Both view fields are set once, and the local field count passes straight to ViewDataBinding.
   */
  protected ItemCateMovieHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCateMovieHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent supplies layout parameters only, and the caller attaches
    // the root.
    return DataBindingUtil.inflate(inflater, R.layout.item_cate_movie_home, root, attachToRoot);
  }

  @NonNull
  public static ItemCateMovieHomeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
