/*
 * Declares the cover image, singer-name text, song-name text and wave image of the
 * item_now_playing layout as final fields. inflate builds the tree from that layout, and bind
 * wraps an existing one. DataBindingUtil supplies the concrete subclass, which finds the views and
 * passes them to the protected constructor.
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

public abstract class ItemNowPlayingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSingerName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSongName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView waveView;

  /**
   * The two image views come first and last in the parameter list, with the two text views between
   * them.
   */
  protected ItemNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvSingerName, androidx.appcompat.widget.AppCompatTextView tvSongName, androidx.appcompat.widget.AppCompatImageView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
    this.waveView = waveView;
  }

  @NonNull
  public static ItemNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_now_playing, root, attachToRoot);
  }

  @NonNull
  public static ItemNowPlayingBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
