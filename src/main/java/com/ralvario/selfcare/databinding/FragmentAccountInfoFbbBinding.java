/*
 * Holds typed references to the views of the fragment_account_info_fbb layout, whose root is a
 * ConstraintLayout. Both inflate overloads funnel into bind, which resolves the 17 child views by
 * id in a fixed order and only then calls the private constructor. Every public field is therefore
 * non-null once a binding exists. If any lookup fails, bind throws with the resource name of the
 * first absent id rather than returning.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.welvovel.widgets.roundview.RoundRelativeLayout;
import com.ralvario.selfcare.R;

public final class FragmentAccountInfoFbbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView labelCustomerInformation;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundRelativeLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvContactNumber;

  @NonNull
  public final AppCompatTextView tvDebitAge;

  @NonNull
  public final AppCompatTextView tvHotCharge;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvServiceType;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, which calls it after all 17 lookups succeed; it only stores the
   * references.
   */
  private FragmentAccountInfoFbbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView labelCustomerInformation,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RoundRelativeLayout layoutDetail,
      @NonNull ConstraintLayout layoutInfo, @NonNull MultipleStatusView multiStatusView,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvContactNumber, @NonNull AppCompatTextView tvDebitAge,
      @NonNull AppCompatTextView tvHotCharge, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvServiceType, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.labelCustomerInformation = labelCustomerInformation;
    this.layoutActionBar = layoutActionBar;
    this.layoutDetail = layoutDetail;
    this.layoutInfo = layoutInfo;
    this.multiStatusView = multiStatusView;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvDebitAge = tvDebitAge;
    this.tvHotCharge = tvHotCharge;
    this.tvName = tvName;
    this.tvServiceType = tvServiceType;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the concrete ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller adds the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountInfoFbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static FragmentAccountInfoFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false so that the root's layout
    // attributes are resolved into the parent's LayoutParams type, while the attaching itself is
    // left to addView.
    View root = inflater.inflate(R.layout.fragment_account_info_fbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view of this layout, inflated here or elsewhere; the binding is built only if
   * every id below resolves.
   */
  @NonNull
  public static FragmentAccountInfoFbbBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    // A break from any lookup skips the return and lands at the throw, keeping id at the failed
    // lookup; if layout_detail is absent, for example, btnBack, labelCustomerInformation and
    // layoutActionBar are found first and the message names layout_detail.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // The returned view is cast to the local's declared type, so an id found on a view of
      // another class fails with ClassCastException instead of breaking.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // label_customer_information and layout_info come from this package's R. The other ids come
      // from com.ralvario.bradavio.R, and each lookup has to keep pointing at the R that declares
      // its id.
      id = R.id.label_customer_information;
      AppCompatTextView labelCustomerInformation = rootView.findViewById(id);
      if (labelCustomerInformation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_detail;
      // The view behind layout_detail has to be a RoundRelativeLayout from the widgets library;
      // another layout class under this id fails on assignment.
      RoundRelativeLayout layoutDetail = rootView.findViewById(id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      // This binding does no setup of the RecyclerView; it only hands back the reference.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_contact_number;
      AppCompatTextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_debit_age;
      AppCompatTextView tvDebitAge = rootView.findViewById(id);
      if (tvDebitAge == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_hot_charge;
      AppCompatTextView tvHotCharge = rootView.findViewById(id);
      if (tvHotCharge == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_service_type;
      AppCompatTextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another class fails here with ClassCastException.
      return new FragmentAccountInfoFbbBinding((ConstraintLayout) rootView, btnBack,
          labelCustomerInformation, layoutActionBar, layoutDetail, layoutInfo, multiStatusView,
          progressLoading, recyclerView, scrollView, tvAddress, tvContactNumber, tvDebitAge,
          tvHotCharge, tvName, tvServiceType, tvStatus, tvTitle);
    }
    // Reached only via a break; getResourceName renders id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
