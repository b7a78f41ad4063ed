/*
 * Inflates the fragment_change_password layout and binds sixteen child views. These are a back
 * image, a title, an action bar, a save button, and three parallel sets, each made of an edit
 * text, a label, a round frame and an image button. The inflate overloads hand the root to bind,
 * which looks the views up one by one in field-name order. bind calls the private constructor only
 * after the last view is found. A missing view aborts with NullPointerException naming its
 * resource, so a binding with an unset field can never be built.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * The image buttons, edit texts, labels and round frames come in three parallel sets. Nothing in
   * this class links the members of a set, so pairing them up is left to the code that uses the
   * binding.
   */
  @NonNull
  public final AppCompatImageView btnEyeConfirmPass;

  @NonNull
  public final AppCompatImageView btnEyeCurrentPass;

  @NonNull
  public final AppCompatImageView btnEyePass;

  @NonNull
  public final RoundTextView btnSave;

  @NonNull
  public final AppCompatEditText editConfirmPass;

  @NonNull
  public final AppCompatEditText editCurrentPass;

  @NonNull
  public final AppCompatEditText editPass;

  @NonNull
  public final AppCompatTextView labelConfirmPass;

  @NonNull
  public final AppCompatTextView labelCurrentPass;

  @NonNull
  public final AppCompatTextView labelPass;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutInputConfirmPass;

  @NonNull
  public final RoundLinearLayout layoutInputCurrentPass;

  @NonNull
  public final RoundLinearLayout layoutInputPass;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor only stores the references.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnEyeConfirmPass,
      @NonNull AppCompatImageView btnEyeCurrentPass, @NonNull AppCompatImageView btnEyePass,
      @NonNull RoundTextView btnSave, @NonNull AppCompatEditText editConfirmPass,
      @NonNull AppCompatEditText editCurrentPass, @NonNull AppCompatEditText editPass,
      @NonNull AppCompatTextView labelConfirmPass, @NonNull AppCompatTextView labelCurrentPass,
      @NonNull AppCompatTextView labelPass, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutInputConfirmPass,
      @NonNull RoundLinearLayout layoutInputCurrentPass, @NonNull RoundLinearLayout layoutInputPass,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEyeConfirmPass = btnEyeConfirmPass;
    this.btnEyeCurrentPass = btnEyeCurrentPass;
    this.btnEyePass = btnEyePass;
    this.btnSave = btnSave;
    this.editConfirmPass = editConfirmPass;
    this.editCurrentPass = editCurrentPass;
    this.editPass = editPass;
    this.labelConfirmPass = labelConfirmPass;
    this.labelCurrentPass = labelCurrentPass;
    this.labelPass = labelPass;
    this.layoutActionBar = layoutActionBar;
    this.layoutInputConfirmPass = layoutInputConfirmPass;
    this.layoutInputCurrentPass = layoutInputCurrentPass;
    this.layoutInputPass = layoutInputPass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so that inflate returns the layout's own root, the view
    // bind needs. If attachToParent were passed through, LayoutInflater would return the parent
    // instead. Attaching is then done by addView, which throws NullPointerException on a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // The generic findViewById casts to the declared type at this assignment. A layout view of
      // another class with this ID throws ClassCastException instead of being reported as missing.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_eye_confirm_pass;
      AppCompatImageView btnEyeConfirmPass = rootView.findViewById(id);
      if (btnEyeConfirmPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_eye_current_pass;
      AppCompatImageView btnEyeCurrentPass = rootView.findViewById(id);
      if (btnEyeCurrentPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_eye_pass;
      AppCompatImageView btnEyePass = rootView.findViewById(id);
      if (btnEyePass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_save;
      RoundTextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_confirm_pass;
      AppCompatEditText editConfirmPass = rootView.findViewById(id);
      if (editConfirmPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_current_pass;
      AppCompatEditText editCurrentPass = rootView.findViewById(id);
      if (editCurrentPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_pass;
      AppCompatEditText editPass = rootView.findViewById(id);
      if (editPass == null) {
        break missingId;
      }

      // Labels and input frames resolve through com.ralvario.selfcare.R, while the other IDs use
      // com.ralvario.bradavio.R. Either way the ID must match a view in the inflated layout, or
      // binding stops here.
      id = R.id.label_confirm_pass;
      AppCompatTextView labelConfirmPass = rootView.findViewById(id);
      if (labelConfirmPass == null) {
        break missingId;
      }

      id = R.id.label_current_pass;
      AppCompatTextView labelCurrentPass = rootView.findViewById(id);
      if (labelCurrentPass == null) {
        break missingId;
      }

      id = R.id.label_pass;
      AppCompatTextView labelPass = rootView.findViewById(id);
      if (labelPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_input_confirm_pass;
      RoundLinearLayout layoutInputConfirmPass = rootView.findViewById(id);
      if (layoutInputConfirmPass == null) {
        break missingId;
      }

      id = R.id.layout_input_current_pass;
      RoundLinearLayout layoutInputCurrentPass = rootView.findViewById(id);
      if (layoutInputCurrentPass == null) {
        break missingId;
      }

      id = R.id.layout_input_pass;
      RoundLinearLayout layoutInputPass = rootView.findViewById(id);
      if (layoutInputPass == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded here, so every argument is non-null. The cast of
      // rootView still fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnBack,
          btnEyeConfirmPass, btnEyeCurrentPass, btnEyePass, btnSave, editConfirmPass,
          editCurrentPass, editPass, labelConfirmPass, labelCurrentPass, labelPass,
          layoutActionBar, layoutInputConfirmPass, layoutInputCurrentPass, layoutInputPass, tvTitle);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // For example, a layout lacking both label_pass and tv_title fails at label_pass, the earlier
    // check. The message then names that resource in the package:type/entry form that
    // Resources.getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
