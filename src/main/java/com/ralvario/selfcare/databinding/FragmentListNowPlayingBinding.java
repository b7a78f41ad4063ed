/*
 * Binds the fragment_list_now_playing layout, collecting its ConstraintLayout root and fifteen
 * child views. These are six image views, three containers, a progress bar, two seek bars, a
 * RecyclerView and two text views. Control flows from inflate to bind to the private constructor.
 * bind walks the ids in field order, records each in id, and on the first null jumps to a
 * NullPointerException naming it. The ids come from two R classes, but each lookup is a plain
 * integer match under the root, so each constant must equal the id that the inflated layout
 * assigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentListNowPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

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
  public final ConstraintLayout layoutTime;

  @NonNull
  public final FrameLayout layoutVolume;

  /**
   * A plain ProgressBar, distinct from progressMusic below, which is typed as a seek bar.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Typed AppCompatSeekBar, so it accepts drags as well as showing a position. It is a different
   * widget from seekBarVolume, which is a plain SeekBar.
   */
  @NonNull
  public final AppCompatSeekBar progressMusic;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as android.widget.SeekBar rather than the AppCompat subclass. The view in the layout
   * only needs to be a SeekBar or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDurationTime;

  /**
   * Takes the fifteen views plus the root, in the same order as the fields and as bind passes
   * them. Only bind calls this.
   */
  private FragmentListNowPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatImageView ivRepeat, @NonNull AppCompatImageView ivVolume,
      @NonNull ConstraintLayout layoutControl, @NonNull ConstraintLayout layoutTime,
      @NonNull FrameLayout layoutVolume, @NonNull ProgressBar progressLoading,
      @NonNull AppCompatSeekBar progressMusic, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBarVolume, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDurationTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivRepeat = ivRepeat;
    this.ivVolume = ivVolume;
    this.layoutControl = layoutControl;
    this.layoutTime = layoutTime;
    this.layoutVolume = layoutVolume;
    this.progressLoading = progressLoading;
    this.progressMusic = progressMusic;
    this.recyclerView = recyclerView;
    this.seekBarVolume = seekBarVolume;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDurationTime = tvDurationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the call returns the layout root. A
    // requested attachment is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_now_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNowPlayingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return below and reaches the throw, so the statements
    // after the block run only on failure.
    missingId: {
      id = com.ralvario.bradavio.R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(com.ralvario.bradavio.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(com.ralvario.bradavio.R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_play;
      AppCompatImageView ivPlay = rootView.findViewById(com.ralvario.bradavio.R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_previous;
      AppCompatImageView ivPrevious = rootView.findViewById(com.ralvario.bradavio.R.id.iv_previous);
      if (ivPrevious == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_repeat;
      AppCompatImageView ivRepeat = rootView.findViewById(com.ralvario.bradavio.R.id.iv_repeat);
      if (ivRepeat == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_volume;
      AppCompatImageView ivVolume = rootView.findViewById(com.ralvario.bradavio.R.id.iv_volume);
      if (ivVolume == null) {
        break missingId;
      }

      // layout_control and layout_time are read from this package's R class, while the other ids
      // come from com.ralvario.bradavio.R.
      id = R.id.layout_control;
      ConstraintLayout layoutControl = rootView.findViewById(R.id.layout_control);
      if (layoutControl == null) {
        break missingId;
      }

      // Same source as layout_control. A missing layout_time still reports through
      // getResourceName, using whichever int was stored in id.
      id = R.id.layout_time;
      ConstraintLayout layoutTime = rootView.findViewById(R.id.layout_time);
      if (layoutTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_volume;
      FrameLayout layoutVolume = rootView.findViewById(com.ralvario.bradavio.R.id.layout_volume);
      if (layoutVolume == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_loading;
      // findViewById is generic, so each assignment also casts. A view with this id but of an
      // incompatible class raises ClassCastException rather than taking the missing-view path.
      ProgressBar progressLoading = rootView.findViewById(com.ralvario.bradavio.R.id.progress_loading);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_music;
      AppCompatSeekBar progressMusic = rootView.findViewById(com.ralvario.bradavio.R.id.progress_music);
      if (progressMusic == null) {
        break missingId;
      }

      // Only the first view with this id found under the root is bound; any later view sharing the
      // recycler_view id is ignored.
      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(com.ralvario.bradavio.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.seek_bar_volume;
      SeekBar seekBarVolume = rootView.findViewById(com.ralvario.bradavio.R.id.seek_bar_volume);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(com.ralvario.bradavio.R.id.tv_current_time);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_duration_time;
      TextView tvDurationTime = rootView.findViewById(com.ralvario.bradavio.R.id.tv_duration_time);
      if (tvDurationTime == null) {
        break missingId;
      }

      // The root cast means bind accepts only a ConstraintLayout root. From here on, all sixteen
      // references are fixed in the final fields.
      return new FragmentListNowPlayingBinding((ConstraintLayout) rootView, ivBack, ivNext, ivPlay,
          ivPrevious, ivRepeat, ivVolume, layoutControl, layoutTime, layoutVolume, progressLoading,
          progressMusic, recyclerView, seekBarVolume, tvCurrentTime, tvDurationTime);
    }
    // For example, if iv_play is absent but iv_back and iv_next exist, id holds the iv_play
    // constant and the message ends with its full resource name. The twelve views after it are not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
