/*
 * Holds typed references to the seven named views of the scratch-card layout, under a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each view by id in a fixed order, then either builds the holder or throws, naming
 * the first id it could not find. The fields are final and set once in the private constructor, so
 * a holder exists only when every lookup succeeded.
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

public final class FragmentScratchCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtSerial;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutInput;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentScratchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtSerial, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutInput, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtSerial = edtSerial;
    this.layoutActionBar = layoutActionBar;
    this.layoutInput = layoutInput;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout_* attributes have no parent to build params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScratchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With a non-null parent it only uses that parent to
    // build the root's layout params. The view returned is therefore always the layout root, and
    // that root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_scratch_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScratchCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed. For example, if btn_back is found but
    // btnSubmit is not, id is left at the btnSubmit id and that name is reported.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById checks rootView itself and then its descendants. If the found view is of
      // another class, the cast throws ClassCastException rather than the missing-view error.
      AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnSubmit;
      AppCompatTextView btnSubmit = (AppCompatTextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtSerial;
      AppCompatEditText edtSerial = (AppCompatEditText) rootView.findViewById(id);
      if (edtSerial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_input;
      RoundLinearLayout layoutInput = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here, even when every child was found.
      return new FragmentScratchCardBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          edtSerial, layoutActionBar, layoutInput, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
