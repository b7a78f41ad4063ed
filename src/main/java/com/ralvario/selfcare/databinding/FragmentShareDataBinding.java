/*
 * Holds typed references to fourteen named views of the share-data layout, under a
 * ConstraintLayout root. These include three AppCompatEditText inputs, four AppCompatTextView
 * labels, a title and three RoundLinearLayout containers. inflate builds the tree and passes its
 * root to bind, which finds every view by id in a fixed order. bind returns a holder only when all
 * fourteen are present; otherwise it throws, naming the first absent id. The fields are final and
 * public, and are assigned once in the private constructor, which only bind calls.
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
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentShareDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackShareData;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final AppCompatEditText editOtpShareData;

  @NonNull
  public final AppCompatEditText editToPhoneNumberShareData;

  @NonNull
  public final AppCompatEditText editValueOfMb;

  @NonNull
  public final AppCompatTextView labelOtp;

  @NonNull
  public final AppCompatTextView labelResendOtpShareData;

  @NonNull
  public final AppCompatTextView labelToPhoneNumber;

  @NonNull
  public final AppCompatTextView labelValueOfMB;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutInputContent;

  @NonNull
  public final RoundLinearLayout layoutToPhoneNumber;

  @NonNull
  public final RoundLinearLayout layoutValueOfMb;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are in the same order as the lookups in bind. Several of them share a type: three
   * AppCompatEditText, five AppCompatTextView and three RoundLinearLayout. A swapped argument
   * would still compile and would silently bind the wrong view to a field.
   */
  private FragmentShareDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackShareData, @NonNull RoundTextView btnSubmit,
      @NonNull AppCompatEditText editOtpShareData,
      @NonNull AppCompatEditText editToPhoneNumberShareData, @NonNull AppCompatEditText editValueOfMb,
      @NonNull AppCompatTextView labelOtp, @NonNull AppCompatTextView labelResendOtpShareData,
      @NonNull AppCompatTextView labelToPhoneNumber, @NonNull AppCompatTextView labelValueOfMB,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RoundLinearLayout layoutInputContent,
      @NonNull RoundLinearLayout layoutToPhoneNumber, @NonNull RoundLinearLayout layoutValueOfMb,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBackShareData = btnBackShareData;
    this.btnSubmit = btnSubmit;
    this.editOtpShareData = editOtpShareData;
    this.editToPhoneNumberShareData = editToPhoneNumberShareData;
    this.editValueOfMb = editValueOfMb;
    this.labelOtp = labelOtp;
    this.labelResendOtpShareData = labelResendOtpShareData;
    this.labelToPhoneNumber = labelToPhoneNumber;
    this.labelValueOfMB = labelValueOfMB;
    this.layoutActionBar = layoutActionBar;
    this.layoutInputContent = layoutInputContent;
    this.layoutToPhoneNumber = layoutToPhoneNumber;
    this.layoutValueOfMb = layoutValueOfMb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is unattached, and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches. A non-null parent only supplies layout
    // params for the root, and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_share_data, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      // The root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, so the code after it runs only on
    // failure. At that point id holds the first id whose view was absent. For example, if the
    // three inputs are found but the OTP label is not, id is the label_otp id and the scan stops
    // there.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back_share_data;
      AppCompatImageView btnBackShareData = (AppCompatImageView) rootView.findViewById(id);
      if (btnBackShareData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_submit;
      // Here the submit button is a RoundTextView, unlike the AppCompatTextView buttons in the
      // other layouts. A plain text view under this id would throw ClassCastException at this
      // cast.
      RoundTextView btnSubmit = (RoundTextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_otp_share_data;
      AppCompatEditText editOtpShareData = (AppCompatEditText) rootView.findViewById(id);
      if (editOtpShareData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_to_phone_number_share_data;
      // The cast is checked only when a view is found, so a view of the wrong class fails with
      // ClassCastException rather than the missing-view message.
      AppCompatEditText editToPhoneNumberShareData = (AppCompatEditText) rootView.findViewById(id);
      if (editToPhoneNumberShareData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_value_of_mb;
      AppCompatEditText editValueOfMb = (AppCompatEditText) rootView.findViewById(id);
      if (editValueOfMb == null) {
        break missingId;
      }

      // The ids below come from both the selfcare and bradavio R classes. A lookup succeeds only if
      // the inflated layout holds a view with that id, whichever class declares it.
      id = R.id.label_otp;
      AppCompatTextView labelOtp = (AppCompatTextView) rootView.findViewById(id);
      if (labelOtp == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_resend_otp_share_data;
      AppCompatTextView labelResendOtpShareData = (AppCompatTextView) rootView.findViewById(id);
      if (labelResendOtpShareData == null) {
        break missingId;
      }

      id = R.id.label_to_phone_number;
      AppCompatTextView labelToPhoneNumber = (AppCompatTextView) rootView.findViewById(id);
      if (labelToPhoneNumber == null) {
        break missingId;
      }

      id = R.id.label_value_of_MB;
      AppCompatTextView labelValueOfMB = (AppCompatTextView) rootView.findViewById(id);
      if (labelValueOfMB == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_content;
      RoundLinearLayout layoutInputContent = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutInputContent == null) {
        break missingId;
      }

      // This field and the one below use the imported R class, the same one that supplies
      // R.layout.fragment_share_data in inflate.
      id = R.id.layout_to_phone_number;
      RoundLinearLayout layoutToPhoneNumber = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutToPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_value_of_mb;
      RoundLinearLayout layoutValueOfMb = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutValueOfMb == null) {
        break missingId;
      }

      // This is the last lookup, and the return below is reached only when it and the thirteen
      // before it all succeed.
      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast too, so the layout's top view must be a ConstraintLayout, even when all
      // fourteen children were found.
      return new FragmentShareDataBinding((ConstraintLayout) rootView, btnBackShareData, btnSubmit,
          editOtpShareData, editToPhoneNumberShareData, editValueOfMb, labelOtp,
          labelResendOtpShareData, labelToPhoneNumber, labelValueOfMB, layoutActionBar,
          layoutInputContent, layoutToPhoneNumber, layoutValueOfMb, tvTitle);
    }
    // Reached only through a break. The numeric id is resolved to its full resource name so the
    // exception names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
