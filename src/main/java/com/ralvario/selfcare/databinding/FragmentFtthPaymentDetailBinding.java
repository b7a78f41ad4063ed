/*
 * Holds typed references to the views of the fragment_ftth_payment_detail layout, so callers can
 * use them as fields instead of looking each one up. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind finds each required view by id beneath that root and
 * passes them all to the private constructor. The result exposes each view as a public final field
 * and the root through getRoot. If any id is absent, bind stops at the first one in its lookup
 * order and throws, so no instance ever holds a null view.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * As a ViewBinding, getRoot returns the view that a fragment or activity installs as its content.
 * Every other view is reached through the fields below, each fixed at construction and never
 * reassigned.
 */
public final class FragmentFtthPaymentDetailBinding implements ViewBinding {
  /**
   * The inflated or bound root, kept private and reachable only through getRoot. It is the same
   * View given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addBank1 to addBank3 begin several parallel sets numbered 1 to 3. The transfer amount and code
   * fields, the photo views, the photo layouts and the province spinners follow the same
   * numbering.
   */
  @NonNull
  public final LinearLayout addBank1;

  @NonNull
  public final LinearLayout addBank2;

  @NonNull
  public final LinearLayout addBank3;

  /**
   * The add, payment and remove buttons are typed RoundTextView, so bind needs a view of that
   * class, or a subclass, under each of their ids.
   */
  @NonNull
  public final RoundTextView btnAddBank;

  /**
   * Typed AppCompatImageView, while the photo fields below are plain ImageView. The view under
   * btn_back must therefore be an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnPayment;

  /**
   * Remove buttons exist only for sets 2 and 3; set 1 has no matching field.
   */
  @NonNull
  public final RoundTextView btnRemoveBank2;

  @NonNull
  public final RoundTextView btnRemoveBank3;

  @NonNull
  public final AppCompatEditText edtEmolaNumber;

  @NonNull
  public final AppCompatEditText edtTransferAmount1;

  @NonNull
  public final AppCompatEditText edtTransferAmount2;

  @NonNull
  public final AppCompatEditText edtTransferAmount3;

  @NonNull
  public final AppCompatEditText edtTransferCode1;

  @NonNull
  public final AppCompatEditText edtTransferCode2;

  @NonNull
  public final AppCompatEditText edtTransferCode3;

  @NonNull
  public final ImageView ivFrontalPart;

  @NonNull
  public final ImageView ivFrontalPart2;

  @NonNull
  public final ImageView ivFrontalPart3;

  @NonNull
  public final ImageView ivPhotoPaymentDetail1;

  @NonNull
  public final ImageView ivPhotoPaymentDetail2;

  @NonNull
  public final ImageView ivPhotoPaymentDetail3;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutPhotoFrontal;

  @NonNull
  public final ConstraintLayout layoutPhotoFrontal2;

  @NonNull
  public final ConstraintLayout layoutPhotoFrontal3;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearBankTransfer;

  @NonNull
  public final LinearLayout linearCheckboxFTTHDetail;

  @NonNull
  public final LinearLayout linearContactMobile;

  @NonNull
  public final LinearLayout linearEMolaNumber;

  @NonNull
  public final LinearLayout linearName;

  /**
   * Its type is NestedScrollView, like scrollBankView, not LinearLayout as most linear-prefixed
   * fields are. Code using it sees only the NestedScrollView API.
   */
  @NonNull
  public final NestedScrollView linearPagameto;

  @NonNull
  public final LinearLayout linearpaymentAmount;

  /**
   * The three radio buttons and radioGroup are separate fields. This class links them in no way,
   * so any check-change handling has to be set up by whoever holds the binding.
   */
  @NonNull
  public final RadioButton rabBankTransfer;

  @NonNull
  public final RadioButton rabEmola;

  @NonNull
  public final RadioButton rabPagameto;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollBankView;

  /**
   * One spinner per numbered set. This class sets no adapter or listener on any of them.
   */
  @NonNull
  public final AppCompatSpinner spinnerProvince1;

  @NonNull
  public final AppCompatSpinner spinnerProvince2;

  @NonNull
  public final AppCompatSpinner spinnerProvince3;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvContactMobil;

  @NonNull
  public final TextView tvDetailOne;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPagameto;

  @NonNull
  public final TextView tvPaymentAmount;

