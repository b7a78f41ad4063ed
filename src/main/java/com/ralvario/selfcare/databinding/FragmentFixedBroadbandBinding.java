/*
 * Binds the fixed broadband menu layout, whose root is a NestedScrollView. inflate builds the view
 * tree and passes the root to bind, which resolves ten child views by id: six LinearLayoutCompat
 * entries used as buttons, a back image, the action bar and two row containers, plus the title. It
 * also takes the root itself as scrollView, so getRoot and scrollView return the same object. Both
 * inflate paths share bind's missing-view check.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentFixedBroadbandBinding implements ViewBinding {
  /**
   * Top of the tree, typed as NestedScrollView because that is this layout's outer element.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat btnAccountManager;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayoutCompat btnComplain;

  @NonNull
  public final LinearLayoutCompat btnHistory;

  @NonNull
  public final LinearLayoutCompat btnNewRequest;

  @NonNull
  public final LinearLayoutCompat btnPayment;

  @NonNull
  public final LinearLayoutCompat btnViewInfo;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutRow1;

  @NonNull
  public final ConstraintLayout layoutRow2;

  /**
   * The same object as the root, so it is set from the cast root rather than from a lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this. scrollView and rootView are passed the same view.
   */
  private FragmentFixedBroadbandBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat btnAccountManager, @NonNull AppCompatImageView btnBack,
      @NonNull LinearLayoutCompat btnComplain, @NonNull LinearLayoutCompat btnHistory,
      @NonNull LinearLayoutCompat btnNewRequest, @NonNull LinearLayoutCompat btnPayment,
      @NonNull LinearLayoutCompat btnViewInfo, @NonNull ConstraintLayout layoutActionBar,
      @NonNull ConstraintLayout layoutRow1, @NonNull ConstraintLayout layoutRow2,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAccountManager = btnAccountManager;
    this.btnBack = btnBack;
    this.btnComplain = btnComplain;
    this.btnHistory = btnHistory;
    this.btnNewRequest = btnNewRequest;
    this.btnPayment = btnPayment;
    this.btnViewInfo = btnViewInfo;
    this.layoutActionBar = layoutActionBar;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedBroadbandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedBroadbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the scroll root for bind instead of the
    // parent. A caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fixed_broadband, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixedBroadbandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks out with id set to that view. For
    // example, if btn_payment is missing, btn_view_info onward are skipped and btn_payment is
    // reported.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_account_manager;
      LinearLayoutCompat btnAccountManager = rootView.findViewById(id);
      if (btnAccountManager == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_complain;
      LinearLayoutCompat btnComplain = rootView.findViewById(id);
      if (btnComplain == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_history;
      LinearLayoutCompat btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_new_request;
      LinearLayoutCompat btnNewRequest = rootView.findViewById(id);
      if (btnNewRequest == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_payment;
      LinearLayoutCompat btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_view_info;
      LinearLayoutCompat btnViewInfo = rootView.findViewById(id);
      if (btnViewInfo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // Both row ids come from this package's R, while the other ids here come from
      // com.ralvario.bradavio.R, so each must exist in the class it is read from.
      id = R.id.layout_row_1;
      ConstraintLayout layoutRow1 = rootView.findViewById(id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layout_row_2;
      ConstraintLayout layoutRow2 = rootView.findViewById(id);
      if (layoutRow2 == null) {
        break missingId;
      }

      // No lookup is done and id is not updated here. If the root is not a NestedScrollView, this
      // cast throws ClassCastException before tv_title is searched.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast repeats the one made for scrollView, so both constructor arguments refer to the
      // same view.
      return new FragmentFixedBroadbandBinding((NestedScrollView) rootView, btnAccountManager,
          btnBack, btnComplain, btnHistory, btnNewRequest, btnPayment, btnViewInfo,
          layoutActionBar, layoutRow1, layoutRow2, scrollView, tvTitle);
    }
    // getResourceName turns the failed numeric id into package:type/entry form, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
