/*
 * Wraps an inflated item_ftth_payment layout and exposes each required child view as a final
 * field, so callers do no lookups of their own. Both inflate overloads inflate the layout and pass
 * its root to bind, which searches for every required view in a fixed order and either builds the
 * binding or throws an exception naming the first id it could not find. The root must be a
 * ConstraintLayout: getRoot returns it, and consLayoutFTTHPayment holds the same object. Lookups
 * mix ids from the selfcare R and the bradavio R, so the layout has to carry each view under the
 * exact id used here.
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

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class ItemFtthPaymentBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept so that getRoot returns the same tree the child fields
   * were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set from a lookup that bind has already checked for null, so none
   * of them is ever null once a binding exists.
   */
  @NonNull
  public final RoundTextView btnBlockUnblock;

  @NonNull
  public final RoundTextView btnChangeProduct;

  @NonNull
  public final RoundTextView btnGetinvoiceFtth;

  @NonNull
  public final RoundTextView btnPayment;

  @NonNull
  public final ConstraintLayout consLayoutFTTHPayment;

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
  public final LinearLayout linearProductCode;

  @NonNull
  public final LinearLayout linearRemainDay;

  @NonNull
  public final LinearLayout linearRemainDebit;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContractNo;

  @NonNull
  public final TextView tvIDNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvRemainDay;

  @NonNull
  public final TextView tvRemainDebit;

  @NonNull
  public final LinearLayout viewList;

  /**
   * The constructor is private, and bind is its only caller here, so an instance is built only
   * after every lookup has succeeded.
   */
  private ItemFtthPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnBlockUnblock, @NonNull RoundTextView btnChangeProduct,
      @NonNull RoundTextView btnGetinvoiceFtth, @NonNull RoundTextView btnPayment,
      @NonNull ConstraintLayout consLayoutFTTHPayment, @NonNull LinearLayout linearAccount,
      @NonNull LinearLayout linearAddress, @NonNull LinearLayout linearContactMobile,
      @NonNull LinearLayout linearContractNo, @NonNull LinearLayout linearIDNo,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearProductCode,
      @NonNull LinearLayout linearRemainDay, @NonNull LinearLayout linearRemainDebit,
      @NonNull TextView tvAccount, @NonNull TextView tvAddress, @NonNull TextView tvContactMobile,
      @NonNull TextView tvContractNo, @NonNull TextView tvIDNo, @NonNull TextView tvName,
      @NonNull TextView tvProductCode, @NonNull TextView tvRemainDay, @NonNull TextView tvRemainDebit,
      @NonNull LinearLayout viewList) {
    this.rootView = rootView;
    this.btnBlockUnblock = btnBlockUnblock;
    this.btnChangeProduct = btnChangeProduct;
    this.btnGetinvoiceFtth = btnGetinvoiceFtth;
    this.btnPayment = btnPayment;
    this.consLayoutFTTHPayment = consLayoutFTTHPayment;
    this.linearAccount = linearAccount;
    this.linearAddress = linearAddress;
    this.linearContactMobile = linearContactMobile;
    this.linearContractNo = linearContractNo;
    this.linearIDNo = linearIDNo;
    this.linearName = linearName;
    this.linearProductCode = linearProductCode;
    this.linearRemainDay = linearRemainDay;
    this.linearRemainDebit = linearRemainDebit;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAddress;
    this.tvContactMobile = tvContactMobile;
    this.tvContractNo = tvContractNo;
    this.tvIDNo = tvIDNo;
    this.tvName = tvName;
    this.tvProductCode = tvProductCode;
    this.tvRemainDay = tvRemainDay;
    this.tvRemainDebit = tvRemainDebit;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a parent until the caller adds it
   * to some container.
   */
  @NonNull
  public static ItemFtthPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFtthPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's LayoutParams
    // from parent. Attaching is done separately below because inflate returns the parent, not the
    // layout root, when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_ftth_payment, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required view is missing the exception
    // is thrown with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemFtthPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the one that is missing can be reported.
    int id;
    // Any break jumps past the return to the lines after this block, which turn the current id
    // into an error message. Reaching the return means every lookup found its view.
    missingId: {
      id = R.id.btn_block_unblock;
      // findViewById searches root and all its descendants and returns null only when no view in
      // the tree has this id. A view that is found but is not a RoundTextView fails the implicit
      // cast with ClassCastException instead.
      RoundTextView btnBlockUnblock = rootView.findViewById(id);
      if (btnBlockUnblock == null) {
        break missingId;
      }

      id = R.id.btn_change_product;
      RoundTextView btnChangeProduct = rootView.findViewById(id);
      if (btnChangeProduct == null) {
        break missingId;
      }

      id = R.id.btn_getinvoice_ftth;
      RoundTextView btnGetinvoiceFtth = rootView.findViewById(id);
      if (btnGetinvoiceFtth == null) {
        break missingId;
      }

      // This id comes from com.ralvario.bradavio.R, not the selfcare R. The layout must carry the
      // view under that id.
      id = com.ralvario.bradavio.R.id.btn_payment;
      RoundTextView btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      // The root itself serves as consLayoutFTTHPayment without any lookup. A root of any other
      // type makes this cast throw ClassCastException rather than the missing-view error.
      ConstraintLayout consLayoutFTTHPayment = (ConstraintLayout) rootView;

      id = R.id.linearAccount;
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

      id = R.id.linearProductCode;
      LinearLayout linearProductCode = rootView.findViewById(id);
      if (linearProductCode == null) {
        break missingId;
      }

      id = R.id.linearRemainDay;
      LinearLayout linearRemainDay = rootView.findViewById(id);
      if (linearRemainDay == null) {
        break missingId;
      }

      id = R.id.linearRemainDebit;
      LinearLayout linearRemainDebit = rootView.findViewById(id);
      if (linearRemainDebit == null) {
        break missingId;
      }

      // tvAccount, tvAddress and tvName are also looked up by bradavio ids.
      id = com.ralvario.bradavio.R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactMobile;
      TextView tvContactMobile = rootView.findViewById(id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tvContractNo;
      TextView tvContractNo = rootView.findViewById(id);
      if (tvContractNo == null) {
        break missingId;
      }

      id = R.id.tvIDNo;
      TextView tvIDNo = rootView.findViewById(id);
      if (tvIDNo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = rootView.findViewById(id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvRemainDay;
      TextView tvRemainDay = rootView.findViewById(id);
      if (tvRemainDay == null) {
        break missingId;
      }

      id = R.id.tvRemainDebit;
      TextView tvRemainDebit = rootView.findViewById(id);
      if (tvRemainDebit == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. For example, if both tvName and
      // view_list are absent, the message names only tvName.
      id = R.id.view_list;
      LinearLayout viewList = rootView.findViewById(id);
      if (viewList == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have found a view. The same root object is passed both
      // as rootView and as consLayoutFTTHPayment.
      return new ItemFtthPaymentBinding((ConstraintLayout) rootView, btnBlockUnblock,
          btnChangeProduct, btnGetinvoiceFtth, btnPayment, consLayoutFTTHPayment, linearAccount,
          linearAddress, linearContactMobile, linearContractNo, linearIDNo, linearName,
          linearProductCode, linearRemainDay, linearRemainDebit, tvAccount, tvAddress,
          tvContactMobile, tvContractNo, tvIDNo, tvName, tvProductCode, tvRemainDay, tvRemainDebit,
          viewList);
    }
    // getResourceName gives the full package:type/entry form. A missing linearAddress, for
    // example, yields a message ending in id/linearAddress. Throwing here, rather than returning
    // null, keeps every field of a constructed binding non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
