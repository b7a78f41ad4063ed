/*
 * Binds the fragment_purchase_product layout to typed view fields: inflate loads the layout, bind
 * finds each required child by id under the root, and the private constructor stores the views in
 * public final fields, with the root kept behind getRoot. Both inflate overloads lead into bind,
 * so a binding always comes from one tree searched in a single pass. bind stops at the first id it
 * cannot find and throws a NullPointerException naming that id, so a binding never exists with a
 * field left unset. The object holds no other state, and each successful call to inflate or bind
 * builds a new instance.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * Implements ViewBinding so callers can reach the layout generically through getRoot. Instances
 * come only from the static factories, because the constructor is private.
 */
public final class FragmentPurchaseProductBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and handed out only through getRoot. bind casts
   * the view it is given to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a view that bind
   * found under the root. Callers can use it without a null check for as long as the binding
   * exists.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnOther;

  @NonNull
  public final RoundTextView btnPayNow;

  @NonNull
  public final RoundTextView btnRecommend;

  @NonNull
  public final ConstraintLayout desc2;

  @NonNull
  public final AppCompatEditText editAmount;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatEditText editTimes;

  @NonNull
  public final RadioGroup groupChooseTimes;

  /**
   * As with every field, the declared type must be the class the layout creates under this id, or
   * a supertype of it. If the layout uses another class, the assignment in bind throws a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final Guideline guidelineV50;

  @NonNull
  public final AppCompatImageView ivChooseContact;

  @NonNull
  public final AppCompatTextView labelAmount;

  @NonNull
  public final AppCompatTextView labelPaymentMethod;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutBalance;

  @NonNull
  public final ConstraintLayout layoutDesc1;

  /**
   * These three fields use the roundview widget classes. bind treats them like any framework view,
   * so the layout must inflate that class or a subclass under each id.
   */
  @NonNull
  public final RoundLinearLayout layoutInputAmount;

  @NonNull
  public final RoundLinearLayout layoutInputPhoneNumber;

  @NonNull
  public final RoundLinearLayout layoutInputTimes;

  /**
   * Declared as LinearLayoutCompat, not the framework LinearLayout used by the ln fields. Changing
   * the tag in the layout means changing this type, the constructor parameter and the local in
   * bind together.
   */
  @NonNull
  public final LinearLayoutCompat layoutPurchaseTimePrepaid;

  @NonNull
  public final LinearLayout lnBalance;

  @NonNull
  public final LinearLayout lnCheckBox;

  @NonNull
  public final LinearLayout lnCheckBox2;

  @NonNull
  public final LinearLayout lnCheckTvAutoRenew;

  @NonNull
  public final LinearLayout lnCheckTvDesc;

  @NonNull
  public final LinearLayout lnCheckTvDesc2;

  @NonNull
  public final LinearLayout lnCheckWvAutoRenew;

  @NonNull
  public final LinearLayout lnCheckWvDesc;

  @NonNull
  public final LinearLayout lnCheckWvDesc2;

  @NonNull
  public final AppCompatTextView prepaidInputTitle;

  @NonNull
  public final AppCompatTextView prepaidTitle;

  @NonNull
  public final RadioGroup radioGroupCheckAutoRenew;

  @NonNull
  public final AppCompatRadioButton rbAccountBalance;

  /**
   * rbAutoRenew and rbOneTime are plain framework RadioButtons, while the other radio buttons are
   * AppCompatRadioButton. The assignment in bind checks each one against its own declared class.
   */
  @NonNull
  public final RadioButton rbAutoRenew;

  @NonNull
  public final AppCompatRadioButton rbEmola;

  @NonNull
  public final AppCompatRadioButton rbLeft2;

  @NonNull
  public final RadioButton rbOneTime;

  @NonNull
  public final AppCompatRadioButton rbRight2;

  /**
   * The list is only located here. No adapter or layout manager is attached, so whoever uses the
   * binding must set them before items can show.
   */
  @NonNull
  public final RecyclerView recyclerViewSilverPurchase;

  @NonNull
  public final AppCompatTextView renewLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final TextView tvDescriptionAccountBalance;

  @NonNull
  public final TextView tvDescriptionAccountBalance2;

  @NonNull
  public final TextView tvDescriptionAutoRenew;

  @NonNull
  public final TextView tvDescriptionEmola;

  @NonNull
  public final TextView tvDescriptionEmola2;

  @NonNull
  public final TextView tvDescriptionOneTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The WebViews are looked up like any other view. bind applies no settings and loads no content
   * into them, so configuring them is left to the code that holds the binding.
   */
  @NonNull
  public final WebView webViewDescriptionAccountBalance;

  @NonNull
  public final WebView webViewDescriptionAccountBalance2;

  @NonNull
  public final WebView webViewDescriptionAutoRenew;

  @NonNull
  public final WebView webViewDescriptionEmola;

  @NonNull
  public final WebView webViewDescriptionEmola2;

  @NonNull
  public final WebView webViewDescriptionOneTime;

  /**
   * Private, so bind is the only path to an instance. It stores each argument without checks and
   * relies on bind to pass only views it has already found to be non-null.
   */
  private FragmentPurchaseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnOther,
      @NonNull RoundTextView btnPayNow, @NonNull RoundTextView btnRecommend,
      @NonNull ConstraintLayout desc2, @NonNull AppCompatEditText editAmount,
      @NonNull AppCompatEditText editPhoneNumber, @NonNull AppCompatEditText editTimes,
      @NonNull RadioGroup groupChooseTimes, @NonNull Guideline guidelineV50,
      @NonNull AppCompatImageView ivChooseContact, @NonNull AppCompatTextView labelAmount,
      @NonNull AppCompatTextView labelPaymentMethod, @NonNull AppCompatTextView labelPhoneNumber,
      @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutBalance,
      @NonNull ConstraintLayout layoutDesc1, @NonNull RoundLinearLayout layoutInputAmount,
      @NonNull RoundLinearLayout layoutInputPhoneNumber,
      @NonNull RoundLinearLayout layoutInputTimes,
      @NonNull LinearLayoutCompat layoutPurchaseTimePrepaid, @NonNull LinearLayout lnBalance,
      @NonNull LinearLayout lnCheckBox, @NonNull LinearLayout lnCheckBox2,
      @NonNull LinearLayout lnCheckTvAutoRenew, @NonNull LinearLayout lnCheckTvDesc,
      @NonNull LinearLayout lnCheckTvDesc2, @NonNull LinearLayout lnCheckWvAutoRenew,
      @NonNull LinearLayout lnCheckWvDesc, @NonNull LinearLayout lnCheckWvDesc2,
      @NonNull AppCompatTextView prepaidInputTitle, @NonNull AppCompatTextView prepaidTitle,
      @NonNull RadioGroup radioGroupCheckAutoRenew,
      @NonNull AppCompatRadioButton rbAccountBalance, @NonNull RadioButton rbAutoRenew,
      @NonNull AppCompatRadioButton rbEmola, @NonNull AppCompatRadioButton rbLeft2,
      @NonNull RadioButton rbOneTime, @NonNull AppCompatRadioButton rbRight2,
      @NonNull RecyclerView recyclerViewSilverPurchase, @NonNull AppCompatTextView renewLabel,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceValue, @NonNull TextView tvDescriptionAccountBalance,
      @NonNull TextView tvDescriptionAccountBalance2, @NonNull TextView tvDescriptionAutoRenew,
      @NonNull TextView tvDescriptionEmola, @NonNull TextView tvDescriptionEmola2,
      @NonNull TextView tvDescriptionOneTime, @NonNull TextView tvNote,
      @NonNull AppCompatTextView tvPackageName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webViewDescriptionAccountBalance,
      @NonNull WebView webViewDescriptionAccountBalance2,
      @NonNull WebView webViewDescriptionAutoRenew, @NonNull WebView webViewDescriptionEmola,
      @NonNull WebView webViewDescriptionEmola2, @NonNull WebView webViewDescriptionOneTime) {
    // Parameter order must stay in step with the call at the end of bind. Many neighbouring
    // parameters share a type, so a swapped pair would still compile and silently wire the wrong
    // view to a field.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOther = btnOther;
    this.btnPayNow = btnPayNow;
    this.btnRecommend = btnRecommend;
    this.desc2 = desc2;
    this.editAmount = editAmount;
    this.editPhoneNumber = editPhoneNumber;
    this.editTimes = editTimes;
    this.groupChooseTimes = groupChooseTimes;
    this.guidelineV50 = guidelineV50;
    this.ivChooseContact = ivChooseContact;
    this.labelAmount = labelAmount;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPhoneNumber = labelPhoneNumber;
    this.layoutActionBar = layoutActionBar;
    this.layoutBalance = layoutBalance;
    this.layoutDesc1 = layoutDesc1;
    this.layoutInputAmount = layoutInputAmount;
    this.layoutInputPhoneNumber = layoutInputPhoneNumber;
    this.layoutInputTimes = layoutInputTimes;
    this.layoutPurchaseTimePrepaid = layoutPurchaseTimePrepaid;
    this.lnBalance = lnBalance;
    this.lnCheckBox = lnCheckBox;
    this.lnCheckBox2 = lnCheckBox2;
    this.lnCheckTvAutoRenew = lnCheckTvAutoRenew;
    this.lnCheckTvDesc = lnCheckTvDesc;
    this.lnCheckTvDesc2 = lnCheckTvDesc2;
    this.lnCheckWvAutoRenew = lnCheckWvAutoRenew;
    this.lnCheckWvDesc = lnCheckWvDesc;
    this.lnCheckWvDesc2 = lnCheckWvDesc2;
    this.prepaidInputTitle = prepaidInputTitle;
    this.prepaidTitle = prepaidTitle;
    this.radioGroupCheckAutoRenew = radioGroupCheckAutoRenew;
    this.rbAccountBalance = rbAccountBalance;
    this.rbAutoRenew = rbAutoRenew;
    this.rbEmola = rbEmola;
    this.rbLeft2 = rbLeft2;
    this.rbOneTime = rbOneTime;
    this.rbRight2 = rbRight2;
    this.recyclerViewSilverPurchase = recyclerViewSilverPurchase;
    this.renewLabel = renewLabel;
    this.scrollView = scrollView;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvDescriptionAccountBalance = tvDescriptionAccountBalance;
    this.tvDescriptionAccountBalance2 = tvDescriptionAccountBalance2;
    this.tvDescriptionAutoRenew = tvDescriptionAutoRenew;
    this.tvDescriptionEmola = tvDescriptionEmola;
    this.tvDescriptionEmola2 = tvDescriptionEmola2;
    this.tvDescriptionOneTime = tvDescriptionOneTime;
    this.tvNote = tvNote;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.webViewDescriptionAccountBalance = webViewDescriptionAccountBalance;
    this.webViewDescriptionAccountBalance2 = webViewDescriptionAccountBalance2;
    this.webViewDescriptionAutoRenew = webViewDescriptionAutoRenew;
    this.webViewDescriptionEmola = webViewDescriptionEmola;
    this.webViewDescriptionEmola2 = webViewDescriptionEmola2;
    this.webViewDescriptionOneTime = webViewDescriptionOneTime;
  }

  /**
   * Returns the same root view on every call. This is the view to hand to whatever displays the
   * layout; the child fields all live inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating without a parent. Because no parent is given, the root's
   * layout_ attributes have nothing to resolve against and are ignored by LayoutInflater.
   */
  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the addView branch in the full overload never
    // runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, attaches it to parent before binding. The bound root is
   * always the inflated layout itself, whether or not it was attached.
   */
  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach and adds the view separately below. With attach true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // layout's own root to search from and to cast.
    View root = inflater.inflate(R.layout.fragment_purchase_product, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent reaches addView here and
    // throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding. It looks up every required child by id beneath
   * rootView and fails on the first one that is absent; rootView itself must be the layout's
   * ConstraintLayout root.
   */
  @NonNull
  public static FragmentPurchaseProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return, so control falls
    // through to the code after it with id still holding the failing id. Example: if btn_back is
    // found but btn_other is not, id is R.id.btn_other at the break and the message names
    // btn_other. id needs no initial value, because every break follows an assignment.
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several views are absent
      // only the earliest one is reported. findViewById searches rootView and all its descendants;
      // if an id is repeated, only one of those views is bound.
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_other;
      RoundTextView btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_pay_now;
      RoundTextView btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_recommend;
      RoundTextView btnRecommend = rootView.findViewById(id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.desc_2;
      ConstraintLayout desc2 = rootView.findViewById(id);
      if (desc2 == null) {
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

      id = com.ralvario.bradavio.R.id.edit_times;
      AppCompatEditText editTimes = rootView.findViewById(id);
      if (editTimes == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.group_choose_times;
      RadioGroup groupChooseTimes = rootView.findViewById(id);
      if (groupChooseTimes == null) {
        break missingId;
      }

      // This id and a few others come from the imported R class, while the rest come from
      // com.ralvario.bradavio.R. Whichever class defines an id, the lookup only searches beneath
      // rootView, so the id must be present in the inflated layout.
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

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      ConstraintLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_desc_1;
      ConstraintLayout layoutDesc1 = rootView.findViewById(id);
      if (layoutDesc1 == null) {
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

      id = com.ralvario.bradavio.R.id.layout_input_times;
      RoundLinearLayout layoutInputTimes = rootView.findViewById(id);
      if (layoutInputTimes == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_purchase_time_prepaid;
      LinearLayoutCompat layoutPurchaseTimePrepaid = rootView.findViewById(id);
      if (layoutPurchaseTimePrepaid == null) {
        break missingId;
      }

      id = R.id.ln_balance;
      LinearLayout lnBalance = rootView.findViewById(id);
      if (lnBalance == null) {
        break missingId;
      }

      id = R.id.ln_check_box;
      LinearLayout lnCheckBox = rootView.findViewById(id);
      if (lnCheckBox == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_check_box_2;
      LinearLayout lnCheckBox2 = rootView.findViewById(id);
      if (lnCheckBox2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_check_tv_auto_renew;
      LinearLayout lnCheckTvAutoRenew = rootView.findViewById(id);
      if (lnCheckTvAutoRenew == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_check_tv_desc;
      LinearLayout lnCheckTvDesc = rootView.findViewById(id);
      if (lnCheckTvDesc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_check_tv_desc_2;
      LinearLayout lnCheckTvDesc2 = rootView.findViewById(id);
      if (lnCheckTvDesc2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_check_wv_auto_renew;
      LinearLayout lnCheckWvAutoRenew = rootView.findViewById(id);
      if (lnCheckWvAutoRenew == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_check_wv_desc;
      LinearLayout lnCheckWvDesc = rootView.findViewById(id);
      if (lnCheckWvDesc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_check_wv_desc_2;
      LinearLayout lnCheckWvDesc2 = rootView.findViewById(id);
      if (lnCheckWvDesc2 == null) {
        break missingId;
      }

      id = R.id.prepaid_input_title;
      AppCompatTextView prepaidInputTitle = rootView.findViewById(id);
      if (prepaidInputTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.prepaid_title;
      AppCompatTextView prepaidTitle = rootView.findViewById(id);
      if (prepaidTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.radio_group_check_auto_renew;
      RadioGroup radioGroupCheckAutoRenew = rootView.findViewById(id);
      if (radioGroupCheckAutoRenew == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_account_balance;
      AppCompatRadioButton rbAccountBalance = rootView.findViewById(id);
      if (rbAccountBalance == null) {
        break missingId;
      }

      // The generic findViewById result is cast to RadioButton when it is assigned. A view of an
      // unrelated class under this id fails at this line with a ClassCastException rather than
      // through the missing-id path.
      id = com.ralvario.bradavio.R.id.rb_auto_renew;
      RadioButton rbAutoRenew = rootView.findViewById(id);
      if (rbAutoRenew == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_emola;
      AppCompatRadioButton rbEmola = rootView.findViewById(id);
      if (rbEmola == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_left_2;
      AppCompatRadioButton rbLeft2 = rootView.findViewById(id);
      if (rbLeft2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_one_time;
      RadioButton rbOneTime = rootView.findViewById(id);
      if (rbOneTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_right_2;
      AppCompatRadioButton rbRight2 = rootView.findViewById(id);
      if (rbRight2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view_silver_purchase;
      RecyclerView recyclerViewSilverPurchase = rootView.findViewById(id);
      if (recyclerViewSilverPurchase == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.renew_label;
      AppCompatTextView renewLabel = rootView.findViewById(id);
      if (renewLabel == null) {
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

      id = com.ralvario.bradavio.R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = rootView.findViewById(id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description_account_balance;
      TextView tvDescriptionAccountBalance = rootView.findViewById(id);
      if (tvDescriptionAccountBalance == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description_account_balance_2;
      TextView tvDescriptionAccountBalance2 = rootView.findViewById(id);
      if (tvDescriptionAccountBalance2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description_auto_renew;
      TextView tvDescriptionAutoRenew = rootView.findViewById(id);
      if (tvDescriptionAutoRenew == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description_emola;
      TextView tvDescriptionEmola = rootView.findViewById(id);
      if (tvDescriptionEmola == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description_emola_2;
      TextView tvDescriptionEmola2 = rootView.findViewById(id);
      if (tvDescriptionEmola2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description_one_time;
      TextView tvDescriptionOneTime = rootView.findViewById(id);
      if (tvDescriptionOneTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_package_name;
      AppCompatTextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view_description_account_balance;
      WebView webViewDescriptionAccountBalance = rootView.findViewById(id);
      if (webViewDescriptionAccountBalance == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view_description_account_balance_2;
      WebView webViewDescriptionAccountBalance2 = rootView.findViewById(id);
      if (webViewDescriptionAccountBalance2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view_description_auto_renew;
      WebView webViewDescriptionAutoRenew = rootView.findViewById(id);
      if (webViewDescriptionAutoRenew == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view_description_emola;
      WebView webViewDescriptionEmola = rootView.findViewById(id);
      if (webViewDescriptionEmola == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view_description_emola_2;
      WebView webViewDescriptionEmola2 = rootView.findViewById(id);
      if (webViewDescriptionEmola2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view_description_one_time;
      WebView webViewDescriptionOneTime = rootView.findViewById(id);
      if (webViewDescriptionOneTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; any other root class throws a ClassCastException here even though all
      // children were found.
      return new FragmentPurchaseProductBinding((ConstraintLayout) rootView, btnBack, btnOther,
          btnPayNow, btnRecommend, desc2, editAmount, editPhoneNumber, editTimes, groupChooseTimes,
          guidelineV50, ivChooseContact, labelAmount, labelPaymentMethod, labelPhoneNumber,
          layoutActionBar, layoutBalance, layoutDesc1, layoutInputAmount, layoutInputPhoneNumber,
          layoutInputTimes, layoutPurchaseTimePrepaid, lnBalance, lnCheckBox, lnCheckBox2,
          lnCheckTvAutoRenew, lnCheckTvDesc, lnCheckTvDesc2, lnCheckWvAutoRenew, lnCheckWvDesc,
          lnCheckWvDesc2, prepaidInputTitle, prepaidTitle, radioGroupCheckAutoRenew,
          rbAccountBalance, rbAutoRenew, rbEmola, rbLeft2, rbOneTime, rbRight2,
          recyclerViewSilverPurchase, renewLabel, scrollView, tvBalance, tvBalanceValue,
          tvDescriptionAccountBalance, tvDescriptionAccountBalance2, tvDescriptionAutoRenew,
          tvDescriptionEmola, tvDescriptionEmola2, tvDescriptionOneTime, tvNote, tvPackageName,
          tvPrice, tvTitle, webViewDescriptionAccountBalance, webViewDescriptionAccountBalance2,
          webViewDescriptionAutoRenew, webViewDescriptionEmola, webViewDescriptionEmola2,
          webViewDescriptionOneTime);
    }
    // Reached only through a break, so id is the first id that was not found. The label above and
    // this local share a name without clashing, because Java keeps statement labels in their own
    // namespace. getResourceName gives the id's package:type/name form and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. The message
    // names the first missing view, which tells the reader which layout id to add or restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