  /**
   * Typed AppCompatTextView rather than TextView. The view under tv_title must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which pass only views
   * that were found. It just stores each argument in the field of the same name.
   */
  private FragmentFtthPaymentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addBank1, @NonNull LinearLayout addBank2, @NonNull LinearLayout addBank3,
      @NonNull RoundTextView btnAddBank, @NonNull AppCompatImageView btnBack,
      @NonNull RoundTextView btnPayment, @NonNull RoundTextView btnRemoveBank2,
      @NonNull RoundTextView btnRemoveBank3, @NonNull AppCompatEditText edtEmolaNumber,
      @NonNull AppCompatEditText edtTransferAmount1, @NonNull AppCompatEditText edtTransferAmount2,
      @NonNull AppCompatEditText edtTransferAmount3, @NonNull AppCompatEditText edtTransferCode1,
      @NonNull AppCompatEditText edtTransferCode2, @NonNull AppCompatEditText edtTransferCode3,
      @NonNull ImageView ivFrontalPart, @NonNull ImageView ivFrontalPart2,
      @NonNull ImageView ivFrontalPart3, @NonNull ImageView ivPhotoPaymentDetail1,
      @NonNull ImageView ivPhotoPaymentDetail2, @NonNull ImageView ivPhotoPaymentDetail3,
      @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutPhotoFrontal,
      @NonNull ConstraintLayout layoutPhotoFrontal2, @NonNull ConstraintLayout layoutPhotoFrontal3,
      @NonNull LinearLayout linearAccount, @NonNull LinearLayout linearBankTransfer,
      @NonNull LinearLayout linearCheckboxFTTHDetail, @NonNull LinearLayout linearContactMobile,
      @NonNull LinearLayout linearEMolaNumber, @NonNull LinearLayout linearName,
      @NonNull NestedScrollView linearPagameto, @NonNull LinearLayout linearpaymentAmount,
      @NonNull RadioButton rabBankTransfer, @NonNull RadioButton rabEmola,
      @NonNull RadioButton rabPagameto, @NonNull RadioGroup radioGroup,
      @NonNull NestedScrollView scrollBankView, @NonNull AppCompatSpinner spinnerProvince1,
      @NonNull AppCompatSpinner spinnerProvince2, @NonNull AppCompatSpinner spinnerProvince3,
      @NonNull TextView tvAccount, @NonNull TextView tvContactMobil, @NonNull TextView tvDetailOne,
      @NonNull TextView tvName, @NonNull TextView tvPagameto, @NonNull TextView tvPaymentAmount,
      @NonNull AppCompatTextView tvTitle) {
    // Each assignment is independent, so their order has no effect.
    this.rootView = rootView;
    this.addBank1 = addBank1;
    this.addBank2 = addBank2;
    this.addBank3 = addBank3;
    this.btnAddBank = btnAddBank;
    this.btnBack = btnBack;
    this.btnPayment = btnPayment;
    this.btnRemoveBank2 = btnRemoveBank2;
    this.btnRemoveBank3 = btnRemoveBank3;
    this.edtEmolaNumber = edtEmolaNumber;
    this.edtTransferAmount1 = edtTransferAmount1;
    this.edtTransferAmount2 = edtTransferAmount2;
    this.edtTransferAmount3 = edtTransferAmount3;
    this.edtTransferCode1 = edtTransferCode1;
    this.edtTransferCode2 = edtTransferCode2;
    this.edtTransferCode3 = edtTransferCode3;
    this.ivFrontalPart = ivFrontalPart;
    this.ivFrontalPart2 = ivFrontalPart2;
    this.ivFrontalPart3 = ivFrontalPart3;
    this.ivPhotoPaymentDetail1 = ivPhotoPaymentDetail1;
    this.ivPhotoPaymentDetail2 = ivPhotoPaymentDetail2;
    this.ivPhotoPaymentDetail3 = ivPhotoPaymentDetail3;
    this.layoutActionBar = layoutActionBar;
    this.layoutPhotoFrontal = layoutPhotoFrontal;
    this.layoutPhotoFrontal2 = layoutPhotoFrontal2;
    this.layoutPhotoFrontal3 = layoutPhotoFrontal3;
    this.linearAccount = linearAccount;
    this.linearBankTransfer = linearBankTransfer;
    this.linearCheckboxFTTHDetail = linearCheckboxFTTHDetail;
    this.linearContactMobile = linearContactMobile;
    this.linearEMolaNumber = linearEMolaNumber;
    this.linearName = linearName;
    this.linearPagameto = linearPagameto;
    this.linearpaymentAmount = linearpaymentAmount;
    this.rabBankTransfer = rabBankTransfer;
    this.rabEmola = rabEmola;
    this.rabPagameto = rabPagameto;
    this.radioGroup = radioGroup;
    this.scrollBankView = scrollBankView;
    this.spinnerProvince1 = spinnerProvince1;
    this.spinnerProvince2 = spinnerProvince2;
    this.spinnerProvince3 = spinnerProvince3;
    this.tvAccount = tvAccount;
    this.tvContactMobil = tvContactMobil;
    this.tvDetailOne = tvDetailOne;
    this.tvName = tvName;
    this.tvPagameto = tvPagameto;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With no parent, the root's layout
   * attributes produce no LayoutParams, so the container it is later added to supplies them.
   */
  @NonNull
  public static FragmentFtthPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentFtthPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // layout root when it attaches itself. Passing parent still lets the root get LayoutParams
    // built from its layout attributes.
    View root = inflater.inflate(R.layout.fragment_ftth_payment_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout's own top view, which bind later casts
      // to ConstraintLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already carries this layout, not only one made by inflate.
   * findViewById searches rootView and its descendants, and rootView must itself be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentFtthPaymentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below. Reaching the
    // return at its end means every view was found.
    missingId: {
      // Lookups run in a fixed order, and that order decides which id gets reported. If both
      // add_bank_2 and tv_title were absent, the break at add_bank_2 comes first, so only
      // add_bank_2 is named.
      id = R.id.add_bank_1;
      // findViewById casts its result to the variable's type. A view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      LinearLayout addBank1 = rootView.findViewById(id);
      if (addBank1 == null) {
        break missingId;
      }

      id = R.id.add_bank_2;
      LinearLayout addBank2 = rootView.findViewById(id);
      if (addBank2 == null) {
        break missingId;
      }

      id = R.id.add_bank_3;
      LinearLayout addBank3 = rootView.findViewById(id);
      if (addBank3 == null) {
        break missingId;
      }

      id = R.id.btn_add_bank;
      RoundTextView btnAddBank = rootView.findViewById(id);
      if (btnAddBank == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      RoundTextView btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_remove_bank_2;
      RoundTextView btnRemoveBank2 = rootView.findViewById(id);
      if (btnRemoveBank2 == null) {
        break missingId;
      }

      id = R.id.btn_remove_bank_3;
      RoundTextView btnRemoveBank3 = rootView.findViewById(id);
      if (btnRemoveBank3 == null) {
        break missingId;
      }

      id = R.id.edtEmolaNumber;
      AppCompatEditText edtEmolaNumber = rootView.findViewById(id);
      if (edtEmolaNumber == null) {
        break missingId;
      }

      id = R.id.edtTransferAmount_1;
      AppCompatEditText edtTransferAmount1 = rootView.findViewById(id);
      if (edtTransferAmount1 == null) {
        break missingId;
      }

      id = R.id.edtTransferAmount_2;
      AppCompatEditText edtTransferAmount2 = rootView.findViewById(id);
      if (edtTransferAmount2 == null) {
        break missingId;
      }

      id = R.id.edtTransferAmount_3;
      AppCompatEditText edtTransferAmount3 = rootView.findViewById(id);
      if (edtTransferAmount3 == null) {
        break missingId;
      }

      id = R.id.edtTransferCode_1;
      AppCompatEditText edtTransferCode1 = rootView.findViewById(id);
      if (edtTransferCode1 == null) {
        break missingId;
      }

      id = R.id.edtTransferCode_2;
      AppCompatEditText edtTransferCode2 = rootView.findViewById(id);
      if (edtTransferCode2 == null) {
        break missingId;
      }

      id = R.id.edtTransferCode_3;
      AppCompatEditText edtTransferCode3 = rootView.findViewById(id);
      if (edtTransferCode3 == null) {
        break missingId;
      }

      id = R.id.iv_frontal_part;
      ImageView ivFrontalPart = rootView.findViewById(id);
      if (ivFrontalPart == null) {
        break missingId;
      }

      id = R.id.iv_frontal_part_2;
      ImageView ivFrontalPart2 = rootView.findViewById(id);
      if (ivFrontalPart2 == null) {
        break missingId;
      }

      id = R.id.iv_frontal_part_3;
      ImageView ivFrontalPart3 = rootView.findViewById(id);
      if (ivFrontalPart3 == null) {
        break missingId;
      }

      id = R.id.iv_photo_payment_detail_1;
      ImageView ivPhotoPaymentDetail1 = rootView.findViewById(id);
      if (ivPhotoPaymentDetail1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_payment_detail_2;
      ImageView ivPhotoPaymentDetail2 = rootView.findViewById(id);
      if (ivPhotoPaymentDetail2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_payment_detail_3;
      ImageView ivPhotoPaymentDetail3 = rootView.findViewById(id);
      if (ivPhotoPaymentDetail3 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_photo_frontal;
      ConstraintLayout layoutPhotoFrontal = rootView.findViewById(id);
      if (layoutPhotoFrontal == null) {
        break missingId;
      }

      id = R.id.layout_photo_frontal_2;
      ConstraintLayout layoutPhotoFrontal2 = rootView.findViewById(id);
      if (layoutPhotoFrontal2 == null) {
        break missingId;
      }

      id = R.id.layout_photo_frontal_3;
      ConstraintLayout layoutPhotoFrontal3 = rootView.findViewById(id);
      if (layoutPhotoFrontal3 == null) {
        break missingId;
      }

      id = R.id.linearAccount;
      LinearLayout linearAccount = rootView.findViewById(id);
      if (linearAccount == null) {
        break missingId;
      }

      id = R.id.linearBankTransfer;
      LinearLayout linearBankTransfer = rootView.findViewById(id);
      if (linearBankTransfer == null) {
        break missingId;
      }

      id = R.id.linearCheckboxFTTHDetail;
      LinearLayout linearCheckboxFTTHDetail = rootView.findViewById(id);
      if (linearCheckboxFTTHDetail == null) {
        break missingId;
      }

      id = R.id.linearContactMobile;
      LinearLayout linearContactMobile = rootView.findViewById(id);
      if (linearContactMobile == null) {
        break missingId;
      }

      id = R.id.linearEMolaNumber;
      LinearLayout linearEMolaNumber = rootView.findViewById(id);
      if (linearEMolaNumber == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      // Looked up as NestedScrollView; a LinearLayout under linearPagameto would fail the cast on
      // this line.
      id = R.id.linearPagameto;
      NestedScrollView linearPagameto = rootView.findViewById(id);
      if (linearPagameto == null) {
        break missingId;
      }

      id = R.id.linearpaymentAmount;
      LinearLayout linearpaymentAmount = rootView.findViewById(id);
      if (linearpaymentAmount == null) {
        break missingId;
      }

      id = R.id.rabBankTransfer;
      RadioButton rabBankTransfer = rootView.findViewById(id);
      if (rabBankTransfer == null) {
        break missingId;
      }

      id = R.id.rabEmola;
      RadioButton rabEmola = rootView.findViewById(id);
      if (rabEmola == null) {
        break missingId;
      }

      id = R.id.rabPagameto;
      RadioButton rabPagameto = rootView.findViewById(id);
      if (rabPagameto == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scroll_bank_view;
      NestedScrollView scrollBankView = rootView.findViewById(id);
      if (scrollBankView == null) {
        break missingId;
      }

      id = R.id.spinner_province_1;
      AppCompatSpinner spinnerProvince1 = rootView.findViewById(id);
      if (spinnerProvince1 == null) {
        break missingId;
      }

      id = R.id.spinner_province_2;
      AppCompatSpinner spinnerProvince2 = rootView.findViewById(id);
      if (spinnerProvince2 == null) {
        break missingId;
      }

      id = R.id.spinner_province_3;
      AppCompatSpinner spinnerProvince3 = rootView.findViewById(id);
      if (spinnerProvince3 == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvContactMobil;
      TextView tvContactMobil = rootView.findViewById(id);
      if (tvContactMobil == null) {
        break missingId;
      }

      id = R.id.tvDetailOne;
      TextView tvDetailOne = rootView.findViewById(id);
      if (tvDetailOne == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPagameto;
      TextView tvPagameto = rootView.findViewById(id);
      if (tvPagameto == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local holds a non-null view of its declared type.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new FragmentFtthPaymentDetailBinding((ConstraintLayout) rootView, addBank1, addBank2,
          addBank3, btnAddBank, btnBack, btnPayment, btnRemoveBank2, btnRemoveBank3, edtEmolaNumber,
          edtTransferAmount1, edtTransferAmount2, edtTransferAmount3, edtTransferCode1,
          edtTransferCode2, edtTransferCode3, ivFrontalPart, ivFrontalPart2, ivFrontalPart3,
          ivPhotoPaymentDetail1, ivPhotoPaymentDetail2, ivPhotoPaymentDetail3, layoutActionBar,
          layoutPhotoFrontal, layoutPhotoFrontal2, layoutPhotoFrontal3, linearAccount,
          linearBankTransfer, linearCheckboxFTTHDetail, linearContactMobile, linearEMolaNumber,
          linearName, linearPagameto, linearpaymentAmount, rabBankTransfer, rabEmola, rabPagameto,
          radioGroup, scrollBankView, spinnerProvince1, spinnerProvince2, spinnerProvince3,
          tvAccount, tvContactMobil, tvDetailOne, tvName, tvPagameto, tvPaymentAmount, tvTitle);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from inflate too, before any field can be used. Callers therefore
    // learn about a layout that lacks a view at binding time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
