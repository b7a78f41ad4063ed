/*
 * Wraps a view inflated from fragment_unlock_scratch_card with typed references to eight of its
 * views. These are two AppCompatEditText inputs, the two RoundLinearLayout containers, an action
 * bar, a back image, a title and one more AppCompatTextView. inflate delegates to bind, which
 * resolves each id in field order. bind either returns the binding or throws with the name of the
 * first id not found.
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
import com.ralvario.selfcare.R;

public final class FragmentUnlockScratchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as AppCompatTextView, so the element under this id must be that class or a subclass. Any
   * other widget class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnUnlockScratch;

  @NonNull
  public final AppCompatEditText edtPhoneScratch;

  @NonNull
  public final AppCompatEditText edtSerialNo;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutPhone;

  @NonNull
  public final RoundLinearLayout layoutSerialNo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both AppCompatEditText parameters, and both RoundLinearLayout ones, share a type, so bind's
   * argument order is the only thing keeping each field on its own view.
   */
  private FragmentUnlockScratchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnUnlockScratch,
      @NonNull AppCompatEditText edtPhoneScratch, @NonNull AppCompatEditText edtSerialNo,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RoundLinearLayout layoutPhone,
      @NonNull RoundLinearLayout layoutSerialNo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUnlockScratch = btnUnlockScratch;
    this.edtPhoneScratch = edtPhoneScratch;
    this.edtSerialNo = edtSerialNo;
    this.layoutActionBar = layoutActionBar;
    this.layoutPhone = layoutPhone;
    this.layoutSerialNo = layoutSerialNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, adds the root to parent only when attachToParent is true, then binds.
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentUnlockScratchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unlock_scratch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockScratchCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids for the two RoundLinearLayout containers come from the local R and the rest from
    // com.ralvario.bradavio.R. A lookup fails unless the layout carries that exact id.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // This id and the two edit-text ids are camel-case in the resource itself. Renaming them in
      // the layout without updating these constants makes bind throw.
      id = com.ralvario.bradavio.R.id.btnUnlockScratch;
      AppCompatTextView btnUnlockScratch = rootView.findViewById(id);
      if (btnUnlockScratch == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtPhoneScratch;
      AppCompatEditText edtPhoneScratch = rootView.findViewById(id);
      if (edtPhoneScratch == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtSerialNo;
      AppCompatEditText edtSerialNo = rootView.findViewById(id);
      if (edtSerialNo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RoundLinearLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_serial_no;
      RoundLinearLayout layoutSerialNo = rootView.findViewById(id);
      if (layoutSerialNo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups passed. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentUnlockScratchCardBinding((ConstraintLayout) rootView, btnBack,
          btnUnlockScratch, edtPhoneScratch, edtSerialNo, layoutActionBar, layoutPhone,
          layoutSerialNo, tvTitle);
    }
    // id still holds the value that failed. For example, if btn_back, btnUnlockScratch and
    // edtPhoneScratch resolve but edtSerialNo does not, the message names edtSerialNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
