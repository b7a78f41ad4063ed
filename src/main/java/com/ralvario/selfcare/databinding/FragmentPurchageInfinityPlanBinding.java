/*
 * Binds the views of the fragment_purchage_infinity_plan layout, whose root must be a
 * ConstraintLayout, and exposes them as final fields. Either inflate overload inflates the layout
 * and passes its root to bind, which a caller can also use directly on an already inflated root.
 * bind looks up thirty-one views in a fixed order, drawing ids from both this module's R and
 * com.ralvario.bradavio.R. It either returns a binding that holds every one of them or stops at
 * the first absent view and throws NullPointerException naming that view's id.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * Apart from the root, each field refers to a child view that bind has found. The binding holds no
 * other state and does nothing to the views, leaving their text, listeners and visibility to
 * whoever uses them.
 */
public final class FragmentPurchageInfinityPlanBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnPayNow;

  /**
   * The view with edit_amount must be an AppCompatTextView or a subclass of it; a view of another
   * class with that id makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView editAmount;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  /**
   * A Guideline only positions other children inside a ConstraintLayout, but bind still needs a
   * view with guideline_v50 to be present, or it throws like any other missing view.
   */
  @NonNull
  public final Guideline guidelineV50;

  @NonNull
  public final AppCompatImageView ivChooseContact;

  @NonNull
  public final AppCompatTextView labelAmount;

  @NonNull
  public final AppCompatTextView labelDiscount;

  @NonNull
  public final RoundTextView labelFinalData;

  @NonNull
  public final RoundTextView labelFinalDay;

  @NonNull
  public final RoundTextView labelFinalSms;

  @NonNull
  public final RoundTextView labelFinalVoice;

  @NonNull
  public final AppCompatTextView labelPackageSummary;

  @NonNull
  public final AppCompatTextView labelPaymentMethod;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final AppCompatTextView labelTotal;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final LinearLayoutCompat layoutDiscount;

  @NonNull
  public final LinearLayoutCompat layoutFinal;

  @NonNull
  public final RoundLinearLayout layoutInputAmount;

  @NonNull
  public final RoundLinearLayout layoutInputPhoneNumber;

  @NonNull
  public final LinearLayoutCompat layoutPackageSummary;

  @NonNull
  public final LinearLayoutCompat layoutSummary;

  @NonNull
  public final LinearLayoutCompat layoutTotal;

  /**
   * Only references are held for rbAccountBalance and rbEmola; the binding sets no checked state
   * or listeners on either radio button.
   */
  @NonNull
  public final AppCompatRadioButton rbAccountBalance;

  @NonNull
  public final AppCompatRadioButton rbEmola;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Stores each argument unchanged in the field of the same name. Adding or removing a view means
   * changing the field list, this signature, these assignments and the call at the end of bind
   * together, keeping one order.
   */
  private FragmentPurchageInfinityPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnPayNow,
      @NonNull AppCompatTextView editAmount, @NonNull AppCompatEditText editPhoneNumber,
      @NonNull Guideline guidelineV50, @NonNull AppCompatImageView ivChooseContact,
      @NonNull AppCompatTextView labelAmount, @NonNull AppCompatTextView labelDiscount,
      @NonNull RoundTextView labelFinalData, @NonNull RoundTextView labelFinalDay,
      @NonNull RoundTextView labelFinalSms, @NonNull RoundTextView labelFinalVoice,
      @NonNull AppCompatTextView labelPackageSummary,
      @NonNull AppCompatTextView labelPaymentMethod, @NonNull AppCompatTextView labelPhoneNumber,
      @NonNull AppCompatTextView labelTotal, @NonNull ConstraintLayout layoutActionBar,
      @NonNull LinearLayoutCompat layoutDiscount, @NonNull LinearLayoutCompat layoutFinal,
      @NonNull RoundLinearLayout layoutInputAmount,
      @NonNull RoundLinearLayout layoutInputPhoneNumber,
      @NonNull LinearLayoutCompat layoutPackageSummary,
      @NonNull LinearLayoutCompat layoutSummary, @NonNull LinearLayoutCompat layoutTotal,
      @NonNull AppCompatRadioButton rbAccountBalance,
      @NonNull AppCompatRadioButton rbEmola, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvSummary,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPayNow = btnPayNow;
    this.editAmount = editAmount;
    this.editPhoneNumber = editPhoneNumber;
    this.guidelineV50 = guidelineV50;
    this.ivChooseContact = ivChooseContact;
    this.labelAmount = labelAmount;
    this.labelDiscount = labelDiscount;
    this.labelFinalData = labelFinalData;
    this.labelFinalDay = labelFinalDay;
    this.labelFinalSms = labelFinalSms;
    this.labelFinalVoice = labelFinalVoice;
    this.labelPackageSummary = labelPackageSummary;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelTotal = labelTotal;
    this.layoutActionBar = layoutActionBar;
    this.layoutDiscount = layoutDiscount;
    this.layoutFinal = layoutFinal;
    this.layoutInputAmount = layoutInputAmount;
    this.layoutInputPhoneNumber = layoutInputPhoneNumber;
    this.layoutPackageSummary = layoutPackageSummary;
    this.layoutSummary = layoutSummary;
    this.layoutTotal = layoutTotal;
    this.rbAccountBalance = rbAccountBalance;
    this.rbEmola = rbEmola;
    this.scrollView = scrollView;
    this.tvDiscount = tvDiscount;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the view given to bind, the outermost view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without layout params from any
   * container and stays detached.
   */
  @NonNull
  public static FragmentPurchageInfinityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchageInfinityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets the inflater build the root's layout params from
    // parent without attaching it. Any attaching then happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_purchage_infinity_plan, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but with attachToParent true a null parent throws
      // NullPointerException here, before any view is looked up.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, an attached root stays in parent
    // even though an exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchageInfinityPlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Only the first missing view is reported, and each later lookup is skipped. For example, if
    // every view up to label_final_voice exists but label_package_summary does not, the block
    // exits with id holding R.id.label_package_summary, and label_payment_method and the
    // twenty-one views after it are never looked up.
    missingId: {
      // Ids come from both com.ralvario.bradavio.R and this module's R. The layout must use exactly
      // the id named at each step, because a view with the same name from the other R class is not
      // found.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and all its descendants, and its generic result is cast to
      // the declared type. A view that carries the right id but an unrelated class throws
      // ClassCastException at this assignment instead of breaking out.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_pay_now;
      RoundTextView btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_amount;
      AppCompatTextView editAmount = rootView.findViewById(id);
      if (editAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_phone_number;
      AppCompatEditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      // Taken from this module's R, unlike every id before it; a guideline carrying a same-named
      // id from the other R class is not found.
      id = R.id.guideline_v50;
      Guideline guidelineV50 = rootView.findViewById(id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_choose_contact;
      AppCompatImageView ivChooseContact = rootView.findViewById(id);
      if (ivChooseContact == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount;
      AppCompatTextView labelAmount = rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_discount;
      AppCompatTextView labelDiscount = rootView.findViewById(id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_final_data;
      RoundTextView labelFinalData = rootView.findViewById(id);
      if (labelFinalData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_final_day;
      RoundTextView labelFinalDay = rootView.findViewById(id);
      if (labelFinalDay == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_final_sms;
      RoundTextView labelFinalSms = rootView.findViewById(id);
      if (labelFinalSms == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_final_voice;
      RoundTextView labelFinalVoice = rootView.findViewById(id);
      if (labelFinalVoice == null) {
        break missingId;
      }

      id = R.id.label_package_summary;
      AppCompatTextView labelPackageSummary = rootView.findViewById(id);
      if (labelPackageSummary == null) {
        break missingId;
      }

      id = R.id.label_payment_method;
      AppCompatTextView labelPaymentMethod = rootView.findViewById(id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_phone_number;
      AppCompatTextView labelPhoneNumber = rootView.findViewById(id);
      if (labelPhoneNumber == null) {
        break missingId;
      }

      id = R.id.label_total;
      AppCompatTextView labelTotal = rootView.findViewById(id);
      if (labelTotal == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_discount;
      LinearLayoutCompat layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_final;
      LinearLayoutCompat layoutFinal = rootView.findViewById(id);
      if (layoutFinal == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_amount;
      RoundLinearLayout layoutInputAmount = rootView.findViewById(id);
      if (layoutInputAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_phone_number;
      RoundLinearLayout layoutInputPhoneNumber = rootView.findViewById(id);
      if (layoutInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_package_summary;
      LinearLayoutCompat layoutPackageSummary = rootView.findViewById(id);
      if (layoutPackageSummary == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayoutCompat layoutSummary = rootView.findViewById(id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_total;
      LinearLayoutCompat layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_account_balance;
      AppCompatRadioButton rbAccountBalance = rootView.findViewById(id);
      if (rbAccountBalance == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_emola;
      AppCompatRadioButton rbEmola = rootView.findViewById(id);
      if (rbEmola == null) {
        break missingId;
      }

      // A NestedScrollView can hold only one direct child, so views looked up after this one may
      // sit inside it; findViewById still finds them, because the search covers all descendants of
      // rootView.
      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_discount;
      AppCompatTextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_summary;
      AppCompatTextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_total;
      AppCompatTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // This cast needs the view passed to bind to be a ConstraintLayout itself, not just to
      // contain one; otherwise ClassCastException is thrown after all thirty-one lookups have
      // succeeded.
      return new FragmentPurchageInfinityPlanBinding((ConstraintLayout) rootView, btnBack, btnPayNow,
          editAmount, editPhoneNumber, guidelineV50, ivChooseContact, labelAmount, labelDiscount,
          labelFinalData, labelFinalDay, labelFinalSms, labelFinalVoice, labelPackageSummary,
          labelPaymentMethod, labelPhoneNumber, labelTotal, layoutActionBar, layoutDiscount,
          layoutFinal, layoutInputAmount, layoutInputPhoneNumber, layoutPackageSummary,
          layoutSummary, layoutTotal, rbAccountBalance, rbEmola, scrollView, tvDiscount, tvSummary,
          tvTitle, tvTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // package:type/entry name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning a binding
    // with a null field, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
