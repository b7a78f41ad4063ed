/*
 * Binds the dialog_enter_otp layout: a back image, a text field for the code and the rounded row
 * around it, under a ConstraintLayout root. Either inflate method leads to bind. bind needs all
 * three ids to resolve under the root and otherwise throws with the name of the first one missing.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class DialogEnterOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatEditText editOtp;

  /**
   * Found by the id layout_edit_voucher_code, the same id the voucher dialog binding uses for its
   * rounded row.
   */
  @NonNull
  public final RoundLinearLayout layoutEditVoucherCode;

  private DialogEnterOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatEditText editOtp,
      @NonNull RoundLinearLayout layoutEditVoucherCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.editOtp = editOtp;
    this.layoutEditVoucherCode = layoutEditVoucherCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Three lookups run in order: back, field, row. The first null ends the block with id still
    // set to that lookup's id.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_otp;
      AppCompatEditText editOtp = rootView.findViewById(id);
      if (editOtp == null) {
        break missingId;
      }

      id = R.id.layout_edit_voucher_code;
      RoundLinearLayout layoutEditVoucherCode = rootView.findViewById(id);
      if (layoutEditVoucherCode == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the layout root is
      // another type.
      return new DialogEnterOtpBinding((ConstraintLayout) rootView, btnBack, editOtp,
          layoutEditVoucherCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
