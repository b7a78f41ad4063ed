/*
 * Binds the payment screen's layout to typed view references. inflate builds the view tree from
 * fragment_payment_fbb, optionally adds it to a parent, and passes it to bind. bind looks up
 * twenty-one required child views by id and builds one immutable holder from them. If any of those
 * views is missing, bind throws instead of returning a partly filled holder, so every field of a
 * constructed instance refers to a real view. Callers reach the views through the public final
 * fields and reach the top-level view through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads end in
 * bind.
 */
public final class FragmentPaymentFbbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding contract requires; it is the same
   * object that was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnPayment;

  @NonNull
  public final RoundTextView btnSearch;

  @NonNull
  public final AppCompatEditText editAmount;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatTextView labelCustomerInformation;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final LinearLayoutCompat layoutPayment;

  @NonNull
  public final LinearLayoutCompat layoutPaymentInfo;

  @NonNull
  public final RoundLinearLayout layoutSpinnerAccount;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final AppCompatTextView tvAdjustValue;

  @NonNull
  public final AppCompatTextView tvBillingPeriod;

  @NonNull
  public final AppCompatTextView tvDebitAge;

  @NonNull
  public final AppCompatTextView tvPayValue;

  @NonNull
  public final AppCompatTextView tvRemainMoney;

  @NonNull
  public final AppCompatTextView tvStartDebit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalRemainDebit;

  /**
   * Only bind calls this, and only after checking every argument for null. The argument order must
   * match that call: many parameters share the AppCompatTextView type, so swapping two of them
   * would compile but bind the wrong views to the fields.
   */
  private FragmentPaymentFbbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnPayment,
      @NonNull RoundTextView btnSearch, @NonNull AppCompatEditText editAmount,
      @NonNull AppCompatEditText editPhoneNumber,
      @NonNull AppCompatTextView labelCustomerInformation,
      @NonNull ConstraintLayout layoutActionBar, @NonNull LinearLayoutCompat layoutPayment,
      @NonNull LinearLayoutCompat layoutPaymentInfo,
      @NonNull RoundLinearLayout layoutSpinnerAccount, @NonNull MultipleStatusView multiStatusView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSpinner spinnerAccount,
      @NonNull AppCompatTextView tvAdjustValue, @NonNull AppCompatTextView tvBillingPeriod,
      @NonNull AppCompatTextView tvDebitAge, @NonNull AppCompatTextView tvPayValue,
      @NonNull AppCompatTextView tvRemainMoney, @NonNull AppCompatTextView tvStartDebit,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalRemainDebit) {
    // These are plain reference assignments with no setup. Each field is the very view found in
    // the inflated tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPayment = btnPayment;
    this.btnSearch = btnSearch;
    this.editAmount = editAmount;
    this.editPhoneNumber = editPhoneNumber;
    this.labelCustomerInformation = labelCustomerInformation;
    this.layoutActionBar = layoutActionBar;
    this.layoutPayment = layoutPayment;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.layoutSpinnerAccount = layoutSpinnerAccount;
    this.multiStatusView = multiStatusView;
    this.scrollView = scrollView;
    this.spinnerAccount = spinnerAccount;
    this.tvAdjustValue = tvAdjustValue;
    this.tvBillingPeriod = tvBillingPeriod;
    this.tvDebitAge = tvDebitAge;
    this.tvPayValue = tvPayValue;
    this.tvRemainMoney = tvRemainMoney;
    this.tvStartDebit = tvStartDebit;
    this.tvTitle = tvTitle;
    this.tvTotalRemainDebit = tvTotalRemainDebit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout params against a container, and
   * the view is not attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentPaymentFbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view. Attaching is done separately below because inflating with
    // attachToRoot true returns the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_payment_fbb, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // The id checks in bind run after any attachment. If one of them fails, the root stays added
    // to parent.
    return bind(root);
  }

  /**
   * bind also accepts a view inflated elsewhere. rootView must itself be a ConstraintLayout, or
   * the cast at construction throws ClassCastException. Each findViewById result is cast to its
   * declared type, so an id that sits on a different widget class fails with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public static FragmentPaymentFbbBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit: any break skips the constructor call and falls through
    // to the throw after it. Lookups run in field order, so only the first missing view is
    // reported. For example, if tv_debit_age is absent, id still holds its id when control leaves
    // the block, and the lookups from tv_pay_value onward never run.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_payment;
      RoundTextView btnPayment = rootView.findViewById(com.ralvario.bradavio.R.id.btn_payment);
      if (btnPayment == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_search;
      RoundTextView btnSearch = rootView.findViewById(com.ralvario.bradavio.R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_amount;
      AppCompatEditText editAmount = rootView.findViewById(com.ralvario.bradavio.R.id.edit_amount);
      if (editAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_phone_number;
      AppCompatEditText editPhoneNumber = rootView.findViewById(com.ralvario.bradavio.R.id.edit_phone_number);
      if (editPhoneNumber == null) {
        break missingId;
      }

      // This id comes from the selfcare R class, while the others here come from the bradavio R
      // class. Moving the id between modules means changing which R is referenced, here and in the
      // id assignment above.
      id = R.id.label_customer_information;
      AppCompatTextView labelCustomerInformation = rootView.findViewById(R.id.label_customer_information);
      if (labelCustomerInformation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_payment;
      LinearLayoutCompat layoutPayment = rootView.findViewById(com.ralvario.bradavio.R.id.layout_payment);
      if (layoutPayment == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_payment_info;
      LinearLayoutCompat layoutPaymentInfo = rootView.findViewById(com.ralvario.bradavio.R.id.layout_payment_info);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_spinner_account;
      RoundLinearLayout layoutSpinnerAccount = rootView.findViewById(com.ralvario.bradavio.R.id.layout_spinner_account);
      if (layoutSpinnerAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(com.ralvario.bradavio.R.id.multi_status_view);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(com.ralvario.bradavio.R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_account;
      AppCompatSpinner spinnerAccount = rootView.findViewById(com.ralvario.bradavio.R.id.spinner_account);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_adjust_value;
      AppCompatTextView tvAdjustValue = rootView.findViewById(com.ralvario.bradavio.R.id.tv_adjust_value);
      if (tvAdjustValue == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_billing_period;
      AppCompatTextView tvBillingPeriod = rootView.findViewById(com.ralvario.bradavio.R.id.tv_billing_period);
      if (tvBillingPeriod == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_debit_age;
      AppCompatTextView tvDebitAge = rootView.findViewById(com.ralvario.bradavio.R.id.tv_debit_age);
      if (tvDebitAge == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_pay_value;
      AppCompatTextView tvPayValue = rootView.findViewById(com.ralvario.bradavio.R.id.tv_pay_value);
      if (tvPayValue == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_remain_money;
      AppCompatTextView tvRemainMoney = rootView.findViewById(com.ralvario.bradavio.R.id.tv_remain_money);
      if (tvRemainMoney == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_start_debit;
      AppCompatTextView tvStartDebit = rootView.findViewById(com.ralvario.bradavio.R.id.tv_start_debit);
      if (tvStartDebit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_total_remain_debit;
      AppCompatTextView tvTotalRemainDebit = rootView.findViewById(com.ralvario.bradavio.R.id.tv_total_remain_debit);
      if (tvTotalRemainDebit == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. Returning here is what skips the
      // throw below.
      return new FragmentPaymentFbbBinding((ConstraintLayout) rootView, btnBack, btnPayment,
          btnSearch, editAmount, editPhoneNumber, labelCustomerInformation, layoutActionBar,
          layoutPayment, layoutPaymentInfo, layoutSpinnerAccount, multiStatusView, scrollView,
          spinnerAccount, tvAdjustValue, tvBillingPeriod, tvDebitAge, tvPayValue, tvRemainMoney,
          tvStartDebit, tvTitle, tvTotalRemainDebit);
    }
    // id holds the id of the lookup that failed. getResourceName turns it into its full
    // package:type/entry name and throws Resources.NotFoundException if the id has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, so a missing tv_title ends in
    // id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
