/*
 * Exposes the single cover image of the item_music_topic layout. inflate creates the tree from
 * that layout, and bind wraps one already created. DataBindingUtil returns the concrete subclass,
 * which sets ivCover through the protected constructor.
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

public abstract class ItemMusicTopicBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  protected ItemMusicTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemMusicTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, in which case attachToRoot has nothing to attach to.
    return DataBindingUtil.inflate(inflater, R.layout.item_music_topic, root, attachToRoot);
  }

  @NonNull
  public static ItemMusicTopicBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
