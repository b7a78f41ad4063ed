/*
 * Exposes twenty-six views of the fragment_detail_clip layout as typed fields, among them an
 * ExoPlayer PlayerView, a RecyclerView, a SwipeRefreshLayout, an android.widget.Switch and many
 * image and text views. inflate creates the view tree and hands it to bind. bind looks the views
 * up one by one in a fixed order and builds the binding only if each one is found; otherwise it
 * throws, naming the first missing id. The binding holds only final references and sets no
 * adapter, player or listener on any view; getRoot is what the caller displays.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundedimageview.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvario.selfcare.R;

public final class FragmentDetailClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final ConstraintLayout clClipRelated;

  @NonNull
  public final ConstraintLayout clDetail;

  /**
   * This class only finds the PlayerView and attaches no player to it.
   */
  @NonNull
  public final PlayerView clipPlayer;

  @NonNull
  public final FrameLayout flClip;

  @NonNull
  public final ImageView ivClipThumb;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lnDetails;

  @NonNull
  public final LinearLayout lnService;

  @NonNull
  public final RoundedImageView rivUserAvatarInDetail;

  /**
   * Found and held like the other views; this class never changes its visibility.
   */
  @NonNull
  public final RelativeLayout rlLoadingInDetailClip;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * This class sets neither an adapter nor a layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvClipRelated;

  /**
   * Typed as the framework android.widget.Switch, so the layout element must be that class or a
   * subclass of it, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch swAutoPlay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAuto;

  @NonNull
  public final AppCompatTextView tvClipRelated;

  /**
   * This is a separate view from tvClipViewsInDetail and is found by its own id; if the layout
   * gave both the same id, both fields would hold the first match.
   */
  @NonNull
  public final TextView tvClipTextViewsInDetail;

  @NonNull
  public final TextView tvClipTitleInDetail;

  @NonNull
  public final TextView tvClipViewsInDetail;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUserNameInDetail;

  @NonNull
  public final TextView tvUserSubscriptionInDetail;

  /**
   * Parameters follow the field order, and bind is the only caller; adding or removing a view
   * means changing the field, this signature, the assignments and the call in bind together.
   */
  private FragmentDetailClipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btMore,
      @NonNull ConstraintLayout clClipRelated, @NonNull ConstraintLayout clDetail,
      @NonNull PlayerView clipPlayer, @NonNull FrameLayout flClip, @NonNull ImageView ivClipThumb,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout lnDetails, @NonNull LinearLayout lnService,
      @NonNull RoundedImageView rivUserAvatarInDetail,
      @NonNull RelativeLayout rlLoadingInDetailClip, @NonNull RelativeLayout rlUserInfo,
      @NonNull RecyclerView rvClipRelated, @NonNull Switch swAutoPlay,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvAuto,
      @NonNull AppCompatTextView tvClipRelated, @NonNull TextView tvClipTextViewsInDetail,
      @NonNull TextView tvClipTitleInDetail, @NonNull TextView tvClipViewsInDetail,
      @NonNull TextView tvDislikeCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvUserNameInDetail, @NonNull TextView tvUserSubscriptionInDetail) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.clClipRelated = clClipRelated;
    this.clDetail = clDetail;
    this.clipPlayer = clipPlayer;
    this.flClip = flClip;
    this.ivClipThumb = ivClipThumb;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.lnDetails = lnDetails;
    this.lnService = lnService;
    this.rivUserAvatarInDetail = rivUserAvatarInDetail;
    this.rlLoadingInDetailClip = rlLoadingInDetailClip;
    this.rlUserInfo = rlUserInfo;
    this.rvClipRelated = rvClipRelated;
    this.swAutoPlay = swAutoPlay;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAuto = tvAuto;
    this.tvClipRelated = tvClipRelated;
    this.tvClipTextViewsInDetail = tvClipTextViewsInDetail;
    this.tvClipTitleInDetail = tvClipTitleInDetail;
    this.tvClipViewsInDetail = tvClipViewsInDetail;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvUserNameInDetail = tvUserNameInDetail;
    this.tvUserSubscriptionInDetail = tvUserSubscriptionInDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailClipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies LayoutParams, and the attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any attach, so it describes the same tree that parent now holds.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailClipBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // A break skips all later lookups and the return, landing on the throw below.
    missingId: {
      id = com.ralvario.bradavio.R.id.bt_more;
      // findViewById searches rootView and its descendants; a view with this id but of another
      // class fails here with ClassCastException, not at the null check.
      ImageView btMore = rootView.findViewById(id);
      if (btMore == null) {
        break missingId;
      }

      // cl_clip_related is read from the app's own R, while most ids here come from
      // com.ralvario.bradavio.R. The same holds for ln_details, swipe_refresh_layout, tv_auto and
      // tv_clip_related. Both sets of constants must match the ids written in the layout.
      id = R.id.cl_clip_related;
      ConstraintLayout clClipRelated = rootView.findViewById(id);
      if (clClipRelated == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.cl_detail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.clip_player;
      // The view with the clip_player id must be a PlayerView or a subclass, since this assignment
      // casts it.
      PlayerView clipPlayer = rootView.findViewById(id);
      if (clipPlayer == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.fl_clip;
      FrameLayout flClip = rootView.findViewById(id);
      if (flClip == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_clip_thumb;
      ImageView ivClipThumb = rootView.findViewById(id);
      if (ivClipThumb == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_dislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ln_details;
      LinearLayout lnDetails = rootView.findViewById(id);
      if (lnDetails == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_service;
      LinearLayout lnService = rootView.findViewById(id);
      if (lnService == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.riv_user_avatar_in_detail;
      RoundedImageView rivUserAvatarInDetail = rootView.findViewById(id);
      if (rivUserAvatarInDetail == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rl_loading_in_detail_clip;
      RelativeLayout rlLoadingInDetailClip = rootView.findViewById(id);
      if (rlLoadingInDetailClip == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rv_clip_related;
      RecyclerView rvClipRelated = rootView.findViewById(id);
      if (rvClipRelated == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.sw_auto_play;
      Switch swAutoPlay = rootView.findViewById(id);
      if (swAutoPlay == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // findViewById also matches rootView itself, but the root must be a ConstraintLayout for the
      // cast below, so this SwipeRefreshLayout has to sit inside it.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      AppCompatTextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_clip_related;
      AppCompatTextView tvClipRelated = rootView.findViewById(id);
      if (tvClipRelated == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_clip_text_views_in_detail;
      TextView tvClipTextViewsInDetail = rootView.findViewById(id);
      if (tvClipTextViewsInDetail == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_clip_title_in_detail;
      TextView tvClipTitleInDetail = rootView.findViewById(id);
      if (tvClipTitleInDetail == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_clip_views_in_detail;
      TextView tvClipViewsInDetail = rootView.findViewById(id);
      if (tvClipViewsInDetail == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_dislike_count;
      TextView tvDislikeCount = rootView.findViewById(id);
      if (tvDislikeCount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_user_name_in_detail;
      TextView tvUserNameInDetail = rootView.findViewById(id);
      if (tvUserNameInDetail == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_user_subscription_in_detail;
      TextView tvUserSubscriptionInDetail = rootView.findViewById(id);
      if (tvUserSubscriptionInDetail == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbouring parameters
      // share a type such as ImageView or TextView, so a swap would still compile but bind the
      // wrong view.
      return new FragmentDetailClipBinding((ConstraintLayout) rootView, btMore, clClipRelated,
          clDetail, clipPlayer, flClip, ivClipThumb, ivDislike, ivLike, ivShare, lnDetails,
          lnService, rivUserAvatarInDetail, rlLoadingInDetailClip, rlUserInfo, rvClipRelated,
          swAutoPlay, swipeRefreshLayout, tvAuto, tvClipRelated, tvClipTextViewsInDetail,
          tvClipTitleInDetail, tvClipViewsInDetail, tvDislikeCount, tvLikeCount, tvUserNameInDetail,
          tvUserSubscriptionInDetail);
    }
    // If only rv_clip_related were absent, id would hold that constant and the message would end
    // in id/rv_clip_related; with several views absent, only the first in lookup order, starting
    // at bt_more, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
