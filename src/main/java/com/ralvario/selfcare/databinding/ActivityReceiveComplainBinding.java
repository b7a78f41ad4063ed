/*
 * Binds the complaint-receiving form layout to typed fields. The fields cover a back button, a
 * request button, two text inputs, several labels, rounded input containers, an amount spinner,
 * the phone-number display and the title: seventeen children in all, plus the ConstraintLayout
 * root. inflate builds the tree from R.layout.activity_receive_complain and calls bind. bind looks
 * up every child in the order the fields are declared and returns an instance only after all
 * seventeen are found. A missing child ends the lookups at once and throws a NullPointerException
 * whose message carries that child's resource name.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class ActivityReceiveComplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack1;

  @NonNull
  public final RoundTextView btnMakeRequest;

  @NonNull
  public final AppCompatEditText editInputContent;

  @NonNull
  public final AppCompatEditText editOtpReceive;

  @NonNull
  public final AppCompatTextView labelContent;

  @NonNull
  public final AppCompatTextView labelOtp;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final AppCompatTextView labelProblem;

  @NonNull
  public final AppCompatTextView labelResendOtpReceive;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutChooseProblem;

  @NonNull
  public final RoundLinearLayout layoutInputContent;

  @NonNull
  public final RoundLinearLayout layoutInputOtp;

  @NonNull
  public final RoundLinearLayout layoutInputPhoneNumber;

  @NonNull
  public final Spinner spinnerAmount;

  @NonNull
  public final AppCompatTextView tvPhoneNumberReceive;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the root plus all seventeen children in field order. Only bind calls it, so the argument
   * order in that call must match this signature exactly, or views of the same type land in the
   * wrong fields.
   */
  private ActivityReceiveComplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack1, @NonNull RoundTextView btnMakeRequest,
      @NonNull AppCompatEditText editInputContent, @NonNull AppCompatEditText editOtpReceive,
      @NonNull AppCompatTextView labelContent, @NonNull AppCompatTextView labelOtp,
      @NonNull AppCompatTextView labelPhoneNumber, @NonNull AppCompatTextView labelProblem,
      @NonNull AppCompatTextView labelResendOtpReceive,
      @NonNull ConstraintLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutChooseProblem,
      @NonNull RoundLinearLayout layoutInputContent, @NonNull RoundLinearLayout layoutInputOtp,
      @NonNull RoundLinearLayout layoutInputPhoneNumber, @NonNull Spinner spinnerAmount,
      @NonNull AppCompatTextView tvPhoneNumberReceive, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack1 = btnBack1;
    this.btnMakeRequest = btnMakeRequest;
    this.editInputContent = editInputContent;
    this.editOtpReceive = editOtpReceive;
    this.labelContent = labelContent;
    this.labelOtp = labelOtp;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelProblem = labelProblem;
    this.labelResendOtpReceive = labelResendOtpReceive;
    this.layoutActionBar = layoutActionBar;
    this.layoutChooseProblem = layoutChooseProblem;
    this.layoutInputContent = layoutInputContent;
    this.layoutInputOtp = layoutInputOtp;
    this.layoutInputPhoneNumber = layoutInputPhoneNumber;
    this.spinnerAmount = spinnerAmount;
    this.tvPhoneNumberReceive = tvPhoneNumberReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params. Attaching through the
    // inflater would make it return the parent, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.activity_receive_complain, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveComplainBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the failed lookup's id survives the break and can be
    // named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if the first four lookups
    // succeed but label_content is absent, id is this package's R.id.label_content at the break,
    // and none of the remaining twelve lookups run.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back1;
      AppCompatImageView btnBack1 = rootView.findViewById(id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_make_request;
      RoundTextView btnMakeRequest = rootView.findViewById(id);
      if (btnMakeRequest == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_input_content;
      AppCompatEditText editInputContent = rootView.findViewById(id);
      if (editInputContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_otp_receive;
      AppCompatEditText editOtpReceive = rootView.findViewById(id);
      if (editOtpReceive == null) {
        break missingId;
      }

      // label_content, label_otp, label_problem, layout_choose_problem and layout_input_otp
      // resolve through this package's R. Every other id here resolves through
      // com.ralvario.bradavio.R.
      id = R.id.label_content;
      AppCompatTextView labelContent = rootView.findViewById(id);
      if (labelContent == null) {
        break missingId;
      }

      id = R.id.label_otp;
      AppCompatTextView labelOtp = rootView.findViewById(id);
      if (labelOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_phone_number;
      AppCompatTextView labelPhoneNumber = rootView.findViewById(id);
      if (labelPhoneNumber == null) {
        break missingId;
      }

      id = R.id.label_problem;
      AppCompatTextView labelProblem = rootView.findViewById(id);
      if (labelProblem == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_resend_otp_receive;
      AppCompatTextView labelResendOtpReceive = rootView.findViewById(id);
      if (labelResendOtpReceive == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_choose_problem;
      RoundLinearLayout layoutChooseProblem = rootView.findViewById(id);
      if (layoutChooseProblem == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_content;
      RoundLinearLayout layoutInputContent = rootView.findViewById(id);
      if (layoutInputContent == null) {
        break missingId;
      }

      id = R.id.layout_input_otp;
      RoundLinearLayout layoutInputOtp = rootView.findViewById(id);
      if (layoutInputOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_phone_number;
      RoundLinearLayout layoutInputPhoneNumber = rootView.findViewById(id);
      if (layoutInputPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_amount;
      Spinner spinnerAmount = rootView.findViewById(id);
      if (spinnerAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_phone_number_receive;
      AppCompatTextView tvPhoneNumberReceive = rootView.findViewById(id);
      if (tvPhoneNumberReceive == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seventeen children were found at this point. The cast still requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityReceiveComplainBinding((ConstraintLayout) rootView, btnBack1,
          btnMakeRequest, editInputContent, editOtpReceive, labelContent, labelOtp,
          labelPhoneNumber, labelProblem, labelResendOtpReceive, layoutActionBar,
          layoutChooseProblem, layoutInputContent, layoutInputOtp, layoutInputPhoneNumber,
          spinnerAmount, tvPhoneNumberReceive, tvTitle);
    }
    // getResourceName maps the failed id back to its package:type/entry name, so the exception
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
