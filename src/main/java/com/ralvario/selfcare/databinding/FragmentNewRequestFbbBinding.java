/*
 * Wraps the views of the fragment_new_request_fbb layout so callers reach each one through a
 * typed, final field instead of repeated lookups. Both inflate overloads inflate that layout and
 * pass the new view to bind. bind finds every listed view under the given root and passes them all
 * to the private constructor, so a binding exists only when every lookup succeeded. If any lookup
 * fails, bind throws instead of returning a partial binding. getRoot returns the top
 * ConstraintLayout that all the field views sit under.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentNewRequestFbbBinding implements ViewBinding {
  /**
   * This is the top of the inflated or bound tree. It stays private and is exposed only through
   * getRoot, which is how the ViewBinding contract hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so a binding keeps pointing
   * at the views of the tree it was built from. Each call to inflate creates new views, so it
   * needs a new binding.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final AppCompatEditText editAddress;

  @NonNull
  public final AppCompatEditText editContactMobile;

  @NonNull
  public final AppCompatEditText editContactName;

  @NonNull
  public final AppCompatEditText editEmailAddress;

  @NonNull
  public final AppCompatEditText editHome;

  @NonNull
  public final AppCompatEditText editLocation;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editStreet;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RadioButton rabComp;

  @NonNull
  public final RadioButton rabIndi;

  @NonNull
  public final RadioGroup radioGroupFBB;

  @NonNull
  public final RoundLinearLayout rllCablePullType;

  @NonNull
  public final RoundLinearLayout rllChooseProduct;

  @NonNull
  public final RoundLinearLayout rllInstallationLocation;

  @NonNull
  public final RoundLinearLayout rllPrepaidMonth;

  /**
   * Unlike the other rll fields, this one is typed as a plain LinearLayout. The view with this id
   * only has to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rllProductDescription;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerCablePullType;

  @NonNull
  public final AppCompatSpinner spinnerChooseProduct;

  @NonNull
  public final AppCompatSpinner spinnerDistrict;

  @NonNull
  public final AppCompatSpinner spinnerInstallationLocation;

  @NonNull
  public final AppCompatSpinner spinnerPrecinct;

  @NonNull
  public final AppCompatSpinner spinnerPrepaidMonth;

  @NonNull
  public final AppCompatSpinner spinnerProvince;

  @NonNull
  public final AppCompatSpinner spinnerService;

  @NonNull
  public final AppCompatTextView tvProductDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. It stores the references as given, without further checks.
   */
  private FragmentNewRequestFbbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ImageView btnMap,
      @NonNull RoundTextView btnSubmit, @NonNull AppCompatEditText editAddress,
      @NonNull AppCompatEditText editContactMobile, @NonNull AppCompatEditText editContactName,
      @NonNull AppCompatEditText editEmailAddress, @NonNull AppCompatEditText editHome,
      @NonNull AppCompatEditText editLocation, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editStreet, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RadioButton rabComp, @NonNull RadioButton rabIndi, @NonNull RadioGroup radioGroupFBB,
      @NonNull RoundLinearLayout rllCablePullType, @NonNull RoundLinearLayout rllChooseProduct,
      @NonNull RoundLinearLayout rllInstallationLocation,
      @NonNull RoundLinearLayout rllPrepaidMonth, @NonNull LinearLayout rllProductDescription,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSpinner spinnerCablePullType,
      @NonNull AppCompatSpinner spinnerChooseProduct, @NonNull AppCompatSpinner spinnerDistrict,
      @NonNull AppCompatSpinner spinnerInstallationLocation,
      @NonNull AppCompatSpinner spinnerPrecinct, @NonNull AppCompatSpinner spinnerPrepaidMonth,
      @NonNull AppCompatSpinner spinnerProvince, @NonNull AppCompatSpinner spinnerService,
      @NonNull AppCompatTextView tvProductDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMap = btnMap;
    this.btnSubmit = btnSubmit;
    this.editAddress = editAddress;
    this.editContactMobile = editContactMobile;
    this.editContactName = editContactName;
    this.editEmailAddress = editEmailAddress;
    this.editHome = editHome;
    this.editLocation = editLocation;
    this.editName = editName;
    this.editStreet = editStreet;
    this.layoutActionBar = layoutActionBar;
    this.rabComp = rabComp;
    this.rabIndi = rabIndi;
    this.radioGroupFBB = radioGroupFBB;
    this.rllCablePullType = rllCablePullType;
    this.rllChooseProduct = rllChooseProduct;
    this.rllInstallationLocation = rllInstallationLocation;
    this.rllPrepaidMonth = rllPrepaidMonth;
    this.rllProductDescription = rllProductDescription;
    this.scrollView = scrollView;
    this.spinnerCablePullType = spinnerCablePullType;
    this.spinnerChooseProduct = spinnerChooseProduct;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerInstallationLocation = spinnerInstallationLocation;
    this.spinnerPrecinct = spinnerPrecinct;
    this.spinnerPrepaidMonth = spinnerPrepaidMonth;
    this.spinnerProvince = spinnerProvince;
    this.spinnerService = spinnerService;
    this.tvProductDescription = tvProductDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentNewRequestFbbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML have no container to
    // resolve against. Use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRequestFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The inflater then returns
    // this layout's own root rather than the parent, while the parent still supplies layout
    // params. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_request_fbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If a required view is missing, the layout has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Looks up views in the fixed order below and stops at the first absent one. For example, if
   * btn_back and btn_map are found but btn_submit is not, id still holds btn_submit's id when the
   * block exits. No later view is looked up, and the exception names btn_submit. Lookups search
   * rootView and its descendants, so rootView must be the root of this layout.
   */
  @NonNull
  public static FragmentNewRequestFbbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the throw with one break, leaving id set
    // to the failed view's id. Only the return at the end of the block avoids the throw.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view with the right id but a different class throws ClassCastException here instead of
      // reaching the null check. The same holds for every lookup below.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_map;
      ImageView btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_submit;
      RoundTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_address;
      AppCompatEditText editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_contact_mobile;
      AppCompatEditText editContactMobile = rootView.findViewById(id);
      if (editContactMobile == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_contact_name;
      AppCompatEditText editContactName = rootView.findViewById(id);
      if (editContactName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_email_address;
      AppCompatEditText editEmailAddress = rootView.findViewById(id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_home;
      AppCompatEditText editHome = rootView.findViewById(id);
      if (editHome == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_location;
      AppCompatEditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_name;
      AppCompatEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_street;
      AppCompatEditText editStreet = rootView.findViewById(id);
      if (editStreet == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // rabComp and rabIndi take their ids from this module's R, and the other views take theirs
      // from com.ralvario.bradavio.R. Each id must equal the one assigned in the inflated layout,
      // or the lookup returns null and bind throws.
      id = R.id.rabComp;
      RadioButton rabComp = rootView.findViewById(id);
      if (rabComp == null) {
        break missingId;
      }

      id = R.id.rabIndi;
      RadioButton rabIndi = rootView.findViewById(id);
      if (rabIndi == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.radioGroupFBB;
      RadioGroup radioGroupFBB = rootView.findViewById(id);
      if (radioGroupFBB == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rll_cable_pull_type;
      RoundLinearLayout rllCablePullType = rootView.findViewById(id);
      if (rllCablePullType == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rll_choose_product;
      RoundLinearLayout rllChooseProduct = rootView.findViewById(id);
      if (rllChooseProduct == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rll_installation_location;
      RoundLinearLayout rllInstallationLocation = rootView.findViewById(id);
      if (rllInstallationLocation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rll_prepaid_month;
      RoundLinearLayout rllPrepaidMonth = rootView.findViewById(id);
      if (rllPrepaidMonth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rll_product_description;
      // The lookup type here must match the LinearLayout field type. A RoundLinearLayout would
      // still pass only if it extends LinearLayout.
      LinearLayout rllProductDescription = rootView.findViewById(id);
      if (rllProductDescription == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookup order only decides which missing id gets reported when several are absent. It
      // does not need to follow the view order in the layout.
      id = com.ralvario.bradavio.R.id.spinner_cable_pull_type;
      AppCompatSpinner spinnerCablePullType = rootView.findViewById(id);
      if (spinnerCablePullType == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_choose_product;
      AppCompatSpinner spinnerChooseProduct = rootView.findViewById(id);
      if (spinnerChooseProduct == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_district;
      AppCompatSpinner spinnerDistrict = rootView.findViewById(id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_installation_location;
      AppCompatSpinner spinnerInstallationLocation = rootView.findViewById(id);
      if (spinnerInstallationLocation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_precinct;
      AppCompatSpinner spinnerPrecinct = rootView.findViewById(id);
      if (spinnerPrecinct == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_prepaid_month;
      AppCompatSpinner spinnerPrepaidMonth = rootView.findViewById(id);
      if (spinnerPrepaidMonth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_province;
      AppCompatSpinner spinnerProvince = rootView.findViewById(id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_service;
      AppCompatSpinner spinnerService = rootView.findViewById(id);
      if (spinnerService == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_product_description;
      AppCompatTextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is cast here. A layout whose root is not a
      // ConstraintLayout throws ClassCastException even after every lookup has passed.
      return new FragmentNewRequestFbbBinding((ConstraintLayout) rootView, btnBack, btnMap,
          btnSubmit, editAddress, editContactMobile, editContactName, editEmailAddress, editHome,
          editLocation, editName, editStreet, layoutActionBar, rabComp, rabIndi, radioGroupFBB,
          rllCablePullType, rllChooseProduct, rllInstallationLocation, rllPrepaidMonth,
          rllProductDescription, scrollView, spinnerCablePullType, spinnerChooseProduct,
          spinnerDistrict, spinnerInstallationLocation, spinnerPrecinct, spinnerPrepaidMonth,
          spinnerProvince, spinnerService, tvProductDescription, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
