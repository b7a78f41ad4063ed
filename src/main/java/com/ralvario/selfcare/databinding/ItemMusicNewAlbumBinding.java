/*
 * Holds the ivCover image and the tvSingerName, tvSongName and tvTotalListener text views of the
 * item_music_new_album layout. inflate builds the layout and binding together, and bind wraps a
 * view already inflated from that layout. The protected constructor stores the views a concrete
 * subclass finds in final fields.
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

public abstract class ItemMusicNewAlbumBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSingerName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSongName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalListener;

  /**
   * Parameters follow field order: ivCover, tvSingerName, tvSongName, tvTotalListener.
   */
  protected ItemMusicNewAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCover, androidx.appcompat.widget.AppCompatTextView tvSingerName, androidx.appcompat.widget.AppCompatTextView tvSongName, androidx.appcompat.widget.AppCompatTextView tvTotalListener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
    this.tvTotalListener = tvTotalListener;
  }

  @NonNull
  public static ItemMusicNewAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned type is inferred from this method's declaration, so a layout tied to another
    // binding class would fail the cast.
    return DataBindingUtil.inflate(inflater, R.layout.item_music_new_album, root, attachToRoot);
  }

  @NonNull
  public static ItemMusicNewAlbumBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
