/*
 * Holds typed references to the six named views of the search layout, under a ConstraintLayout
 * root. Callers use inflate, or bind on a view tree they already have. Both paths end in bind,
 * which finds each view by id in a fixed order. bind returns a filled holder or throws, naming the
 * first id that was absent. Callers reach the tree through getRoot and the public final fields,
 * which do not change after construction.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnClear,
      @NonNull AppCompatEditText editInput, @NonNull ConstraintLayout layoutActionBar,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.editInput = editInput;
    this.layoutActionBar = layoutActionBar;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false: no params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root's layout params for that
    // parent without adding it. The returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block, so only the first missing id is
    // reported. If btn_back and btn_clear are present but edit_input is absent, the message names
    // edit_input, and the later ids are never looked up.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_clear;
      AppCompatImageView btnClear = (AppCompatImageView) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_input;
      AppCompatEditText editInput = (AppCompatEditText) rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      // The cast applies only to a found view. A view of a different class under this id fails
      // with ClassCastException, not with the missing-view message.
      MultipleStatusView multiStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnBack, btnClear, editInput,
          layoutActionBar, multiStatusView, recyclerView);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry name so
    // the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
