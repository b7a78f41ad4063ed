/*
 * Wraps a view inflated from fragment_view_points with typed references to fourteen of its views.
 * Framework ImageView and ProgressBar sit alongside AppCompat text and image views and three
 * ConstraintLayout containers besides the root. Both inflate overloads end in bind, which resolves
 * each id once in field order. bind returns the binding only when all fourteen are found;
 * otherwise it throws with the resource name of the first gap. The fields only reference views,
 * and any text or progress they show is set by the caller.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentViewPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as ConstraintLayout, not as a button class, so the element under btn_history must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout btnHistory;

  /**
   * The plain ImageView type also accepts an AppCompatImageView, since that class extends
   * ImageView.
   */
  @NonNull
  public final ImageView iconHistory;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout memberCard;

  @NonNull
  public final AppCompatTextView pointProgress;

  /**
   * Framework ProgressBar; bind only looks it up and sets no progress or range on it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvExpireTimeCard;

  @NonNull
  public final AppCompatTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvLevelCard;

  @NonNull
  public final AppCompatTextView tvNameCard;

  @NonNull
  public final AppCompatTextView tvNextRank;

  @NonNull
  public final AppCompatTextView tvPointCard;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nine parameters share AppCompatTextView, so bind's argument order must track this list
   * exactly. A swap compiles but binds, for example, tvLevelCard to the name text.
   */
  private FragmentViewPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout btnHistory,
      @NonNull ImageView iconHistory, @NonNull ConstraintLayout layoutActionBar,
      @NonNull ConstraintLayout memberCard, @NonNull AppCompatTextView pointProgress,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvExpireTimeCard,
      @NonNull AppCompatTextView tvIntroduce, @NonNull AppCompatTextView tvLevelCard,
      @NonNull AppCompatTextView tvNameCard, @NonNull AppCompatTextView tvNextRank,
      @NonNull AppCompatTextView tvPointCard, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.iconHistory = iconHistory;
    this.layoutActionBar = layoutActionBar;
    this.memberCard = memberCard;
    this.pointProgress = pointProgress;
    this.progressBar = progressBar;
    this.tvExpireTimeCard = tvExpireTimeCard;
    this.tvIntroduce = tvIntroduce;
    this.tvLevelCard = tvLevelCard;
    this.tvNameCard = tvNameCard;
    this.tvNextRank = tvNextRank;
    this.tvPointCard = tvPointCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, adds the root only when attachToParent is true, and then binds. parent must
   * be non-null when attaching.
   */
  @NonNull
  public static FragmentViewPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPointsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids mix com.ralvario.bradavio.R and the local R. Each must exist under this root. A view of
    // the wrong class under a matching id throws ClassCastException instead of breaking out.
    missingId: {
      // The order of these lookups sets which id the exception names when several are missing.
      // Only the first absent one in this sequence is reported.
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_history;
      ConstraintLayout btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      // Unlike its sibling btn_history, this id comes from the local R, so the two can live in
      // different resource sets.
      id = R.id.icon_history;
      ImageView iconHistory = rootView.findViewById(id);
      if (iconHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.member_card;
      ConstraintLayout memberCard = rootView.findViewById(id);
      if (memberCard == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.point_progress;
      AppCompatTextView pointProgress = rootView.findViewById(id);
      if (pointProgress == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Five consecutive ids from here through tv_name_card, plus member_card, come from the local
      // R. tv_point_card further down does not.
      id = R.id.tv_expire_time_card;
      AppCompatTextView tvExpireTimeCard = rootView.findViewById(id);
      if (tvExpireTimeCard == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      AppCompatTextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_level_card;
      AppCompatTextView tvLevelCard = rootView.findViewById(id);
      if (tvLevelCard == null) {
        break missingId;
      }

      id = R.id.tv_name_card;
      AppCompatTextView tvNameCard = rootView.findViewById(id);
      if (tvNameCard == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_next_rank;
      AppCompatTextView tvNextRank = rootView.findViewById(id);
      if (tvNextRank == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_point_card;
      AppCompatTextView tvPointCard = rootView.findViewById(id);
      if (tvPointCard == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentViewPointsBinding((ConstraintLayout) rootView, btnBack, btnHistory,
          iconHistory, layoutActionBar, memberCard, pointProgress, progressBar, tvExpireTimeCard,
          tvIntroduce, tvLevelCard, tvNameCard, tvNextRank, tvPointCard, tvTitle);
    }
    // id still holds the failing value. For example, if every lookup through progress_bar resolves
    // but tv_expire_time_card does not, the message names that local id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
