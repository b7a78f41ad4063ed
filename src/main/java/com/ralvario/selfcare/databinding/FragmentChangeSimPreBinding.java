/*
 * Gives typed access to the six named child views of the fragment_change_sim_pre layout, built the
 * same way as the larger change-SIM binding. inflate creates the tree, bind finds each child by id
 * in order, and the private constructor stores them. A missing id makes bind throw a
 * NullPointerException naming that id, so no binding with absent views is ever returned.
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

public final class FragmentChangeSimPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnCheck;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, once all six lookups succeed. Parameters must stay in the order bind
   * passes them: btnCheck and tvTitle share a type, so swapping them would compile and wire the
   * wrong views.
   */
  private FragmentChangeSimPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnCheck,
      @NonNull AppCompatEditText edtPhoneNumber, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutPhoneNumber, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.edtPhoneNumber = edtPhoneNumber;
    this.layoutActionBar = layoutActionBar;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSimPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSimPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates without attaching, so the returned value is the layout's own root. A
    // parent, when given, only supplies layout parameters, and addView below needs it non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_sim_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSimPreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // later views are not searched.
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnCheck;
      AppCompatTextView btnCheck = (AppCompatTextView) rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtPhoneNumber;
      AppCompatEditText edtPhoneNumber = (AppCompatEditText) rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // This id comes from this module's R class while the others come from
      // com.ralvario.bradavio.R. It must still resolve to an id in fragment_change_sim_pre, or bind
      // fails here.
      id = R.id.layout_phone_number;
      RoundLinearLayout layoutPhoneNumber = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, and it throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new FragmentChangeSimPreBinding((ConstraintLayout) rootView, btnBack, btnCheck,
          edtPhoneNumber, layoutActionBar, layoutPhoneNumber, tvTitle);
    }
    // This is reached only by a break; the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
