/*
 * Wraps the inflated fragment_about layout, a ConstraintLayout root with an action bar, back and
 * update controls, a logo, app name, description, version and two label texts, exposing each as a
 * final field. Inflating passes the new tree to bind, which finds ten children in a fixed order.
 * It stops at the first missing child and throws with that child's resource name; otherwise it
 * hands all of them to the private constructor. No field aliases the root, so rootView is
 * reachable only through getRoot.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the inflated root to ConstraintLayout, so a root of a
   * different class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as RoundTextView, so the view under btn_update must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundTextView btnUpdate;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView labelTermsOfUse;

  @NonNull
  public final AppCompatTextView labelUserGuide;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Private, and only bind calls it, after every argument has passed its null check, so each field
   * is non-null.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnUpdate,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView labelTermsOfUse,
      @NonNull AppCompatTextView labelUserGuide, @NonNull ConstraintLayout layoutActionBar,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.ivLogo = ivLogo;
    this.labelTermsOfUse = labelTermsOfUse;
    this.labelUserGuide = labelUserGuide;
    this.layoutActionBar = layoutActionBar;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For when no container is known; the root then gets no parent-based layout params.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is always the layout's own
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of the block, so only that one id
    // is reported even if several views are missing.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_update;
      RoundTextView btnUpdate = rootView.findViewById(com.ralvario.bradavio.R.id.btn_update);
      if (btnUpdate == null) {
        break missingId;
      }

      // iv_logo and tv_app_name come from the app's own R, while the other ids come from
      // com.ralvario.bradavio.R. Each must match an id present in this layout.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_terms_of_use;
      AppCompatTextView labelTermsOfUse = rootView.findViewById(com.ralvario.bradavio.R.id.label_terms_of_use);
      if (labelTermsOfUse == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_user_guide;
      AppCompatTextView labelUserGuide = rootView.findViewById(com.ralvario.bradavio.R.id.label_user_guide);
      if (labelUserGuide == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = rootView.findViewById(R.id.tv_app_name);
      if (tvAppName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(com.ralvario.bradavio.R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_version_name;
      AppCompatTextView tvVersionName = rootView.findViewById(com.ralvario.bradavio.R.id.tv_version_name);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast here, after the lookups, so a
      // wrong root type surfaces only once every child has been found.
      return new FragmentAboutBinding((ConstraintLayout) rootView, btnBack, btnUpdate, ivLogo,
          labelTermsOfUse, labelUserGuide, layoutActionBar, tvAppName, tvDesc, tvTitle,
          tvVersionName);
    }
    // Maps the recorded id back to its name; for example, a layout without tv_version_name
    // produces a message ending in id/tv_version_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
