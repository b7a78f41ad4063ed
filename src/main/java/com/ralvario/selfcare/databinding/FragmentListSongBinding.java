/*
 * Binds the fragment_list_song layout, whose root is a RelativeLayout rather than the
 * ConstraintLayout used by the other bindings here, together with fifteen child views. inflate
 * builds the tree and passes the root to bind. bind looks the views up in field order, storing
 * each id before its lookup. It then either constructs the binding or throws a
 * NullPointerException naming the first absent view. Because getRoot and the cast in bind both use
 * RelativeLayout, a different root type in the layout needs both changed together.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ralvario.selfcare.R;

public final class FragmentListSongBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the layout's root, and getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A MaterialButton from the Material Components library, bound with its concrete type so callers
   * can use its button-specific methods without a cast.
   */
  @NonNull
  public final MaterialButton btnListenAll;

  @NonNull
  public final FrameLayout framePlayMusic;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBigCover;

  @NonNull
  public final AppCompatImageView ivEarphone;

  @NonNull
  public final AppCompatImageView ivSmallCover;

  /**
   * The same class as the root, but a separate nested view found by id under it.
   */
  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTotalListen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSingerName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalListen;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  /**
   * Receives views that bind has already checked; nothing here validates them again.
   */
  private FragmentListSongBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnListenAll, @NonNull FrameLayout framePlayMusic,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBigCover,
      @NonNull AppCompatImageView ivEarphone, @NonNull AppCompatImageView ivSmallCover,
      @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout layoutTotalListen,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvSingerName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalListen,
      @NonNull AppCompatTextView tvTotalSong) {
    this.rootView = rootView;
    this.btnListenAll = btnListenAll;
    this.framePlayMusic = framePlayMusic;
    this.ivBack = ivBack;
    this.ivBigCover = ivBigCover;
    this.ivEarphone = ivEarphone;
    this.ivSmallCover = ivSmallCover;
    this.layoutInfo = layoutInfo;
    this.layoutTotalListen = layoutTotalListen;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvSingerName = tvSingerName;
    this.tvTitle = tvTitle;
    this.tvTotalListen = tvTotalListen;
    this.tvTotalSong = tvTotalSong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is the layout root. If attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_list_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first lookup whose result is null breaks out of this block; success leaves only through
    // the return at its end.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_listen_all;
      MaterialButton btnListenAll = rootView.findViewById(com.ralvario.bradavio.R.id.btn_listen_all);
      if (btnListenAll == null) {
        break missingId;
      }

      // frame_play_music, iv_earphone and layout_info resolve through this package's R class. The
      // remaining ids use com.ralvario.bradavio.R.
      id = R.id.frame_play_music;
      FrameLayout framePlayMusic = rootView.findViewById(R.id.frame_play_music);
      if (framePlayMusic == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(com.ralvario.bradavio.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_big_cover;
      AppCompatImageView ivBigCover = rootView.findViewById(com.ralvario.bradavio.R.id.iv_big_cover);
      if (ivBigCover == null) {
        break missingId;
      }

      // A view with this id that is not an AppCompatImageView fails the implicit cast with
      // ClassCastException rather than reaching the missing-view message.
      id = R.id.iv_earphone;
      AppCompatImageView ivEarphone = rootView.findViewById(R.id.iv_earphone);
      if (ivEarphone == null) {
        break missingId;
      }

      // Lookups switch between the two R classes, but only this sequence, not the class an id
      // comes from, decides which absent view is reported.
      id = com.ralvario.bradavio.R.id.iv_small_cover;
      AppCompatImageView ivSmallCover = rootView.findViewById(com.ralvario.bradavio.R.id.iv_small_cover);
      if (ivSmallCover == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = rootView.findViewById(R.id.layout_info);
      if (layoutInfo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_total_listen;
      LinearLayout layoutTotalListen = rootView.findViewById(com.ralvario.bradavio.R.id.layout_total_listen);
      if (layoutTotalListen == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_bar;
      // This one is a ProgressBar, unlike the RecyclerView and text views that follow, but like
      // them it is required: a layout without progress_bar cannot be bound.
      ProgressBar progressBar = rootView.findViewById(com.ralvario.bradavio.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(com.ralvario.bradavio.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_empty;
      // tv_empty is required whatever its visibility, since findViewById does not filter views by
      // visibility.
      AppCompatTextView tvEmpty = rootView.findViewById(com.ralvario.bradavio.R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_singer_name;
      AppCompatTextView tvSingerName = rootView.findViewById(com.ralvario.bradavio.R.id.tv_singer_name);
      if (tvSingerName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_total_listen;
      AppCompatTextView tvTotalListen = rootView.findViewById(com.ralvario.bradavio.R.id.tv_total_listen);
      if (tvTotalListen == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_total_song;
      AppCompatTextView tvTotalSong = rootView.findViewById(com.ralvario.bradavio.R.id.tv_total_song);
      if (tvTotalSong == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException for any other root type, after
      // all fifteen lookups have succeeded.
      return new FragmentListSongBinding((RelativeLayout) rootView, btnListenAll, framePlayMusic,
          ivBack, ivBigCover, ivEarphone, ivSmallCover, layoutInfo, layoutTotalListen, progressBar,
          recyclerView, tvEmpty, tvSingerName, tvTitle, tvTotalListen, tvTotalSong);
    }
    // For example, with btn_listen_all present and frame_play_music absent, id holds this
    // package's frame_play_music constant and the message ends with its resource name. The
    // thirteen later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
