/*
 * Gives callers typed, final references to the root and five child views of the
 * fragment_internet_velocity layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks each child up by id in a fixed order, then either hands them all to the
 * private constructor or throws. A root inflated elsewhere can go straight to bind. The instances
 * share nothing; each holds only what the constructor stores once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentInternetVelocityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerViewVelocity;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentInternetVelocityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout layoutActionBar,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerViewVelocity,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutActionBar = layoutActionBar;
    this.multiStatusView = multiStatusView;
    this.recyclerViewVelocity = recyclerViewVelocity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetVelocityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from a parent, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetVelocityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflate with attach true returns the parent, not the layout
    // root that bind expects. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_internet_velocity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetVelocityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(com.ralvario.bradavio.R.id.multi_status_view);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view_velocity;
      RecyclerView recyclerViewVelocity = rootView.findViewById(com.ralvario.bradavio.R.id.recycler_view_velocity);
      if (recyclerViewVelocity == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after the five lookups.
      return new FragmentInternetVelocityBinding((ConstraintLayout) rootView, btnBack,
          layoutActionBar, multiStatusView, recyclerViewVelocity, tvTitle);
    }
    // Reached only by a break, so id holds the first lookup that returned null. For example, with
    // btn_back present and layout_action_bar absent, the message names layout_action_bar and the
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
