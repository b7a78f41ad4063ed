/*
 * Gives typed access to the views of the fragment_golo_invite layout. inflate builds the tree from
 * that layout and calls bind, which looks up nine children by id in order and passes them, with
 * the root, to the private constructor. Any missing view ends binding with an exception naming its
 * resource id. The fields are final and set once, and getRoot returns the root that bind received,
 * which must be a ConstraintLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * The root is held only in the private rootView field and is reached through getRoot; each child
 * view is a public final field.
 */
public final class FragmentGoloInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnSubmitInvite;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatImageView ivChooseContact;

  @NonNull
  public final AppCompatImageView ivLogoTop;

  @NonNull
  public final AppCompatImageView ivSuperGolo;

  @NonNull
  public final AppCompatTextView labelInvite;

  @NonNull
  public final RoundLinearLayout layoutInputPhoneNumber;

  @NonNull
  public final LinearLayoutCompat layoutInvite;

  private FragmentGoloInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnSubmitInvite,
      @NonNull AppCompatEditText editPhoneNumber, @NonNull AppCompatImageView ivChooseContact,
      @NonNull AppCompatImageView ivLogoTop, @NonNull AppCompatImageView ivSuperGolo,
      @NonNull AppCompatTextView labelInvite,
      @NonNull RoundLinearLayout layoutInputPhoneNumber,
      @NonNull LinearLayoutCompat layoutInvite) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmitInvite = btnSubmitInvite;
    this.editPhoneNumber = editPhoneNumber;
    this.ivChooseContact = ivChooseContact;
    this.ivLogoTop = ivLogoTop;
    this.ivSuperGolo = ivSuperGolo;
    this.labelInvite = labelInvite;
    this.layoutInputPhoneNumber = layoutInputPhoneNumber;
    this.layoutInvite = layoutInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoloInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoloInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is fixed to false so the returned view
    // is the inflated root. addView attaches it afterwards when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_golo_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only a fully bound object: a lookup returning null breaks out of the labelled block,
   * skipping the constructor call.
   */
  @NonNull
  public static FragmentGoloInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_submit_invite;
      RoundTextView btnSubmitInvite = rootView.findViewById(id);
      if (btnSubmitInvite == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_phone_number;
      // The generic findViewById casts to AppCompatEditText on assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id report.
      AppCompatEditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_choose_contact;
      AppCompatImageView ivChooseContact = rootView.findViewById(id);
      if (ivChooseContact == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top;
      AppCompatImageView ivLogoTop = rootView.findViewById(id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_super_golo;
      AppCompatImageView ivSuperGolo = rootView.findViewById(id);
      if (ivSuperGolo == null) {
        break missingId;
      }

      // This id and layout_invite come from the selfcare R class, while the others use bradavio.
      // Only the int value matters to findViewById.
      id = R.id.label_invite;
      AppCompatTextView labelInvite = rootView.findViewById(id);
      if (labelInvite == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_phone_number;
      RoundLinearLayout layoutInputPhoneNumber = rootView.findViewById(id);
      if (layoutInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      LinearLayoutCompat layoutInvite = rootView.findViewById(id);
      if (layoutInvite == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all nine lookups
      // succeed, so a root of another class passes every lookup and then fails with
      // ClassCastException.
      return new FragmentGoloInviteBinding((ConstraintLayout) rootView, btnBack, btnSubmitInvite,
          editPhoneNumber, ivChooseContact, ivLogoTop, ivSuperGolo, labelInvite,
          layoutInputPhoneNumber, layoutInvite);
    }
    // Converts the int id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
