/*
 * Abstract binding for the item_related_video layout, exposing an image view (ivCover) and three
 * text views (tvSinger, tvSongName, tvTotalView) as final fields. inflate creates the view tree
 * from the layout, and bind wraps a root that is already inflated; both delegate to
 * DataBindingUtil. The constructor stores the views exactly as a subclass passes them.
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

public abstract class ItemRelatedVideoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSinger;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSongName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalView;

  /**
   * Parameters run ivCover, tvSinger, tvSongName, tvTotalView, which fixes the order in which
   * subclasses pass their mapped views.
   */
  protected ItemRelatedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvSinger, androidx.appcompat.widget.AppCompatTextView tvSongName, androidx.appcompat.widget.AppCompatTextView tvTotalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.tvTotalView = tvTotalView;
  }

  @NonNull
  public static ItemRelatedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_related_video, root, attachToRoot);
  }

  @NonNull
  public static ItemRelatedVideoBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
