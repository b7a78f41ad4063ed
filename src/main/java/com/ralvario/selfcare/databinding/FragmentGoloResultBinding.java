/*
 * Binds the views of the fragment_golo_result layout to typed final fields. inflate builds the
 * tree and passes its root to bind, which finds six children by id in order. If all exist, bind
 * calls the private constructor with them and the root cast to ConstraintLayout; otherwise it
 * throws, naming the first missing id.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentGoloResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivLogoTop;

  @NonNull
  public final AppCompatImageView ivSuperGolo;

  @NonNull
  public final LinearLayoutCompat layoutResult;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final AppCompatTextView tvRankInfo;

  private FragmentGoloResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivLogoTop,
      @NonNull AppCompatImageView ivSuperGolo, @NonNull LinearLayoutCompat layoutResult,
      @NonNull MultipleStatusView multiStatusView, @NonNull AppCompatTextView tvRankInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivLogoTop = ivLogoTop;
    this.ivSuperGolo = ivSuperGolo;
    this.layoutResult = layoutResult;
    this.multiStatusView = multiStatusView;
    this.tvRankInfo = tvRankInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoloResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoloResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than parent; with
    // attachToParent true, a non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.fragment_golo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, leaving id set to that view's id for
   * the error after the block.
   */
  @NonNull
  public static FragmentGoloResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top;
      AppCompatImageView ivLogoTop = rootView.findViewById(id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_super_golo;
      AppCompatImageView ivSuperGolo = rootView.findViewById(id);
      if (ivSuperGolo == null) {
        break missingId;
      }

      // Only this lookup uses the selfcare R class; findViewById compares just the int, so the
      // value must match the id the inflated layout assigned.
      id = R.id.layout_result;
      LinearLayoutCompat layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      // The assignment casts to MultipleStatusView, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_rank_info;
      AppCompatTextView tvRankInfo = rootView.findViewById(id);
      if (tvRankInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; if rootView is not a ConstraintLayout, this
      // cast throws ClassCastException.
      return new FragmentGoloResultBinding((ConstraintLayout) rootView, btnBack, ivLogoTop,
          ivSuperGolo, layoutResult, multiStatusView, tvRankInfo);
    }
    // getResourceName yields the package-qualified name of the failing id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
