/*
 * Gives typed access to the item_banner_music views: a cover image, a small cover image, and text
 * views for song name, singer and listener total. inflate and bind build the concrete binding
 * through DataBindingUtil.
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

public abstract class ItemBannerMusicBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSmallCover;

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView tvSinger;

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView tvSongName;

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView tvTotalListener;

  /**
   * The three text views follow the two images in alphabetical order: singer, song name, listener
   * total.
   */
  protected ItemBannerMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatImageView ivSmallCover, androidx.appcompat.widget.AppCompatTextView tvSinger, androidx.appcompat.widget.AppCompatTextView tvSongName, androidx.appcompat.widget.AppCompatTextView tvTotalListener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivSmallCover = ivSmallCover;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.tvTotalListener = tvTotalListener;
  }

  @NonNull
  public static ItemBannerMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_banner_music, root, attachToRoot);
  }

  @NonNull
  public static ItemBannerMusicBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
