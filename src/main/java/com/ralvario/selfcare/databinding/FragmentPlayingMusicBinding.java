/*
 * Holds direct, typed references to the views of the playing-music screen layout, so callers do
 * not repeat id lookups. A screen either calls inflate, which builds the layout and hands the new
 * root to bind, or calls bind on a view tree it already has. bind looks up nineteen child views by
 * id in a fixed order and passes them, with the root, to the private constructor. The resulting
 * object holds nothing but these final references, which never change once built. A missing view
 * stops binding with an exception instead of producing a partly filled object.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.CircleImageView;
import com.ralvario.selfcare.R;

public final class FragmentPlayingMusicBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Declared as CircleImageView, so the view at iv_cover must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivRepeat;

  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutInfoSong;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final FrameLayout layoutVolume;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * This is an AppCompatSeekBar while the volume bar is a plain SeekBar; each field type must
   * match what the layout declares at that id.
   */
  @NonNull
  public final AppCompatSeekBar progressMusic;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final AppCompatTextView tvArtist;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final AppCompatTextView tvSongName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private FragmentPlayingMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivCover,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivPrevious, @NonNull AppCompatImageView ivRepeat,
      @NonNull AppCompatImageView ivVolume, @NonNull ConstraintLayout layoutControl,
      @NonNull ConstraintLayout layoutInfoSong, @NonNull ConstraintLayout layoutTime,
      @NonNull FrameLayout layoutVolume, @NonNull ProgressBar progressLoading,
      @NonNull AppCompatSeekBar progressMusic, @NonNull SeekBar seekBarVolume,
      @NonNull AppCompatTextView tvArtist, @NonNull AppCompatTextView tvCode,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDurationTime,
      @NonNull AppCompatTextView tvSongName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivRepeat = ivRepeat;
    this.ivVolume = ivVolume;
    this.layoutControl = layoutControl;
    this.layoutInfoSong = layoutInfoSong;
    this.layoutTime = layoutTime;
    this.layoutVolume = layoutVolume;
    this.progressLoading = progressLoading;
    this.progressMusic = progressMusic;
    this.seekBarVolume = seekBarVolume;
    this.tvArtist = tvArtist;
    this.tvCode = tvCode;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDurationTime = tvDurationTime;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayingMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view. Attaching is then decided separately below, and bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_playing_music, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; if it is null, this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayingMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the first absent view in this order is the one reported. For example, if both iv_next
    // and tv_artist are missing, only iv_next is named.
    missingId: {
      id = com.ralvario.bradavio.R.id.iv_back;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A view with this id but another class therefore throws ClassCastException instead of
      // reaching the null check.
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_cover;
      CircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_play;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_previous;
      AppCompatImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_repeat;
      AppCompatImageView ivRepeat = rootView.findViewById(id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_volume;
      AppCompatImageView ivVolume = rootView.findViewById(id);
      if (ivVolume == null) {
        break missingId;
      }

      // The three layout ids here come from this package's R while the rest come from
      // com.ralvario.bradavio.R; each must still resolve to a view inside this inflated layout.
      id = R.id.layout_control;
      ConstraintLayout layoutControl = rootView.findViewById(id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_info_song;
      ConstraintLayout layoutInfoSong = rootView.findViewById(id);
      if (layoutInfoSong == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_volume;
      FrameLayout layoutVolume = rootView.findViewById(id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_music;
      AppCompatSeekBar progressMusic = rootView.findViewById(id);
      if (progressMusic == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.seek_bar_volume;
      SeekBar seekBarVolume = rootView.findViewById(id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_artist;
      AppCompatTextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_code;
      AppCompatTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_duration_time;
      TextView tvDurationTime = rootView.findViewById(id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_song_name;
      AppCompatTextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new FragmentPlayingMusicBinding((ConstraintLayout) rootView, ivBack, ivCover, ivNext,
          ivPlay, ivPrevious, ivRepeat, ivVolume, layoutControl, layoutInfoSong, layoutTime,
          layoutVolume, progressLoading, progressMusic, seekBarVolume, tvArtist, tvCode,
          tvCurrentTime, tvDurationTime, tvSongName);
    }
    // Reached only through a break, so id is the one that failed; getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
