/*
 * Provides typed access to the fragment_minha_invite layout, whose bound views include a text
 * input, a contact icon and a submit button. Both inflate overloads inflate the layout detached
 * and then call bind. bind finds eight children one at a time and casts the root for
 * layoutRootInvite. Lookups stop at the first absent view and throw with its resource name; when
 * all succeed, the private constructor stores every reference in a final field.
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
 * Every public field is final and non-null after construction, so callers can use them without
 * checks for the life of the binding.
 */
public final class FragmentMinhaInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackMinhha;

  @NonNull
  public final RoundTextView btnSubmitInviteMinha;

  /**
   * bind only locates this field; it neither reads nor sets its text.
   */
  @NonNull
  public final AppCompatEditText editInviteMinha;

  @NonNull
  public final AppCompatImageView ivChooseContactMinha;

  @NonNull
  public final AppCompatImageView ivLogoTopMinhha;

  @NonNull
  public final AppCompatTextView labelInvite;

  /**
   * Typed as RoundLinearLayout, so the view under layout_input_invite_minha must be that class or
   * a subclass; otherwise the generic findViewById result fails its cast.
   */
  @NonNull
  public final RoundLinearLayout layoutInputInviteMinha;

  @NonNull
  public final LinearLayoutCompat layoutInviteMinha;

  /**
   * Refers to the root view, the same instance as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutRootInvite;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private FragmentMinhaInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackMinhha, @NonNull RoundTextView btnSubmitInviteMinha,
      @NonNull AppCompatEditText editInviteMinha, @NonNull AppCompatImageView ivChooseContactMinha,
      @NonNull AppCompatImageView ivLogoTopMinhha, @NonNull AppCompatTextView labelInvite,
      @NonNull RoundLinearLayout layoutInputInviteMinha,
      @NonNull LinearLayoutCompat layoutInviteMinha, @NonNull ConstraintLayout layoutRootInvite) {
    this.rootView = rootView;
    this.btnBackMinhha = btnBackMinhha;
    this.btnSubmitInviteMinha = btnSubmitInviteMinha;
    this.editInviteMinha = editInviteMinha;
    this.ivChooseContactMinha = ivChooseContactMinha;
    this.ivLogoTopMinhha = ivLogoTopMinhha;
    this.labelInvite = labelInvite;
    this.layoutInputInviteMinha = layoutInputInviteMinha;
    this.layoutInviteMinha = layoutInviteMinha;
    this.layoutRootInvite = layoutRootInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinhaInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch below never runs
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinhaInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root instead of parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.fragment_minha_invite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinhaInviteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the view that failed.
    int id;
    missingId: {
      // Lookups follow the order below. For example, with edit_invite_minha missing, btnBackMinhha
      // and btnSubmitInviteMinha are found, then the break fires with id equal to
      // edit_invite_minha.
      id = com.ralvario.bradavio.R.id.btn_back_minhha;
      AppCompatImageView btnBackMinhha = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back_minhha);
      if (btnBackMinhha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_submit_invite_minha;
      RoundTextView btnSubmitInviteMinha = rootView.findViewById(com.ralvario.bradavio.R.id.btn_submit_invite_minha);
      if (btnSubmitInviteMinha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_invite_minha;
      AppCompatEditText editInviteMinha = rootView.findViewById(com.ralvario.bradavio.R.id.edit_invite_minha);
      if (editInviteMinha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_choose_contact_minha;
      AppCompatImageView ivChooseContactMinha = rootView.findViewById(com.ralvario.bradavio.R.id.iv_choose_contact_minha);
      if (ivChooseContactMinha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top_minhha;
      AppCompatImageView ivLogoTopMinhha = rootView.findViewById(com.ralvario.bradavio.R.id.iv_logo_top_minhha);
      if (ivLogoTopMinhha == null) {
        break missingId;
      }

      // From here on the IDs come from com.ralvario.selfcare.R rather than
      // com.ralvario.bradavio.R. The int matched is whatever the named R class holds.
      id = R.id.label_invite;
      AppCompatTextView labelInvite = rootView.findViewById(R.id.label_invite);
      if (labelInvite == null) {
        break missingId;
      }

      id = R.id.layout_input_invite_minha;
      RoundLinearLayout layoutInputInviteMinha = rootView.findViewById(R.id.layout_input_invite_minha);
      if (layoutInputInviteMinha == null) {
        break missingId;
      }

      id = R.id.layout_invite_minha;
      LinearLayoutCompat layoutInviteMinha = rootView.findViewById(R.id.layout_invite_minha);
      if (layoutInviteMinha == null) {
        break missingId;
      }

      // A cast of the root, not a search, so it runs after all lookups without setting id; it
      // fails only if the root is not a ConstraintLayout.
      ConstraintLayout layoutRootInvite = (ConstraintLayout) rootView;

      return new FragmentMinhaInviteBinding((ConstraintLayout) rootView, btnBackMinhha,
          btnSubmitInviteMinha, editInviteMinha, ivChooseContactMinha, ivLogoTopMinhha, labelInvite,
          layoutInputInviteMinha, layoutInviteMinha, layoutRootInvite);
    }
    // getResourceName builds the message text from the int id that was recorded last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
