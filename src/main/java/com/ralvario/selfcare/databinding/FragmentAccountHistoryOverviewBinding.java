/*
 * Holds typed references to the views of the fragment_account_history_overview layout, whose root
 * is a LinearLayoutCompat. Both inflate overloads end in bind, which can also be called on its own
 * with an existing view. bind looks up each of the 27 child views by id in a fixed order and
 * passes them to the private constructor. A binding exists only once every lookup has succeeded,
 * so each public field is non-null for the object's life, and all fields are final and set once.
 * When a lookup fails, bind throws instead, naming the first absent id.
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

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentAccountHistoryOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the only view field kept private, so
   * callers reach it through that method.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView imvCall;

  @NonNull
  public final AppCompatImageView imvData;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final AppCompatImageView imvSMS;

  @NonNull
  public final AppCompatImageView imvService;

  @NonNull
  public final AppCompatImageView imvVas;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutCall;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutOther;

  @NonNull
  public final RelativeLayout layoutService;

  @NonNull
  public final RelativeLayout layoutSms;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCallFee;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDataFee;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvFeeAll;

  @NonNull
  public final AppCompatTextView tvSMS;

  @NonNull
  public final AppCompatTextView tvSMSFee;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvServiceFee;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVas;

  @NonNull
  public final AppCompatTextView tvVasFee;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * reference as given and checks nothing itself.
   */
  private FragmentAccountHistoryOverviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView imvCall,
      @NonNull AppCompatImageView imvData, @NonNull AppCompatImageView imvImage,
      @NonNull AppCompatImageView imvSMS, @NonNull AppCompatImageView imvService,
      @NonNull AppCompatImageView imvVas, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RelativeLayout layoutCall, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutOther, @NonNull RelativeLayout layoutService,
      @NonNull RelativeLayout layoutSms, @NonNull MultipleStatusView multiStatusView,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCallFee,
      @NonNull AppCompatTextView tvData, @NonNull AppCompatTextView tvDataFee,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvFeeAll,
      @NonNull AppCompatTextView tvSMS, @NonNull AppCompatTextView tvSMSFee,
      @NonNull AppCompatTextView tvService, @NonNull AppCompatTextView tvServiceFee,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVas,
      @NonNull AppCompatTextView tvVasFee) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvCall = imvCall;
    this.imvData = imvData;
    this.imvImage = imvImage;
    this.imvSMS = imvSMS;
    this.imvService = imvService;
    this.imvVas = imvVas;
    this.layoutActionBar = layoutActionBar;
    this.layoutCall = layoutCall;
    this.layoutData = layoutData;
    this.layoutOther = layoutOther;
    this.layoutService = layoutService;
    this.layoutSms = layoutSms;
    this.multiStatusView = multiStatusView;
    this.tvCall = tvCall;
    this.tvCallFee = tvCallFee;
    this.tvData = tvData;
    this.tvDataFee = tvDataFee;
    this.tvDate = tvDate;
    this.tvFeeAll = tvFeeAll;
    this.tvSMS = tvSMS;
    this.tvSMSFee = tvSMSFee;
    this.tvService = tvService;
    this.tvServiceFee = tvServiceFee;
    this.tvTitle = tvTitle;
    this.tvVas = tvVas;
    this.tvVasFee = tvVasFee;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers get the concrete root
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the root gets no layout
   * params from a parent, and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentAccountHistoryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentAccountHistoryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false only so the root's layout
    // attributes become LayoutParams of the parent's type; the actual attaching, if asked, is done
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_account_history_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same root whether or not it was attached, so the returned object wraps
    // the view that is now inside parent.
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, provided it is a LinearLayoutCompat containing every id
   * below; otherwise it throws rather than returning a partly filled binding.
   */
  @NonNull
  public static FragmentAccountHistoryOverviewBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    // Any break jumps past the return straight to the throw, with id still set to the lookup that
    // failed. For example, if imvData is absent, btnBack and imvCall are found, id becomes
    // R.id.imvData, findViewById returns null, and the message names imvData's resource.
    missingId: {
      // Ids resolve through both com.ralvario.bradavio.R and this package's R. Moving an id between
      // those resource sets means changing which R the lookup uses here.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and its descendants, and its result is cast to the local's
      // type on assignment, so a view with the right id but another class fails with
      // ClassCastException, not the missing-view exception.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imvCall;
      AppCompatImageView imvCall = rootView.findViewById(id);
      if (imvCall == null) {
        break missingId;
      }

      id = R.id.imvData;
      AppCompatImageView imvData = rootView.findViewById(id);
      if (imvData == null) {
        break missingId;
      }

      id = R.id.imvImage;
      AppCompatImageView imvImage = rootView.findViewById(id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.imvSMS;
      AppCompatImageView imvSMS = rootView.findViewById(id);
      if (imvSMS == null) {
        break missingId;
      }

      id = R.id.imvService;
      AppCompatImageView imvService = rootView.findViewById(id);
      if (imvService == null) {
        break missingId;
      }

      id = R.id.imvVas;
      AppCompatImageView imvVas = rootView.findViewById(id);
      if (imvVas == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_call;
      RelativeLayout layoutCall = rootView.findViewById(id);
      if (layoutCall == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_data;
      RelativeLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_other;
      RelativeLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }

      // Unlike layout_call, layout_data, layout_other and layout_sms, this id is read from this
      // package's R.
      id = R.id.layout_service;
      RelativeLayout layoutService = rootView.findViewById(id);
      if (layoutService == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_sms;
      RelativeLayout layoutSms = rootView.findViewById(id);
      if (layoutSms == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvCallFee;
      AppCompatTextView tvCallFee = rootView.findViewById(id);
      if (tvCallFee == null) {
        break missingId;
      }

      id = R.id.tvData;
      AppCompatTextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvDataFee;
      AppCompatTextView tvDataFee = rootView.findViewById(id);
      if (tvDataFee == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvFeeAll;
      AppCompatTextView tvFeeAll = rootView.findViewById(id);
      if (tvFeeAll == null) {
        break missingId;
      }

      id = R.id.tvSMS;
      AppCompatTextView tvSMS = rootView.findViewById(id);
      if (tvSMS == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvSMSFee;
      AppCompatTextView tvSMSFee = rootView.findViewById(id);
      if (tvSMSFee == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // tvServiceFee's id comes from this package's R, while the other fee text views use
      // com.ralvario.bradavio.R.
      id = R.id.tvServiceFee;
      AppCompatTextView tvServiceFee = rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVas;
      AppCompatTextView tvVas = rootView.findViewById(id);
      if (tvVas == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvVasFee;
      AppCompatTextView tvVasFee = rootView.findViewById(id);
      if (tvVasFee == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all lookups succeed; a root of
      // another class therefore passes every lookup and then fails with ClassCastException.
      return new FragmentAccountHistoryOverviewBinding((LinearLayoutCompat) rootView, btnBack,
          imvCall, imvData, imvImage, imvSMS, imvService, imvVas, layoutActionBar, layoutCall,
          layoutData, layoutOther, layoutService, layoutSms, multiStatusView, tvCall, tvCallFee,
          tvData, tvDataFee, tvDate, tvFeeAll, tvSMS, tvSMSFee, tvService, tvServiceFee, tvTitle,
          tvVas, tvVasFee);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id thus fails at bind time rather than later at a field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
