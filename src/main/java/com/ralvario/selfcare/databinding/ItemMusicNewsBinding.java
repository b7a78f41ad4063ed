/*
 * Exposes the cover image, time text and title text of the item_music_news layout as final public
 * fields. Callers get an instance from inflate, which builds the tree from that layout, or from
 * bind, which wraps a tree already built. DataBindingUtil supplies the concrete subclass in both
 * cases, and that subclass fills these fields through the protected constructor.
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

public abstract class ItemMusicNewsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * _localFieldCount is forwarded unchanged; the subclass passes 0.
   */
  protected ItemMusicNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvTime, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMusicNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_music_news, root, attachToRoot);
  }

  @NonNull
  public static ItemMusicNewsBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
