/*
 * Holds typed references to the views of the login layout, found once by id so callers do not
 * repeat lookups. Both inflate overloads expand the layout and pass its root to bind. bind looks
 * up each view in a fixed order, stops at the first one absent and throws with that id's resource
 * name. When every view is found, bind wraps them all in one instance whose fields are final and
 * set only in the private constructor. The root must be a NestedScrollView, or bind fails on the
 * cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundedimageview.RoundedImageView;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as NestedScrollView so callers get the
   * scroll container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is non-null on any instance, because bind constructs one only after
   * all 25 lookups succeeded.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnEyePass;

  @NonNull
  public final AppCompatImageView btnFaceId;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final RoundLinearLayout btnRecaptcha;

  @NonNull
  public final AppCompatEditText editCaptcha;

  @NonNull
  public final AppCompatEditText editPassOtp;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final RoundedImageView icRecaptcha;

  @NonNull
  public final RoundLinearLayout imgCaptcha;

  @NonNull
  public final RoundLinearLayout inputCaptcha;

  @NonNull
  public final AppCompatImageView ivCaptcha;

  @NonNull
  public final AppCompatImageView ivClearPhoneNumber;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView labelForgotPass;

  @NonNull
  public final AppCompatTextView labelLoginWithFaceId;

  @NonNull
  public final AppCompatTextView labelPassOtp;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final AppCompatTextView labelResendOtp;

  @NonNull
  public final AppCompatTextView labelSignUp;

  @NonNull
  public final AppCompatTextView labelTermPolicy;

  @NonNull
  public final ConstraintLayout layoutInputCaptcha;

  @NonNull
  public final RoundLinearLayout layoutInputPassOtp;

  @NonNull
  public final RoundLinearLayout layoutInputPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has come from a
   * successful lookup under the same root.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnEyePass, @NonNull AppCompatImageView btnFaceId,
      @NonNull AppCompatTextView btnLogin, @NonNull RoundLinearLayout btnRecaptcha,
      @NonNull AppCompatEditText editCaptcha, @NonNull AppCompatEditText editPassOtp,
      @NonNull AppCompatEditText editPhoneNumber, @NonNull RoundedImageView icRecaptcha,
      @NonNull RoundLinearLayout imgCaptcha, @NonNull RoundLinearLayout inputCaptcha,
      @NonNull AppCompatImageView ivCaptcha, @NonNull AppCompatImageView ivClearPhoneNumber,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView labelForgotPass,
      @NonNull AppCompatTextView labelLoginWithFaceId, @NonNull AppCompatTextView labelPassOtp,
      @NonNull AppCompatTextView labelPhoneNumber, @NonNull AppCompatTextView labelResendOtp,
      @NonNull AppCompatTextView labelSignUp, @NonNull AppCompatTextView labelTermPolicy,
      @NonNull ConstraintLayout layoutInputCaptcha, @NonNull RoundLinearLayout layoutInputPassOtp,
      @NonNull RoundLinearLayout layoutInputPhoneNumber, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEyePass = btnEyePass;
    this.btnFaceId = btnFaceId;
    this.btnLogin = btnLogin;
    this.btnRecaptcha = btnRecaptcha;
    this.editCaptcha = editCaptcha;
    this.editPassOtp = editPassOtp;
    this.editPhoneNumber = editPhoneNumber;
    this.icRecaptcha = icRecaptcha;
    this.imgCaptcha = imgCaptcha;
    this.inputCaptcha = inputCaptcha;
    this.ivCaptcha = ivCaptcha;
    this.ivClearPhoneNumber = ivClearPhoneNumber;
    this.ivLogo = ivLogo;
    this.labelForgotPass = labelForgotPass;
    this.labelLoginWithFaceId = labelLoginWithFaceId;
    this.labelPassOtp = labelPassOtp;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelResendOtp = labelResendOtp;
    this.labelSignUp = labelSignUp;
    this.labelTermPolicy = labelTermPolicy;
    this.layoutInputCaptcha = layoutInputCaptcha;
    this.layoutInputPassOtp = layoutInputPassOtp;
    this.layoutInputPhoneNumber = layoutInputPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
   * attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build the root's LayoutParams from the
    // parent type without attaching it. With true, inflate would return the parent, not the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Attaches the view by hand, adding it after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Ids here come from two R classes, com.ralvario.bradavio.R and this package's R. The layout
      // must use the same id the lookup reads, or findViewById returns null and binding fails.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_eye_pass;
      AppCompatImageView btnEyePass = rootView.findViewById(id);
      if (btnEyePass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_face_id;
      AppCompatImageView btnFaceId = rootView.findViewById(id);
      if (btnFaceId == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_login;
      AppCompatTextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_recaptcha;
      RoundLinearLayout btnRecaptcha = rootView.findViewById(id);
      if (btnRecaptcha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_captcha;
      AppCompatEditText editCaptcha = rootView.findViewById(id);
      if (editCaptcha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_pass_otp;
      AppCompatEditText editPassOtp = rootView.findViewById(id);
      if (editPassOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_phone_number;
      AppCompatEditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      // The lookup switches to this package's R here. The value stored in id is what the error
      // message resolves if this lookup fails.
      id = R.id.ic_recaptcha;
      RoundedImageView icRecaptcha = rootView.findViewById(id);
      if (icRecaptcha == null) {
        break missingId;
      }

      id = R.id.img_captcha;
      RoundLinearLayout imgCaptcha = rootView.findViewById(id);
      if (imgCaptcha == null) {
        break missingId;
      }

      id = R.id.input_captcha;
      RoundLinearLayout inputCaptcha = rootView.findViewById(id);
      if (inputCaptcha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_captcha;
      AppCompatImageView ivCaptcha = rootView.findViewById(id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_clear_phone_number;
      AppCompatImageView ivClearPhoneNumber = rootView.findViewById(id);
      if (ivClearPhoneNumber == null) {
        break missingId;
      }

      // If both iv_logo and tv_title are absent, the block exits here, and only iv_logo appears in
      // the message.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_forgot_pass;
      AppCompatTextView labelForgotPass = rootView.findViewById(id);
      if (labelForgotPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_login_with_face_id;
      AppCompatTextView labelLoginWithFaceId = rootView.findViewById(id);
      if (labelLoginWithFaceId == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_pass_otp;
      AppCompatTextView labelPassOtp = rootView.findViewById(id);
      if (labelPassOtp == null) {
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

      id = com.ralvario.bradavio.R.id.label_sign_up;
      AppCompatTextView labelSignUp = rootView.findViewById(id);
      if (labelSignUp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_term_policy;
      AppCompatTextView labelTermPolicy = rootView.findViewById(id);
      if (labelTermPolicy == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_captcha;
      ConstraintLayout layoutInputCaptcha = rootView.findViewById(id);
      if (layoutInputCaptcha == null) {
        break missingId;
      }

      id = R.id.layout_input_pass_otp;
      RoundLinearLayout layoutInputPassOtp = rootView.findViewById(id);
      if (layoutInputPassOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_phone_number;
      RoundLinearLayout layoutInputPhoneNumber = rootView.findViewById(id);
      if (layoutInputPhoneNumber == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all 25 views were found.
      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentLoginBinding((NestedScrollView) rootView, btnBack, btnEyePass, btnFaceId,
          btnLogin, btnRecaptcha, editCaptcha, editPassOtp, editPhoneNumber, icRecaptcha,
          imgCaptcha, inputCaptcha, ivCaptcha, ivClearPhoneNumber, ivLogo, labelForgotPass,
          labelLoginWithFaceId, labelPassOtp, labelPhoneNumber, labelResendOtp, labelSignUp,
          labelTermPolicy, layoutInputCaptcha, layoutInputPassOtp, layoutInputPhoneNumber, tvTitle);
    }
    // This line is reached only through a break, so id holds the id of the first lookup that
    // returned null. getResourceName turns it into package:type/name text, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException with the resolved name appended. For example,
    // an absent btn_login gives a message ending in id/btn_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
