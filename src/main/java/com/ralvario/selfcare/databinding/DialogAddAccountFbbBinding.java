/*
 * Binds a dialog card with account and OTP input sections, a resend-OTP label, a title, positive
 * and negative buttons and two divider lines. bind checks all ten children in a fixed order,
 * writing each id to the id variable before its lookup so a failure can name it. inflate only
 * creates the tree and defers to bind. The CardView root is reachable only through getRoot.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class DialogAddAccountFbbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatEditText editAccount;

  @NonNull
  public final AppCompatEditText editOtp;

  @NonNull
  public final AppCompatTextView labelResendOtp;

  /**
   * Searched among the root's descendants. A view with this id of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutInputAccount;

  @NonNull
  public final ConstraintLayout layoutInputOtp;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private DialogAddAccountFbbBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatEditText editAccount,
      @NonNull AppCompatEditText editOtp, @NonNull AppCompatTextView labelResendOtp,
      @NonNull ConstraintLayout layoutInputAccount, @NonNull ConstraintLayout layoutInputOtp,
      @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.editAccount = editAccount;
    this.editOtp = editOtp;
    this.labelResendOtp = labelResendOtp;
    this.layoutInputAccount = layoutInputAccount;
    this.layoutInputOtp = layoutInputOtp;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAccountFbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAccountFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching separately keeps the returned view
    // the CardView rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_account_fbb, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAccountFbbBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_negative;
      // Looking up by the id variable keeps the searched id and the reported id identical, so the
      // error always names the view that was not found.
      AppCompatButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.edit_account;
      AppCompatEditText editAccount = rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_otp;
      AppCompatEditText editOtp = rootView.findViewById(id);
      if (editOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_resend_otp;
      AppCompatTextView labelResendOtp = rootView.findViewById(id);
      if (labelResendOtp == null) {
        break missingId;
      }

      id = R.id.layout_input_account;
      ConstraintLayout layoutInputAccount = rootView.findViewById(id);
      if (layoutInputAccount == null) {
        break missingId;
      }

      id = R.id.layout_input_otp;
      ConstraintLayout layoutInputOtp = rootView.findViewById(id);
      if (layoutInputOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = rootView.findViewById(id);
      if (lineVertical == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all ten lookups, so a non-CardView root that has every child still
      // fails, with ClassCastException rather than the missing-view message.
      return new DialogAddAccountFbbBinding((CardView) rootView, btnNegative, btnPositive,
          editAccount, editOtp, labelResendOtp, layoutInputAccount, layoutInputOtp, lineHorizontal,
          lineVertical, tvTitle);
    }
    // Example: with edit_otp absent, the first three lookups succeed and the fourth breaks with id
    // at edit_otp's id, so the message ends with its id/edit_otp name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
