/*
 * Abstract binding for the item_releated_news layout, exposing an image view (ivCover) and three
 * text views (tvAuthor, tvNewsTitle, tvTime) as final fields. inflate builds the views from the
 * layout, while bind wraps a root already inflated from it; both delegate to DataBindingUtil.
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

public abstract class ItemReleatedNewsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAuthor;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNewsTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTime;

  /**
   * Subclasses must follow the parameter order ivCover, tvAuthor, tvNewsTitle, tvTime when passing
   * their mapped views.
   */
  protected ItemReleatedNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvAuthor, androidx.appcompat.widget.AppCompatTextView tvNewsTitle, androidx.appcompat.widget.AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemReleatedNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing false keeps the new view out of root while still using root for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.item_releated_news, root, attachToRoot);
  }

  @NonNull
  public static ItemReleatedNewsBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
