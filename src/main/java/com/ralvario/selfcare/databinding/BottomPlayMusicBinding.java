/*
 * Binds the bottom music bar: a cover image, previous, play/pause and next buttons, a loading
 * spinner and two labels, all under a ConstraintLayout root. Callers either inflate the layout or
 * wrap an existing view with bind. Both paths check every child id in a fixed order and stop at
 * the first one absent. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.CircleImageView;
import com.ralvario.selfcare.R;

public final class BottomPlayMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Alias of rootView, exposed under the root's own layout id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvSingerName;

  @NonNull
  public final AppCompatTextView tvSongName;

  private BottomPlayMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCover, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPrevious,
      @NonNull ProgressBar progressLoading, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvSingerName, @NonNull AppCompatTextView tvSongName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrevious = ivPrevious;
    this.progressLoading = progressLoading;
    this.root = root;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into layout
    // params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below so that bind
    // always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.bottom_play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPlayMusicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.iv_cover;
      CircleImageView ivCover = rootView.findViewById(com.ralvario.bradavio.R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(com.ralvario.bradavio.R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = rootView.findViewById(com.ralvario.bradavio.R.id.iv_play_pause);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_previous;
      AppCompatImageView ivPrevious = rootView.findViewById(com.ralvario.bradavio.R.id.iv_previous);
      if (ivPrevious == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(com.ralvario.bradavio.R.id.progress_loading);
      if (progressLoading == null) {
        break missingId;
      }

      // No lookup is needed for the root. The cast throws ClassCastException if bind is handed a
      // view of another type. It sits mid-sequence, so a missing cover or button is still reported
      // before the cast runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.ralvario.bradavio.R.id.tv_singer_name;
      AppCompatTextView tvSingerName = rootView.findViewById(com.ralvario.bradavio.R.id.tv_singer_name);
      if (tvSingerName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_song_name;
      AppCompatTextView tvSongName = rootView.findViewById(com.ralvario.bradavio.R.id.tv_song_name);
      if (tvSongName == null) {
        break missingId;
      }

      return new BottomPlayMusicBinding((ConstraintLayout) rootView, ivCover, ivNext, ivPlayPause,
          ivPrevious, progressLoading, root, tvSingerName, tvSongName);
    }
    // getResourceName turns the last id tried into a package:type/name string. For example, when
    // only the song label is absent, id still holds tv_song_name's id and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
