/*
 * Binds the views of the fragment_sign_up layout to typed final fields so callers reach them
 * without doing their own lookups. Callers can inflate the layout through either inflate method,
 * and both of those end in bind. Callers can also pass an already inflated tree straight to bind.
 * bind looks up twenty-one child views in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it, so a returned instance has every field set. The
 * root is kept private and is exposed only through getRoot, typed as NestedScrollView.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. bind casts it to NestedScrollView only after every child lookup
   * has succeeded, so a layout with another top element type fails there with ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once in the constructor. It refers to the view object
   * inside the inflated tree, not to a copy, so changes made through a field act on the displayed
   * view.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnCreateAccount;

  @NonNull
  public final AppCompatImageView btnEyeConfirmPass;

  @NonNull
  public final AppCompatImageView btnEyePass;

  @NonNull
  public final AppCompatEditText editConfirmPass;

  @NonNull
  public final AppCompatEditText editOtp;

  @NonNull
  public final AppCompatEditText editPass;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView labelConfirmPass;

  @NonNull
  public final AppCompatTextView labelOtp;

  @NonNull
  public final AppCompatTextView labelPass;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final AppCompatTextView labelResendOtp;

  @NonNull
  public final AppCompatTextView labelSignIn;

  @NonNull
  public final AppCompatTextView labelTermPolicy;

  /**
   * The four RoundLinearLayout containers are found by their own ids, independently of the edit
   * texts and labels. bind never checks which view sits inside which.
   */
  @NonNull
  public final RoundLinearLayout layoutInputConfirmPass;

  @NonNull
  public final RoundLinearLayout layoutInputOtp;

  @NonNull
  public final RoundLinearLayout layoutInputPass;

  @NonNull
  public final RoundLinearLayout layoutInputPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The parameter order matches the call at the end of bind, so adding a view means changing the
   * field, this list, the assignments and that call together.
   */
  private FragmentSignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnCreateAccount,
      @NonNull AppCompatImageView btnEyeConfirmPass, @NonNull AppCompatImageView btnEyePass,
      @NonNull AppCompatEditText editConfirmPass, @NonNull AppCompatEditText editOtp,
      @NonNull AppCompatEditText editPass, @NonNull AppCompatEditText editPhoneNumber,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView labelConfirmPass,
      @NonNull AppCompatTextView labelOtp, @NonNull AppCompatTextView labelPass,
      @NonNull AppCompatTextView labelPhoneNumber, @NonNull AppCompatTextView labelResendOtp,
      @NonNull AppCompatTextView labelSignIn, @NonNull AppCompatTextView labelTermPolicy,
      @NonNull RoundLinearLayout layoutInputConfirmPass, @NonNull RoundLinearLayout layoutInputOtp,
      @NonNull RoundLinearLayout layoutInputPass,
      @NonNull RoundLinearLayout layoutInputPhoneNumber, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreateAccount = btnCreateAccount;
    this.btnEyeConfirmPass = btnEyeConfirmPass;
    this.btnEyePass = btnEyePass;
    this.editConfirmPass = editConfirmPass;
    this.editOtp = editOtp;
    this.editPass = editPass;
    this.editPhoneNumber = editPhoneNumber;
    this.ivLogo = ivLogo;
    this.labelConfirmPass = labelConfirmPass;
    this.labelOtp = labelOtp;
    this.labelPass = labelPass;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelResendOtp = labelResendOtp;
    this.labelSignIn = labelSignIn;
    this.labelTermPolicy = labelTermPolicy;
    this.layoutInputConfirmPass = layoutInputConfirmPass;
    this.layoutInputOtp = layoutInputOtp;
    this.layoutInputPass = layoutInputPass;
    this.layoutInputPhoneNumber = layoutInputPhoneNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object bind received, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes are therefore not turned into layout
   * params, and nothing is attached, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true the inflater would return
    // parent instead of the layout's own root, which bind needs. A non-null parent is still used
    // to build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so a required view may sit at any
   * depth. For each id, only the single match that findViewById returns is kept.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed check jump to the error path with one break, skipping the
    // constructor call. The block never ends normally, because its last statement returns.
    missingId: {
      // Most ids are read from com.ralvario.bradavio.R. iv_logo and the otp, pass and confirm-pass
      // labels and input layouts come from the imported R instead, and every one must name a view
      // present in fragment_sign_up.
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_create_account;
      AppCompatTextView btnCreateAccount = rootView.findViewById(id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_eye_confirm_pass;
      AppCompatImageView btnEyeConfirmPass = rootView.findViewById(id);
      if (btnEyeConfirmPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_eye_pass;
      AppCompatImageView btnEyePass = rootView.findViewById(id);
      if (btnEyePass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_confirm_pass;
      AppCompatEditText editConfirmPass = rootView.findViewById(id);
      if (editConfirmPass == null) {
        break missingId;
      }

      // Worked example: if the layout lacks edit_otp, the five checks above pass and id takes
      // edit_otp's value. findViewById then returns null, and the break leaves id holding that
      // value, so the message names edit_otp and no later lookup runs.
      id = com.ralvario.bradavio.R.id.edit_otp;
      AppCompatEditText editOtp = rootView.findViewById(id);
      if (editOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_pass;
      AppCompatEditText editPass = rootView.findViewById(id);
      if (editPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_phone_number;
      AppCompatEditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.label_confirm_pass;
      AppCompatTextView labelConfirmPass = rootView.findViewById(id);
      if (labelConfirmPass == null) {
        break missingId;
      }

      id = R.id.label_otp;
      AppCompatTextView labelOtp = rootView.findViewById(id);
      if (labelOtp == null) {
        break missingId;
      }

      id = R.id.label_pass;
      AppCompatTextView labelPass = rootView.findViewById(id);
      if (labelPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_phone_number;
      AppCompatTextView labelPhoneNumber = rootView.findViewById(id);
      if (labelPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_resend_otp;
      AppCompatTextView labelResendOtp = rootView.findViewById(id);
      if (labelResendOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_sign_in;
      AppCompatTextView labelSignIn = rootView.findViewById(id);
      if (labelSignIn == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_term_policy;
      AppCompatTextView labelTermPolicy = rootView.findViewById(id);
      if (labelTermPolicy == null) {
        break missingId;
      }

      id = R.id.layout_input_confirm_pass;
      RoundLinearLayout layoutInputConfirmPass = rootView.findViewById(id);
      if (layoutInputConfirmPass == null) {
        break missingId;
      }

      id = R.id.layout_input_otp;
      RoundLinearLayout layoutInputOtp = rootView.findViewById(id);
      if (layoutInputOtp == null) {
        break missingId;
      }

      id = R.id.layout_input_pass;
      RoundLinearLayout layoutInputPass = rootView.findViewById(id);
      if (layoutInputPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_phone_number;
      RoundLinearLayout layoutInputPhoneNumber = rootView.findViewById(id);
      if (layoutInputPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views, so every constructor
      // argument is non-null.
      return new FragmentSignUpBinding((NestedScrollView) rootView, btnBack, btnCreateAccount,
          btnEyeConfirmPass, btnEyePass, editConfirmPass, editOtp, editPass, editPhoneNumber,
          ivLogo, labelConfirmPass, labelOtp, labelPass, labelPhoneNumber, labelResendOtp,
          labelSignIn, labelTermPolicy, layoutInputConfirmPass, layoutInputOtp, layoutInputPass,
          layoutInputPhoneNumber, tvTitle);
    }
    // Resolves the id left by the failing check to its full resource name in package:type/entry
    // form. If the resources do not know that id, getResourceName throws
    // Resources.NotFoundException instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing a required view is caught at bind time, with the view
    // named, rather than at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
