/*
 * Gives typed, non-null handles to the view-all image, the RecyclerView and the title text of the
 * item_box_content_music layout; inflate and bind create instances through DataBindingUtil, which
 * builds the concrete subclass and hands it the views it located.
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

public abstract class ItemBoxContentMusicBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivViewAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitleBox;

  protected ItemBoxContentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivViewAll, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView tvTitleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViewAll = ivViewAll;
    this.recyclerView = recyclerView;
    this.tvTitleBox = tvTitleBox;
  }

  @NonNull
  public static ItemBoxContentMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_box_content_music, root, attachToRoot);
  }

  @NonNull
  public static ItemBoxContentMusicBinding bind(@NonNull View view) {
    // The view must be the root of an item_box_content_music layout for DataBindingUtil to return
    // this type.
    return DataBindingUtil.bind(view);
  }
}
