/*
 * Builds a typed holder of view references for the fragment_lucky_wheel layout, so callers reach
 * its children through fields instead of repeated findViewById calls. Callers can inflate the
 * layout with either inflate overload, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required child in a fixed order. It stops at the first one
 * that is absent and throws with that child's resource name; otherwise it hands every reference to
 * the private constructor, and all of them point into the one tree returned by getRoot.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * Holds one final reference per required view; instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentLuckyWheelBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast to RelativeLayout in bind; getRoot returns it, and layoutRoot
   * refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayoutCompat btnHistory;

  @NonNull
  public final LinearLayoutCompat btnRule;

  @NonNull
  public final LinearLayoutCompat btnShare;

  /**
   * Not a view but a nested binding for the included header, built by
   * IncludeHeaderLuckyBinding.bind from the view found under R.id.header.
   */
  @NonNull
  public final IncludeHeaderLuckyBinding header;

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
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final LinearLayoutCompat layoutCallCenter;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutMascot;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so no lookup can
   * fail for this field.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvCallCenter;

  @NonNull
  public final RoundTextView tvShakeTime;

  private FragmentLuckyWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnBack, @NonNull AppCompatImageView btnClose,
      @NonNull LinearLayoutCompat btnHistory, @NonNull LinearLayoutCompat btnRule,
      @NonNull LinearLayoutCompat btnShare, @NonNull IncludeHeaderLuckyBinding header,
      @NonNull AppCompatImageView imageBigWheel, @NonNull AppCompatImageView imageLuckyIndicator,
      @NonNull AppCompatImageView imageLuckyWheel1, @NonNull AppCompatImageView imageLuckyWheel2,
      @NonNull AppCompatImageView imagePhone, @NonNull AppCompatImageView imageSinger,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull LinearLayoutCompat layoutCallCenter,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutMascot,
      @NonNull RelativeLayout layoutRoot, @NonNull AppCompatTextView tvCallCenter,
      @NonNull RoundTextView tvShakeTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnHistory = btnHistory;
    this.btnRule = btnRule;
    this.btnShare = btnShare;
    this.header = header;
    this.imageBigWheel = imageBigWheel;
    this.imageLuckyIndicator = imageLuckyIndicator;
    this.imageLuckyWheel1 = imageLuckyWheel1;
    this.imageLuckyWheel2 = imageLuckyWheel2;
    this.imagePhone = imagePhone;
    this.imageSinger = imageSinger;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCallCenter = layoutCallCenter;
    this.layoutMain = layoutMain;
    this.layoutMascot = layoutMascot;
    this.layoutRoot = layoutRoot;
    this.tvCallCenter = tvCallCenter;
    this.tvShakeTime = tvShakeTime;
  }

  /**
   * ViewBinding.getRoot returns View; this override narrows the type to the layout's actual root
   * class, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes get no
   * container to resolve against; the caller adds the view itself.
   */
  @NonNull
  public static FragmentLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true. parent then only supplies
   * layout params, and the view is added by hand afterwards, so bind receives the layout's own
   * root and not the parent.
   */
  @NonNull
  public static FragmentLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lucky_wheel, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyWheelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block used as a structured jump: any failed lookup breaks out to the error path
    // below, and only reaching the end of the block returns a binding.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if btn_back is present
      // but btn_close is not, id holds btn_close when the break fires, and later views are never
      // searched.
      id = com.ralvario.bradavio.R.id.btn_back;
      LinearLayoutCompat btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(com.ralvario.bradavio.R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_history;
      LinearLayoutCompat btnHistory = rootView.findViewById(com.ralvario.bradavio.R.id.btn_history);
      if (btnHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_rule;
      LinearLayoutCompat btnRule = rootView.findViewById(com.ralvario.bradavio.R.id.btn_rule);
      if (btnRule == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_share;
      LinearLayoutCompat btnShare = rootView.findViewById(com.ralvario.bradavio.R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      // This ID and a few others below are read from com.ralvario.selfcare.R, while most come from
      // com.ralvario.bradavio.R; each lookup matches whatever int its named R class holds.
      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Only the include's root view is checked here; its inner children are left to
      // IncludeHeaderLuckyBinding.bind.
      IncludeHeaderLuckyBinding binding_header = IncludeHeaderLuckyBinding.bind(header);

      id = com.ralvario.bradavio.R.id.image_big_wheel;
      AppCompatImageView imageBigWheel = rootView.findViewById(com.ralvario.bradavio.R.id.image_big_wheel);
      if (imageBigWheel == null) {
        break missingId;
      }

      id = R.id.image_lucky_indicator;
      AppCompatImageView imageLuckyIndicator = rootView.findViewById(R.id.image_lucky_indicator);
      if (imageLuckyIndicator == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_lucky_wheel_1;
      AppCompatImageView imageLuckyWheel1 = rootView.findViewById(com.ralvario.bradavio.R.id.image_lucky_wheel_1);
      if (imageLuckyWheel1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_lucky_wheel_2;
      AppCompatImageView imageLuckyWheel2 = rootView.findViewById(com.ralvario.bradavio.R.id.image_lucky_wheel_2);
      if (imageLuckyWheel2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_phone;
      AppCompatImageView imagePhone = rootView.findViewById(com.ralvario.bradavio.R.id.image_phone);
      if (imagePhone == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.image_singer;
      AppCompatImageView imageSinger = rootView.findViewById(com.ralvario.bradavio.R.id.image_singer);
      if (imageSinger == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = rootView.findViewById(R.id.layout_bottom_bar);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_call_center;
      LinearLayoutCompat layoutCallCenter = rootView.findViewById(com.ralvario.bradavio.R.id.layout_call_center);
      if (layoutCallCenter == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(R.id.layout_main);
      if (layoutMain == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_mascot;
      RelativeLayout layoutMascot = rootView.findViewById(com.ralvario.bradavio.R.id.layout_mascot);
      if (layoutMascot == null) {
        break missingId;
      }

      // No lookup is needed because the field names the root itself; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_call_center;
      AppCompatTextView tvCallCenter = rootView.findViewById(R.id.tv_call_center);
      if (tvCallCenter == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_shake_time;
      RoundTextView tvShakeTime = rootView.findViewById(com.ralvario.bradavio.R.id.tv_shake_time);
      if (tvShakeTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so it and layoutRoot end up as the same
      // instance.
      return new FragmentLuckyWheelBinding((RelativeLayout) rootView, btnBack, btnClose, btnHistory,
          btnRule, btnShare, binding_header, imageBigWheel, imageLuckyIndicator, imageLuckyWheel1,
          imageLuckyWheel2, imagePhone, imageSinger, layoutBottomBar, layoutCallCenter, layoutMain,
          layoutMascot, layoutRoot, tvCallCenter, tvShakeTime);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout missing a required view fails at bind time
    // instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
