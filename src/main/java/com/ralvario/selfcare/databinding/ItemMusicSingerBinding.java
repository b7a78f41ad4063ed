/*
 * Holds the cover image and singer text of the item_music_singer layout. inflate creates that tree
 * from the layout resource, and bind attaches to a tree that already exists. Both calls return
 * whatever concrete subclass DataBindingUtil builds, and that subclass sets the two fields once
 * through the protected constructor.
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

public abstract class ItemMusicSingerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSinger;

  protected ItemMusicSingerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvSinger = tvSinger;
  }

  @NonNull
  public static ItemMusicSingerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The generic DataBindingUtil result is returned as this type.
    return DataBindingUtil.inflate(inflater, R.layout.item_music_singer, root, attachToRoot);
  }

  @NonNull
  public static ItemMusicSingerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
