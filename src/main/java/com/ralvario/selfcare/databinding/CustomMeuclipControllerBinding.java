/*
 * Gives typed access to the views of a custom playback controller whose root is a RelativeLayout.
 * Its children include ExoPlayer's DefaultTimeBar and TextViews for position and duration. Both
 * inflate overloads end in bind, which looks up all fourteen children by id in a fixed order. A
 * binding is returned only if every child is present. No child field aliases the root, so getRoot
 * is the only way to reach the RelativeLayout.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralvario.selfcare.R;

public final class CustomMeuclipControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBackClip;

  @NonNull
  public final ImageView btFullscreenClip;

  @NonNull
  public final ImageView btLockClip;

  @NonNull
  public final ImageView btReplayClip;

  @NonNull
  public final ImageView btVolumeClip;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoNextClip;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPreviousClip;

  /**
   * ExoPlayer's time bar type. If the view with this id is another class, the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout lnTopBar;

  @NonNull
  public final SeekBar sbVolume;

  /**
   * Only stores references. All checking happens in bind, which is its sole caller, so no field
   * can be null once a binding exists.
   */
  private CustomMeuclipControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btBackClip, @NonNull ImageView btFullscreenClip,
      @NonNull ImageView btLockClip, @NonNull ImageView btReplayClip,
      @NonNull ImageView btVolumeClip, @NonNull TextView exoDuration,
      @NonNull ImageView exoNextClip, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull ImageView exoPreviousClip,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout lnTopBar,
      @NonNull SeekBar sbVolume) {
    this.rootView = rootView;
    this.btBackClip = btBackClip;
    this.btFullscreenClip = btFullscreenClip;
    this.btLockClip = btLockClip;
    this.btReplayClip = btReplayClip;
    this.btVolumeClip = btVolumeClip;
    this.exoDuration = exoDuration;
    this.exoNextClip = exoNextClip;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPreviousClip = exoPreviousClip;
    this.exoProgress = exoProgress;
    this.lnTopBar = lnTopBar;
    this.sbVolume = sbVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMeuclipControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent, for callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMeuclipControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the inflater from attaching. Attaching is
    // done below, so bind always receives the controller root rather than the parent.
    View root = inflater.inflate(R.layout.custom_meuclip_controller, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMeuclipControllerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first.
      // For example, a layout lacking both bt_back_clip and sb_volume reports bt_back_clip.
      id = com.ralvario.bradavio.R.id.bt_back_clip;
      ImageView btBackClip = rootView.findViewById(com.ralvario.bradavio.R.id.bt_back_clip);
      if (btBackClip == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.bt_fullscreen_clip;
      ImageView btFullscreenClip = rootView.findViewById(com.ralvario.bradavio.R.id.bt_fullscreen_clip);
      if (btFullscreenClip == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.bt_lock_clip;
      ImageView btLockClip = rootView.findViewById(com.ralvario.bradavio.R.id.bt_lock_clip);
      if (btLockClip == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.bt_replay_clip;
      ImageView btReplayClip = rootView.findViewById(com.ralvario.bradavio.R.id.bt_replay_clip);
      if (btReplayClip == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.bt_volume_clip;
      ImageView btVolumeClip = rootView.findViewById(com.ralvario.bradavio.R.id.bt_volume_clip);
      if (btVolumeClip == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(R.id.exo_duration);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.exo_next_clip;
      ImageView exoNextClip = rootView.findViewById(com.ralvario.bradavio.R.id.exo_next_clip);
      if (exoNextClip == null) {
        break missingId;
      }

      // Play and pause are separate views, and each must exist for the binding to succeed.
      id = com.ralvario.bradavio.R.id.exo_pause;
      ImageView exoPause = rootView.findViewById(com.ralvario.bradavio.R.id.exo_pause);
      if (exoPause == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.exo_play;
      ImageView exoPlay = rootView.findViewById(com.ralvario.bradavio.R.id.exo_play);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(R.id.exo_position);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.exo_previous_clip;
      ImageView exoPreviousClip = rootView.findViewById(com.ralvario.bradavio.R.id.exo_previous_clip);
      if (exoPreviousClip == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(R.id.exo_progress);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ln_top_bar;
      LinearLayout lnTopBar = rootView.findViewById(R.id.ln_top_bar);
      if (lnTopBar == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = rootView.findViewById(R.id.sb_volume);
      if (sbVolume == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found. A root of the wrong
      // type therefore surfaces as ClassCastException, not as a missing view.
      return new CustomMeuclipControllerBinding((RelativeLayout) rootView, btBackClip, btFullscreenClip,
          btLockClip, btReplayClip, btVolumeClip, exoDuration, exoNextClip, exoPause, exoPlay,
          exoPosition, exoPreviousClip, exoProgress, lnTopBar, sbVolume);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
