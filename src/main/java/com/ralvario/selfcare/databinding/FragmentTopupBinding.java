/*
 * Binds the fragment_topup layout into one object with a public final field for each of its
 * thirty-one required views. These views are three text inputs, six round preset labels, two radio
 * buttons, a pay button, three guidelines, and the labels and containers around them. Both inflate
 * methods create the layout and defer to bind. bind looks up every view below the ConstraintLayout
 * root, stopping at the first that is missing, and only then calls the private constructor. After
 * that the object holds no other state; getRoot returns the root, while the nested scroll view is
 * just one more child field.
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

public final class FragmentTopupBinding implements ViewBinding {
  /**
   * The outermost view passed to bind; unlike the child views it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnPayNow;

  @NonNull
  public final AppCompatEditText editAmount;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatEditText editPinCode;

  /**
   * Guideline views position other views inside a ConstraintLayout and draw nothing, yet all three
   * are still required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineV33;

  @NonNull
  public final Guideline guidelineV50;

  @NonNull
  public final Guideline guidelineV67;

  @NonNull
  public final AppCompatImageView ivChooseContact;

  @NonNull
  public final AppCompatTextView labelAmount;

  /**
   * labelAmount1 to labelAmount6 are six separate fields of the same type rather than an array, so
   * code that handles them as a group must name each one.
   */
  @NonNull
  public final RoundTextView labelAmount1;

  @NonNull
  public final RoundTextView labelAmount2;

  @NonNull
  public final RoundTextView labelAmount3;

  @NonNull
  public final RoundTextView labelAmount4;

  @NonNull
  public final RoundTextView labelAmount5;

  @NonNull
  public final RoundTextView labelAmount6;

  @NonNull
  public final AppCompatTextView labelBalance;

  @NonNull
  public final AppCompatTextView labelPaymentMethod;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final AppCompatTextView labelPinCode;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final LinearLayoutCompat layoutBalance;

  @NonNull
  public final RoundLinearLayout layoutInputAmount;

  @NonNull
  public final RoundLinearLayout layoutInputPhoneNumber;

  @NonNull
  public final RoundLinearLayout layoutInputPinCode;

  @NonNull
  public final ConstraintLayout layoutLabelAmount;

  /**
   * The two radio buttons are bound one by one; nothing in this class links them, so which one is
   * checked is left to the layout and to callers.
   */
  @NonNull
  public final AppCompatRadioButton rbAccountBalance;

  @NonNull
  public final AppCompatRadioButton rbEmola;

  /**
   * A scrolling container inside the root, separate from rootView; views nested inside it are
   * still found by the same findViewById calls, because that search covers all descendants of
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind after every view is checked. Arguments are
   * positional, and neighbours share types (three edit fields, three guidelines, six round
   * labels), so a swapped argument here or in the call in bind still compiles but binds the wrong
   * view.
   */
  private FragmentTopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnPayNow,
      @NonNull AppCompatEditText editAmount, @NonNull AppCompatEditText editPhoneNumber,
      @NonNull AppCompatEditText editPinCode, @NonNull Guideline guidelineV33,
      @NonNull Guideline guidelineV50, @NonNull Guideline guidelineV67,
      @NonNull AppCompatImageView ivChooseContact, @NonNull AppCompatTextView labelAmount,
      @NonNull RoundTextView labelAmount1, @NonNull RoundTextView labelAmount2,
      @NonNull RoundTextView labelAmount3, @NonNull RoundTextView labelAmount4,
      @NonNull RoundTextView labelAmount5, @NonNull RoundTextView labelAmount6,
      @NonNull AppCompatTextView labelBalance, @NonNull AppCompatTextView labelPaymentMethod,
      @NonNull AppCompatTextView labelPhoneNumber, @NonNull AppCompatTextView labelPinCode,
      @NonNull ConstraintLayout layoutActionBar, @NonNull LinearLayoutCompat layoutBalance,
      @NonNull RoundLinearLayout layoutInputAmount,
      @NonNull RoundLinearLayout layoutInputPhoneNumber,
      @NonNull RoundLinearLayout layoutInputPinCode, @NonNull ConstraintLayout layoutLabelAmount,
      @NonNull AppCompatRadioButton rbAccountBalance, @NonNull AppCompatRadioButton rbEmola,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPayNow = btnPayNow;
    this.editAmount = editAmount;
    this.editPhoneNumber = editPhoneNumber;
    this.editPinCode = editPinCode;
    this.guidelineV33 = guidelineV33;
    this.guidelineV50 = guidelineV50;
    this.guidelineV67 = guidelineV67;
    this.ivChooseContact = ivChooseContact;
    this.labelAmount = labelAmount;
    this.labelAmount1 = labelAmount1;
    this.labelAmount2 = labelAmount2;
    this.labelAmount3 = labelAmount3;
    this.labelAmount4 = labelAmount4;
    this.labelAmount5 = labelAmount5;
    this.labelAmount6 = labelAmount6;
    this.labelBalance = labelBalance;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelPinCode = labelPinCode;
    this.layoutActionBar = layoutActionBar;
    this.layoutBalance = layoutBalance;
    this.layoutInputAmount = layoutInputAmount;
    this.layoutInputPhoneNumber = layoutInputPhoneNumber;
    this.layoutInputPinCode = layoutInputPinCode;
    this.layoutLabelAmount = layoutLabelAmount;
    this.rbAccountBalance = rbAccountBalance;
    this.rbEmola = rbEmola;
    this.scrollView = scrollView;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding the view happens in one place below; passing
    // parent still lets the inflater size the root for it. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // break missingId jumps past the return to the failure code below, with id still set to the
    // view that was not found. The label shares its name with the String declared after the block,
    // which Java allows because labels and variables are kept apart.
    missingId: {
      // Ids come from two R classes. Most are from com.ralvario.bradavio.R, while the guidelines,
      // label_balance, label_payment_method and layout_balance use this module's R. Each id must
      // still match a view inside fragment_topup.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and all of its descendants, so a view with the same id
      // outside this hierarchy is never found.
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
      AppCompatEditText editAmount = rootView.findViewById(id);
      if (editAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_phone_number;
      AppCompatEditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_pin_code;
      AppCompatEditText editPinCode = rootView.findViewById(id);
      if (editPinCode == null) {
        break missingId;
      }

      id = R.id.guideline_v33;
      Guideline guidelineV33 = rootView.findViewById(id);
      if (guidelineV33 == null) {
        break missingId;
      }

      // Example: if guideline_v50 is dropped from the layout, the five input and button lookups
      // and guideline_v33 succeed, this one returns null, id stays R.id.guideline_v50, and the
      // exception names that id.
      id = R.id.guideline_v50;
      Guideline guidelineV50 = rootView.findViewById(id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.guideline_v67;
      Guideline guidelineV67 = rootView.findViewById(id);
      if (guidelineV67 == null) {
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

      // The six preset labels are checked in numeric order, so a layout that defines only five of
      // them fails at label_amount_6.
      id = com.ralvario.bradavio.R.id.label_amount_1;
      RoundTextView labelAmount1 = rootView.findViewById(id);
      if (labelAmount1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount_2;
      RoundTextView labelAmount2 = rootView.findViewById(id);
      if (labelAmount2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount_3;
      RoundTextView labelAmount3 = rootView.findViewById(id);
      if (labelAmount3 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount_4;
      RoundTextView labelAmount4 = rootView.findViewById(id);
      if (labelAmount4 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount_5;
      RoundTextView labelAmount5 = rootView.findViewById(id);
      if (labelAmount5 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount_6;
      RoundTextView labelAmount6 = rootView.findViewById(id);
      if (labelAmount6 == null) {
        break missingId;
      }

      id = R.id.label_balance;
      AppCompatTextView labelBalance = rootView.findViewById(id);
      if (labelBalance == null) {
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

      id = com.ralvario.bradavio.R.id.label_pin_code;
      AppCompatTextView labelPinCode = rootView.findViewById(id);
      if (labelPinCode == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayoutCompat layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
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

      id = com.ralvario.bradavio.R.id.layout_input_pin_code;
      RoundLinearLayout layoutInputPinCode = rootView.findViewById(id);
      if (layoutInputPinCode == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_label_amount;
      ConstraintLayout layoutLabelAmount = rootView.findViewById(id);
      if (layoutLabelAmount == null) {
        break missingId;
      }

      // Each radio button is checked separately; if both are missing, only rb_account_balance is
      // reported, since it comes first.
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

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_balance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The cast requires the layout's
      // root to be a ConstraintLayout; any other root throws ClassCastException rather than the
      // missing-view error.
      return new FragmentTopupBinding((ConstraintLayout) rootView, btnBack, btnPayNow, editAmount,
          editPhoneNumber, editPinCode, guidelineV33, guidelineV50, guidelineV67, ivChooseContact,
          labelAmount, labelAmount1, labelAmount2, labelAmount3, labelAmount4, labelAmount5,
          labelAmount6, labelBalance, labelPaymentMethod, labelPhoneNumber, labelPinCode,
          layoutActionBar, layoutBalance, layoutInputAmount, layoutInputPhoneNumber,
          layoutInputPinCode, layoutLabelAmount, rbAccountBalance, rbEmola, scrollView, tvBalance,
          tvTitle);
    }
    // getResourceName turns id into its full package:type/entry name, so a missing title gives a
    // name ending in id/tv_title. If the id cannot be resolved, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
