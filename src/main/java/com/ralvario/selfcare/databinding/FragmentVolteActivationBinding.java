/*
 * Wraps a view inflated from fragment_volte_activation with typed references to seven views: a
 * back image, an action bar, a title, two RoundTextView views and two more text views. Both
 * inflate overloads end in bind, which resolves each id in order. bind either returns the binding
 * or throws with the resource name of the first id it cannot find.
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

public final class FragmentVolteActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnOff and btnOn share a type, so swapping their ids or constructor arguments would not be
   * caught at compile time. The two views would simply trade places.
   */
  @NonNull
  public final RoundTextView btnOff;

  @NonNull
  public final RoundTextView btnOn;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvGuideLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references, in the order bind passes them, with no checks of its own.
   */
  private FragmentVolteActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnOff,
      @NonNull RoundTextView btnOn, @NonNull ConstraintLayout layoutActionBar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvGuideLine,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.layoutActionBar = layoutActionBar;
    this.tvDescription = tvDescription;
    this.tvGuideLine = tvGuideLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolteActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static FragmentVolteActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_volte_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolteActivationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every id here comes from com.ralvario.bradavio.R, while the layout is taken from the local
      // R. Each id must still resolve to a view under this root.
      id = com.ralvario.bradavio.R.id.btn_back;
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

      id = com.ralvario.bradavio.R.id.tv_guide_line;
      AppCompatTextView tvGuideLine = rootView.findViewById(id);
      if (tvGuideLine == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the layout's top element is
      // a ConstraintLayout.
      return new FragmentVolteActivationBinding((ConstraintLayout) rootView, btnBack, btnOff, btnOn,
          layoutActionBar, tvDescription, tvGuideLine, tvTitle);
    }
    // If btn_off resolves but btn_on does not, id equals com.ralvario.bradavio.R.id.btn_on. The
    // root's Resources turn that into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
