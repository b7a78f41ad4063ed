/*
 * Binds the fragment_movitel_enterprise layout, whose root is a ConstraintLayout, to typed fields
 * for a back button, an action bar container and a title text. inflate builds the tree and hands
 * its root to bind. bind looks up the three views in order and builds the binding only when all
 * are found. Every public field here comes from a lookup by id, and the root is reached only
 * through getRoot.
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

import com.ralvario.selfcare.R;

public final class FragmentMovitelEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMovitelEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout layoutActionBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutActionBar = layoutActionBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentMovitelEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters are not resolved, and the caller must
    // attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovitelEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the view is added below so bind receives the
    // inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_movitel_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovitelEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out with id still set to it, which skips the root cast and the
    // constructor.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException, but only
      // after all three lookups succeed.
      return new FragmentMovitelEnterpriseBinding((ConstraintLayout) rootView, btnBack,
          layoutActionBar, tvTitle);
    }
    // Builds the package:type/name form of the failed id so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
