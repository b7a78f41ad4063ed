/*
 * Binds the fragment_m_dados layout. inflate creates the tree and passes its root to bind, which
 * fetches six required children by ID and wraps them, together with the root, in a binding object.
 * A missing child stops bind at once with an exception naming that ID; otherwise all fields are
 * final and share the single tree returned by getRoot.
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

/**
 * The root is a ConstraintLayout; layoutActionBar, although also a ConstraintLayout, is a child
 * found by ID and not the root itself.
 */
public final class FragmentMDadosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnActive;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnDeActive;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMDadosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnActive, @NonNull AppCompatImageView btnBack,
      @NonNull RoundTextView btnDeActive, @NonNull ConstraintLayout layoutActionBar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnBack = btnBack;
    this.btnDeActive = btnDeActive;
    this.layoutActionBar = layoutActionBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller is responsible for adding getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentMDadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens separately below so
    // that bind sees the layout root.
    View root = inflater.inflate(R.layout.fragment_m_dados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMDadosBinding bind(@NonNull View rootView) {
    int id;
    // All six IDs come from com.ralvario.bradavio.R. The first null result breaks to the throw;
    // for example, a layout lacking btn_de_active fails after btnActive and btnBack have already
    // been found.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_active;
      RoundTextView btnActive = rootView.findViewById(com.ralvario.bradavio.R.id.btn_active);
      if (btnActive == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_de_active;
      RoundTextView btnDeActive = rootView.findViewById(com.ralvario.bradavio.R.id.btn_de_active);
      if (btnDeActive == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(com.ralvario.bradavio.R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentMDadosBinding((ConstraintLayout) rootView, btnActive, btnBack, btnDeActive,
          layoutActionBar, tvDescription, tvTitle);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
