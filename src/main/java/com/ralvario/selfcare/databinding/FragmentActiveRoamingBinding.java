/*
 * Inflates the fragment_active_roaming layout and resolves six of its child views into public
 * final fields, so callers can use them without doing their own lookups. Both inflate overloads
 * end in bind, which checks every view before the private constructor runs. A binding therefore
 * exists only when all six views were found, and none of its fields is reassigned afterwards.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentActiveRoamingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnOff;

  @NonNull
  public final RoundTextView btnOn;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentActiveRoamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnOff,
      @NonNull RoundTextView btnOn, @NonNull ConstraintLayout layoutActionBar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.layoutActionBar = layoutActionBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout parameters.
    // Use the three-argument form to build them for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attachment is
    // left false and done by addView below. With attachToParent true, a null parent throws
    // NullPointerException there. The layout resource comes from com.ralvario.selfcare.R, while
    // bind looks the views up through com.ralvario.bradavio.R.
    View root = inflater.inflate(R.layout.fragment_active_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveRoamingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // The generic findViewById casts at this assignment. A view of another class carrying this
      // ID throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_off;
      RoundTextView btnOff = rootView.findViewById(id);
      if (btnOff == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_on;
      RoundTextView btnOn = rootView.findViewById(id);
      if (btnOn == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentActiveRoamingBinding((ConstraintLayout) rootView, btnBack, btnOff, btnOn,
          layoutActionBar, tvDescription, tvTitle);
    }
    // Reached only by a break, so id still holds the lookup that failed. For example, if a layout
    // lacks both btn_on and tv_title, btn_on is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
