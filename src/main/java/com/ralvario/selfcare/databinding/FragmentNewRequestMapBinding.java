/*
 * Binds the views of the fragment_new_request_map layout. inflate loads the layout, optionally
 * adds it to a parent, and passes it to bind. bind looks up eight views under the root and builds
 * the binding only when all of them are present. A missing view ends the search and raises
 * NullPointerException naming that view's resource. The fields are final, so each binding stays
 * tied to the tree it was built from.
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

public final class FragmentNewRequestMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnCancelLocation;

  @NonNull
  public final AppCompatImageView btnCurrentLocation;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final RoundTextView btnSubmitLocation;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private FragmentNewRequestMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull AppCompatImageView btnBack,
      @NonNull RoundTextView btnCancelLocation, @NonNull AppCompatImageView btnCurrentLocation,
      @NonNull AppCompatImageView btnShare, @NonNull RoundTextView btnSubmitLocation,
      @NonNull ConstraintLayout layoutActionBar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.btnBack = btnBack;
    this.btnCancelLocation = btnCancelLocation;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnShare = btnShare;
    this.btnSubmitLocation = btnSubmitLocation;
    this.layoutActionBar = layoutActionBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRequestMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching, so the root's XML
    // layout params have no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRequestMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root. Attaching happens below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_request_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below, starting with actionContainer. For example, if action_container
   * and btn_back exist but btn_cancel_location does not, the message names btn_cancel_location and
   * the later views are never checked.
   */
  @NonNull
  public static FragmentNewRequestMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // action_container and btn_current_location resolve through this module's R, and the rest
      // resolve through com.ralvario.bradavio.R. Both sets must match the ids in the inflated
      // layout.
      id = R.id.action_container;
      ConstraintLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_back;
      // Each assignment casts to the declared type, so a matching id on a view of another class
      // throws ClassCastException before the null check.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_cancel_location;
      RoundTextView btnCancelLocation = rootView.findViewById(id);
      if (btnCancelLocation == null) {
        break missingId;
      }

      id = R.id.btn_current_location;
      AppCompatImageView btnCurrentLocation = rootView.findViewById(id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_share;
      AppCompatImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_submit_location;
      RoundTextView btnSubmitLocation = rootView.findViewById(id);
      if (btnSubmitLocation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout. Otherwise a
      // ClassCastException follows, even though every lookup passed.
      return new FragmentNewRequestMapBinding((ConstraintLayout) rootView, actionContainer, btnBack,
          btnCancelLocation, btnCurrentLocation, btnShare, btnSubmitLocation, layoutActionBar,
          tvTitle);
    }
    // Converts the failing int id into its package:type/entry name for the message. An id unknown
    // to these resources makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
