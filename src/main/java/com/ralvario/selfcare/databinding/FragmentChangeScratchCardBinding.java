/*
 * Inflates the fragment_change_scratch_card layout and binds nineteen child views into public
 * final fields. They comprise two edit texts, three spinners, two image views, five round frames,
 * two nested ConstraintLayouts, a back image and four text views. Both inflate overloads end in
 * bind, which searches for each ID in field-name order. bind returns a fully populated binding
 * once the last lookup succeeds, and otherwise throws NullPointerException naming the first ID it
 * could not find. The binding only holds references; adapters, listeners and input handling are
 * left to its caller.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class FragmentChangeScratchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Declared as AppCompatTextView, not as RoundTextView like the buttons in the other view
   * bindings here. The element with this ID must be an AppCompatTextView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  @NonNull
  public final AppCompatEditText edtSerial;

  /**
   * Plain ImageView fields, so the layout may use any ImageView subclass for these two IDs.
   */
  @NonNull
  public final ImageView ivBackPart;

  @NonNull
  public final ImageView ivFrontalPart;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutFaceValue;

  @NonNull
  public final RoundLinearLayout layoutLocation;

  @NonNull
  public final RoundLinearLayout layoutPhoneNumber;

  /**
   * A ConstraintLayout nested under the root, unlike the RoundLinearLayout frames declared around
   * it.
   */
  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final RoundLinearLayout layoutReason;

  @NonNull
  public final RoundLinearLayout layoutSerial;

  /**
   * bind only finds these three Spinner views, so they carry no adapter or selection until the
   * caller sets one.
   */
  @NonNull
  public final Spinner spinnerAmount;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final Spinner spinnerReason;

  @NonNull
  public final AppCompatTextView titlePhotoCard;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and reached only from bind after every reference has been found. It assigns the root
   * plus nineteen fields and does nothing else.
   */
  private FragmentChangeScratchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtPhoneNumber, @NonNull AppCompatEditText edtSerial,
      @NonNull ImageView ivBackPart, @NonNull ImageView ivFrontalPart,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RoundLinearLayout layoutFaceValue,
      @NonNull RoundLinearLayout layoutLocation, @NonNull RoundLinearLayout layoutPhoneNumber,
      @NonNull ConstraintLayout layoutPhoto, @NonNull RoundLinearLayout layoutReason,
      @NonNull RoundLinearLayout layoutSerial, @NonNull Spinner spinnerAmount,
      @NonNull Spinner spinnerLocation, @NonNull Spinner spinnerReason,
      @NonNull AppCompatTextView titlePhotoCard, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSerial = edtSerial;
    this.ivBackPart = ivBackPart;
    this.ivFrontalPart = ivFrontalPart;
    this.layoutActionBar = layoutActionBar;
    this.layoutFaceValue = layoutFaceValue;
    this.layoutLocation = layoutLocation;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutPhoto = layoutPhoto;
    this.layoutReason = layoutReason;
    this.layoutSerial = layoutSerial;
    this.spinnerAmount = spinnerAmount;
    this.spinnerLocation = spinnerLocation;
    this.spinnerReason = spinnerReason;
    this.titlePhotoCard = titlePhotoCard;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout attributes are dropped.
    // Pass the eventual container to the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeScratchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the layout's own root, which bind needs for
    // its cast. Attaching is then done by addView, and that call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_scratch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeScratchCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The IDs btnSubmit, edtSerial and tvContent are camelCase, while the rest are snake_case.
      // Each lookup must use the exact resource name, so renaming one in the layout without
      // changing it here makes bind fail at that step.
      id = com.ralvario.bradavio.R.id.btnSubmit;
      AppCompatTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edt_phone_number;
      AppCompatEditText edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtSerial;
      AppCompatEditText edtSerial = rootView.findViewById(id);
      if (edtSerial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_back_part;
      ImageView ivBackPart = rootView.findViewById(id);
      if (ivBackPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_frontal_part;
      ImageView ivFrontalPart = rootView.findViewById(id);
      if (ivFrontalPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // The face value, location, phone number, reason and serial frames resolve through
      // com.ralvario.selfcare.R. The remaining IDs, layout_photo included, use
      // com.ralvario.bradavio.R.
      id = R.id.layout_face_value;
      RoundLinearLayout layoutFaceValue = rootView.findViewById(id);
      if (layoutFaceValue == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RoundLinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_phone_number;
      RoundLinearLayout layoutPhoneNumber = rootView.findViewById(id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_photo;
      ConstraintLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      RoundLinearLayout layoutReason = rootView.findViewById(id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_serial;
      RoundLinearLayout layoutSerial = rootView.findViewById(id);
      if (layoutSerial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_amount;
      Spinner spinnerAmount = rootView.findViewById(id);
      if (spinnerAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_location;
      Spinner spinnerLocation = rootView.findViewById(id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_reason;
      Spinner spinnerReason = rootView.findViewById(id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.title_photo_card;
      AppCompatTextView titlePhotoCard = rootView.findViewById(id);
      if (titlePhotoCard == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded. rootView is cast only here, so a root that is not a
      // ConstraintLayout throws ClassCastException after every child lookup has already run.
      return new FragmentChangeScratchCardBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          edtPhoneNumber, edtSerial, ivBackPart, ivFrontalPart, layoutActionBar, layoutFaceValue,
          layoutLocation, layoutPhoneNumber, layoutPhoto, layoutReason, layoutSerial, spinnerAmount,
          spinnerLocation, spinnerReason, titlePhotoCard, tvContent, tvTitle);
    }
    // For example, a layout without both spinner_location and tvContent stops at spinner_location,
    // the earlier check. The message names spinner_location, and tvContent is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
