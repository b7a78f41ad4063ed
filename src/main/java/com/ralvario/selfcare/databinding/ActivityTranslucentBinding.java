/*
 * Holds typed references to the views of the translucent activity layout: a fragment container, a
 * relative container and the ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up each child by id under the root. The binding is built only when every child is found.
 * Callers take the root from getRoot and reach the children through the public final fields.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class ActivityTranslucentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout layoutContainer;

  /**
   * Same object as rootView, exposed under the root's own layout id rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  private ActivityTranslucentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout layoutContainer,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutContainer = layoutContainer;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attaching is deferred and
    // done below only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_translucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslucentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_container;
      RelativeLayout layoutContainer = rootView.findViewById(com.ralvario.bradavio.R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ActivityTranslucentBinding((ConstraintLayout) rootView, fragmentContainer,
          layoutContainer, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
