/*
 * Binds the fragment_introduce_movitel_plus layout: the root plus six child views, held in public
 * final fields. inflate creates the tree and delegates to bind. bind resolves each id under the
 * root, stops at the first absent view, and passes only a full set to the private constructor. The
 * object keeps no other state, and because the fields are final they keep pointing at these exact
 * view objects.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentIntroduceMovitelPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentIntroduceMovitelPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout layoutActionBar,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutActionBar = layoutActionBar;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceMovitelPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceMovitelPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is deferred to addView so that the
    // returned View is always this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.fragment_introduce_movitel_plus, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceMovitelPlusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null check breaks out of this labeled block to the single shared throw below. The block
    // cannot complete normally, because it ends with a return.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(com.ralvario.bradavio.R.id.multi_status_view);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(com.ralvario.bradavio.R.id.recycler_view);
      if (recyclerView == null) {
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

      // Casting requires the root to be a ConstraintLayout, which the narrowed getRoot return type
      // depends on.
      return new FragmentIntroduceMovitelPlusBinding((ConstraintLayout) rootView, btnBack,
          layoutActionBar, multiStatusView, recyclerView, tvDescription, tvTitle);
    }
    // getResourceName turns the recorded int into its full resource name for the message. For
    // example, a layout that has all earlier views but lacks tv_description reports
    // tv_description, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
