/*
 * Wraps the fragment_complaint_fbb layout so that callers reach its eleven child views as typed
 * fields instead of looking each one up by id. inflate builds the view tree and hands it to bind.
 * bind looks up every view under the root and returns a binding only when all eleven are found;
 * otherwise it throws a NullPointerException that names the first missing id. The binding keeps no
 * state beyond these final references, and getRoot returns the ConstraintLayout that the caller
 * displays.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * All fields are final and are filled only through the private constructor, which only bind calls,
 * so one binding always refers to views of a single inflated tree.
 */
public final class FragmentComplaintFbbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final AppCompatSpinner spinnerDistrict;

  @NonNull
  public final AppCompatSpinner spinnerPrecinct;

  @NonNull
  public final AppCompatSpinner spinnerProvince;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only after every lookup in bind has succeeded, so none of the stored views is null.
   */
  private FragmentComplaintFbbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnSubmit,
      @NonNull AppCompatEditText editContent, @NonNull AppCompatEditText editEmail,
      @NonNull ConstraintLayout layoutActionBar, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatSpinner spinnerAccount, @NonNull AppCompatSpinner spinnerDistrict,
      @NonNull AppCompatSpinner spinnerPrecinct, @NonNull AppCompatSpinner spinnerProvince,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.editEmail = editEmail;
    this.layoutActionBar = layoutActionBar;
    this.scrollView = scrollView;
    this.spinnerAccount = spinnerAccount;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerPrecinct = spinnerPrecinct;
    this.spinnerProvince = spinnerProvince;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintFbbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: parent is passed only so the
    // root's layout_ attributes become LayoutParams for it, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_complaint_fbb, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // The binding is built after the attach, so it describes the same tree that parent now holds.
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintFbbBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was absent, which
    // the message below reports.
    int id;
    // A break leaves this labelled block at once and skips the return, so when several views are
    // missing, only the first in this order, starting with btn_back, is reported.
    missingId: {
      // These ids come from com.ralvario.bradavio.R. The views in the layout must carry exactly
      // these ids, or bind throws.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and its descendants; a view with this id but of another
      // class fails with ClassCastException at this assignment, before the null check.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_submit;
      RoundTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_content;
      AppCompatEditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_email;
      AppCompatEditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_account;
      AppCompatSpinner spinnerAccount = rootView.findViewById(id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_district;
      AppCompatSpinner spinnerDistrict = rootView.findViewById(id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_precinct;
      AppCompatSpinner spinnerPrecinct = rootView.findViewById(id);
      if (spinnerPrecinct == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_province;
      AppCompatSpinner spinnerProvince = rootView.findViewById(id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // makes this throw ClassCastException.
      return new FragmentComplaintFbbBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          editContent, editEmail, layoutActionBar, scrollView, spinnerAccount, spinnerDistrict,
          spinnerPrecinct, spinnerProvince, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so a layout that lacks
    // the submit button yields a message ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
