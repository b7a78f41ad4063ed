/*
 * Binds the frgmt_lucky_new layout's fifteen named children to typed final fields under a
 * RelativeLayout root: buttons, wheel and mascot images, a call-center row and a
 * remaining-shake-time label. Both inflate overloads inflate without attaching, may then add the
 * root to the parent, and pass it to bind. bind looks up each child in a fixed order inside a
 * labeled block, and the first missing view stops construction and is reported by resource name.
 * Construction succeeds only when every lookup returns a view and the root is a RelativeLayout, so
 * all public fields are non-null afterwards.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FrgmtLuckyNewBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnBack, btnHistory, btnRule and btnShare are typed as LinearLayout containers, while btnClose
   * is an image view, so callers must not treat the buttons as one type.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnRule;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final AppCompatImageView imageBigWheel;

  @NonNull
  public final AppCompatImageView imageLuckyIndicator;

  @NonNull
  public final AppCompatImageView imageLuckyWheel1;

  @NonNull
  public final AppCompatImageView imageLuckyWheel2;

  @NonNull
  public final AppCompatImageView imagePhone;

  @NonNull
  public final AppCompatImageView imageSinger;

  @NonNull
  public final LinearLayout layoutCallCenter;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutMascot;

  @NonNull
  public final AppCompatTextView tvRemainingShakeTime;

  /**
   * Private; bind is the only caller, and it passes the found views in the same order as the
   * fields.
   */
  private FrgmtLuckyNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout btnHistory,
      @NonNull LinearLayout btnRule, @NonNull LinearLayout btnShare,
      @NonNull AppCompatImageView imageBigWheel, @NonNull AppCompatImageView imageLuckyIndicator,
      @NonNull AppCompatImageView imageLuckyWheel1, @NonNull AppCompatImageView imageLuckyWheel2,
      @NonNull AppCompatImageView imagePhone, @NonNull AppCompatImageView imageSinger,
      @NonNull LinearLayout layoutCallCenter, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutMascot, @NonNull AppCompatTextView tvRemainingShakeTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnHistory = btnHistory;
    this.btnRule = btnRule;
    this.btnShare = btnShare;
    this.imageBigWheel = imageBigWheel;
    this.imageLuckyIndicator = imageLuckyIndicator;
    this.imageLuckyWheel1 = imageLuckyWheel1;
    this.imageLuckyWheel2 = imageLuckyWheel2;
    this.imagePhone = imagePhone;
    this.imageSinger = imageSinger;
    this.layoutCallCenter = layoutCallCenter;
    this.layoutMain = layoutMain;
    this.layoutMascot = layoutMascot;
    this.tvRemainingShakeTime = tvRemainingShakeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmtLuckyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmtLuckyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so the returned view is the layout's own
    // RelativeLayout root and not the parent; bind's cast depends on that.
    View root = inflater.inflate(R.layout.frgmt_lucky_new, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmtLuckyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block and skips the return. For example, if btn_history
    // is missing, btnBack and btnClose were already found and id holds btn_history's id at the
    // break, so the error names btn_history.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      LinearLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_history;
      LinearLayout btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_rule;
      LinearLayout btnRule = rootView.findViewById(id);
      if (btnRule == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_share;
      LinearLayout btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // The lookups run in field order, so when several views are missing only the first one in
      // this sequence is reported.
      id = com.ralvario.bradavio.R.id.image_big_wheel;
      AppCompatImageView imageBigWheel = rootView.findViewById(id);
      if (imageBigWheel == null) {
        break missingId;
      }

      // This id, like layout_main and tv_remaining_shake_time below, is taken from this package's
      // R class rather than com.ralvario.bradavio.R. Ids from both classes must resolve to views in
      // the inflated layout.
      id = R.id.image_lucky_indicator;
      AppCompatImageView imageLuckyIndicator = rootView.findViewById(id);
      if (imageLuckyIndicator == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_lucky_wheel_1;
      AppCompatImageView imageLuckyWheel1 = rootView.findViewById(id);
      if (imageLuckyWheel1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_lucky_wheel_2;
      AppCompatImageView imageLuckyWheel2 = rootView.findViewById(id);
      if (imageLuckyWheel2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_phone;
      AppCompatImageView imagePhone = rootView.findViewById(id);
      if (imagePhone == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_singer;
      AppCompatImageView imageSinger = rootView.findViewById(id);
      if (imageSinger == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_call_center;
      LinearLayout layoutCallCenter = rootView.findViewById(id);
      if (layoutCallCenter == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_mascot;
      RelativeLayout layoutMascot = rootView.findViewById(id);
      if (layoutMascot == null) {
        break missingId;
      }

      id = R.id.tv_remaining_shake_time;
      AppCompatTextView tvRemainingShakeTime = rootView.findViewById(id);
      if (tvRemainingShakeTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout, even after all
      // fifteen lookups succeed.
      return new FrgmtLuckyNewBinding((RelativeLayout) rootView, btnBack, btnClose, btnHistory,
          btnRule, btnShare, imageBigWheel, imageLuckyIndicator, imageLuckyWheel1, imageLuckyWheel2,
          imagePhone, imageSinger, layoutCallCenter, layoutMain, layoutMascot, tvRemainingShakeTime);
    }
    // The id left over from the failed lookup is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
