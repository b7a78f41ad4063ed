/*
 * Wraps an inflated item_minha_history_winner layout and exposes its required child views as final
 * fields. The inflate overloads inflate the layout and pass the root to bind, which searches for
 * twelve views in a fixed order and throws an exception naming the first id it cannot find. The
 * root itself must be a ConstraintLayout, because it serves both as getRoot and as
 * consLayoutMinhaHistory. One lookup uses a bradavio id, and the rest use the selfcare R.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class ItemMinhaHistoryWinnerBinding implements ViewBinding {
  /**
   * The root passed to bind, which is the same object stored in consLayoutMinhaHistory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consLayoutMinhaHistory;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearAddress;

  @NonNull
  public final LinearLayout linearContactMobile;

  @NonNull
  public final LinearLayout linearContractNo;

  @NonNull
  public final LinearLayout linearIDNo;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAwardCode;

  @NonNull
  public final TextView tvAwardType;

  @NonNull
  public final TextView tvLuckyCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWinDay;

  /**
   * Called only from bind, after every lookup has returned a view, so no field of an instance is
   * null.
   */
  private ItemMinhaHistoryWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLayoutMinhaHistory, @NonNull LinearLayout linearAccount,
      @NonNull LinearLayout linearAddress, @NonNull LinearLayout linearContactMobile,
      @NonNull LinearLayout linearContractNo, @NonNull LinearLayout linearIDNo,
      @NonNull LinearLayout linearName, @NonNull TextView tvAddress,
      @NonNull TextView tvAwardCode, @NonNull TextView tvAwardType, @NonNull TextView tvLuckyCode,
      @NonNull TextView tvPhone, @NonNull TextView tvWinDay) {
    this.rootView = rootView;
    this.consLayoutMinhaHistory = consLayoutMinhaHistory;
    this.linearAccount = linearAccount;
    this.linearAddress = linearAddress;
    this.linearContactMobile = linearContactMobile;
    this.linearContractNo = linearContractNo;
    this.linearIDNo = linearIDNo;
    this.linearName = linearName;
    this.tvAddress = tvAddress;
    this.tvAwardCode = tvAwardCode;
    this.tvAwardType = tvAwardType;
    this.tvLuckyCode = tvLuckyCode;
    this.tvPhone = tvPhone;
    this.tvWinDay = tvWinDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinhaHistoryWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinhaHistoryWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater derive LayoutParams for the root.
    // Attaching is done below so that root is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.item_minha_history_winner, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinhaHistoryWinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the one that is missing can be reported.
    int id;
    // Each break skips the return and falls through to the lines after this block. There, id still
    // holds the identifier that failed.
    missingId: {
      // This is the root itself, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here before any missing-view check.
      ConstraintLayout consLayoutMinhaHistory = (ConstraintLayout) rootView;

      id = R.id.linearAccount;
      // findViewById searches root and its descendants. A null result means no view in that tree
      // carries this id.
      LinearLayout linearAccount = rootView.findViewById(id);
      if (linearAccount == null) {
        break missingId;
      }

      id = R.id.linearAddress;
      LinearLayout linearAddress = rootView.findViewById(id);
      if (linearAddress == null) {
        break missingId;
      }

      id = R.id.linearContactMobile;
      LinearLayout linearContactMobile = rootView.findViewById(id);
      if (linearContactMobile == null) {
        break missingId;
      }

      id = R.id.linearContractNo;
      LinearLayout linearContractNo = rootView.findViewById(id);
      if (linearContractNo == null) {
        break missingId;
      }

      id = R.id.linearIDNo;
      LinearLayout linearIDNo = rootView.findViewById(id);
      if (linearIDNo == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      // tvAddress uses the bradavio id, unlike the other lookups here.
      id = com.ralvario.bradavio.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAwardCode;
      TextView tvAwardCode = rootView.findViewById(id);
      if (tvAwardCode == null) {
        break missingId;
      }

      id = R.id.tvAwardType;
      TextView tvAwardType = rootView.findViewById(id);
      if (tvAwardType == null) {
        break missingId;
      }

      id = R.id.tvLuckyCode;
      TextView tvLuckyCode = rootView.findViewById(id);
      if (tvLuckyCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The last lookup. Because the search stops at the first null, a layout missing both
      // linearName and tvWinDay reports only linearName.
      id = R.id.tvWinDay;
      TextView tvWinDay = rootView.findViewById(id);
      if (tvWinDay == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded. root is passed twice, as rootView
      // and as consLayoutMinhaHistory.
      return new ItemMinhaHistoryWinnerBinding((ConstraintLayout) rootView, consLayoutMinhaHistory,
          linearAccount, linearAddress, linearContactMobile, linearContractNo, linearIDNo,
          linearName, tvAddress, tvAwardCode, tvAwardType, tvLuckyCode, tvPhone, tvWinDay);
    }
    // getResourceName returns the package:type/entry form of the id, so a missing tvPhone gives a
    // message ending in id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
