/*
 * Binds the dialog_enter_voucher layout: a ConstraintLayout with a back image and a voucher code
 * field inside a rounded row. It has the same shape as the OTP dialog binding, with
 * editVoucherCode in place of editOtp, and follows the same path: inflate creates the tree, and
 * bind finds each required child or throws.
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

public final class DialogEnterVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * The code field, looked up by edit_voucher_code. A match anywhere in the root's subtree is
   * accepted.
   */
  @NonNull
  public final AppCompatEditText editVoucherCode;

  @NonNull
  public final RoundLinearLayout layoutEditVoucherCode;

  private DialogEnterVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatEditText editVoucherCode,
      @NonNull RoundLinearLayout layoutEditVoucherCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.editVoucherCode = editVoucherCode;
    this.layoutEditVoucherCode = layoutEditVoucherCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_enter_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_voucher_code;
      AppCompatEditText editVoucherCode = rootView.findViewById(id);
      if (editVoucherCode == null) {
        break missingId;
      }

      id = R.id.layout_edit_voucher_code;
      RoundLinearLayout layoutEditVoucherCode = rootView.findViewById(id);
      if (layoutEditVoucherCode == null) {
        break missingId;
      }

      return new DialogEnterVoucherBinding((ConstraintLayout) rootView, btnBack, editVoucherCode,
          layoutEditVoucherCode);
    }
    // Reached only after a break. id then holds the failed lookup, and the thrown message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
