/*
 * Holds typed references to the views of the fragment_account_manager_fbb layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up six child views by id,
 * takes the root itself as layoutRoot and hands all of them to the private constructor, so every
 * public field is non-null once a binding exists. A failed lookup makes bind throw with the absent
 * id's name.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvario.selfcare.R;

public final class FragmentAccountManagerFbbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for it, so this
   * field and getRoot always return one view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind creates instances, after its lookups succeed.
   */
  private FragmentAccountManagerFbbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull FloatingActionButton fab,
      @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutRoot,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fab = fab;
    this.layoutActionBar = layoutActionBar;
    this.layoutRoot = layoutRoot;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagerFbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true; the parent is passed to the inflater with
   * attach false only to derive LayoutParams, and addView does the attaching.
   */
  @NonNull
  public static FragmentAccountManagerFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_manager_fbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManagerFbbBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    // Any break skips the return and reaches the throw with id naming the failed lookup; if fab is
    // absent, btnBack is found, id becomes fab's id and the message names it.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException before the last three lookups run, and id keeps
      // layout_action_bar's value since this step cannot break.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAccountManagerFbbBinding((ConstraintLayout) rootView, btnBack, fab,
          layoutActionBar, layoutRoot, multiStatusView, recyclerView, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
