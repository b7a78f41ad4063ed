/*
 * Binds the views of the fragment_play_mv layout: a video player, an image view, a list, a switch
 * and five text views, each held in a final public field. Both inflate overloads end in bind. bind
 * builds the binding only when all nine children are present. Otherwise it throws, naming the
 * first absent id in lookup order.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class FragmentPlayMvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the platform android.widget.Switch rather than an AppCompat widget; if the layout
   * used another switch class, the lookup in bind would throw ClassCastException.
   */
  @NonNull
  public final Switch swAuto;

  @NonNull
  public final AppCompatTextView tvAuto;

  @NonNull
  public final AppCompatTextView tvContinues;

  @NonNull
  public final AppCompatTextView tvSinger;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final AppCompatTextView tvTotalView;

  /**
   * The layout's video_player view must be this imported class or a subclass for the typed lookup
   * in bind to succeed.
   */
  @NonNull
  public final NormalGSYVideoPlayer videoPlayer;

  private FragmentPlayMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVideo, @NonNull RecyclerView recyclerView, @NonNull Switch swAuto,
      @NonNull AppCompatTextView tvAuto, @NonNull AppCompatTextView tvContinues,
      @NonNull AppCompatTextView tvSinger, @NonNull AppCompatTextView tvSongName,
      @NonNull AppCompatTextView tvTotalView, @NonNull NormalGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.recyclerView = recyclerView;
    this.swAuto = swAuto;
    this.tvAuto = tvAuto;
    this.tvContinues = tvContinues;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.tvTotalView = tvTotalView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but never attached by the inflater, so bind gets the
   * layout root. With attachToParent true, parent must be non-null because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPlayMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order from iv_video to video_player; a null from findViewById at any
   * step skips the remaining lookups.
   */
  @NonNull
  public static FragmentPlayMvBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // id lives outside the block so its last assigned value survives the break. For example, if
    // only the switch is missing, id is left as R.id.sw_auto.
    missingId: {
      id = R.id.iv_video;
      AppCompatImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sw_auto;
      Switch swAuto = rootView.findViewById(id);
      if (swAuto == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      AppCompatTextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_continues;
      AppCompatTextView tvContinues = rootView.findViewById(id);
      if (tvContinues == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      AppCompatTextView tvSinger = rootView.findViewById(id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      AppCompatTextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_total_view;
      AppCompatTextView tvTotalView = rootView.findViewById(id);
      if (tvTotalView == null) {
        break missingId;
      }

      id = R.id.video_player;
      NormalGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups pass, so a wrong root
      // type shows up as ClassCastException, not as a missing-view error.
      return new FragmentPlayMvBinding((ConstraintLayout) rootView, ivVideo, recyclerView, swAuto,
          tvAuto, tvContinues, tvSinger, tvSongName, tvTotalView, videoPlayer);
    }
    // getResourceName yields package:type/entry, so a missing video_player reads
    // "com.ralvario.selfcare:id/video_player".
    String missingId = rootView.getResources().getResourceName(id);
    // Because this path always throws, inflate never returns a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
