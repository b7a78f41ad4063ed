/*
 * Holds typed references to the views of the lucky-history layout, whose root is a
 * ConstraintLayout. inflate expands the layout and passes its root to bind. bind checks each id in
 * order, throws with the resource name of the first one absent, and otherwise builds one instance
 * with final fields. The header is an included layout, so it is stored as its own
 * IncludeHeaderLuckyBinding rather than as a plain view.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentLuckyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnBack;

  /**
   * This is the binding for the included header, built from the header view found in bind. The
   * header's inner views are reached through this binding, not through this class.
   */
  @NonNull
  public final IncludeHeaderLuckyBinding header;

  @NonNull
  public final LinearLayoutCompat layoutHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvTitleBox;

  private FragmentLuckyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnBack, @NonNull IncludeHeaderLuckyBinding header,
      @NonNull LinearLayoutCompat layoutHistory, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvTitleBox) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.layoutHistory = layoutHistory;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitleBox = tvTitleBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lucky_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      RoundTextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is looked up as a plain View because only its presence is checked here. The
      // include's own binding gives its contents their types.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This runs only after the null check, so the include binding always receives a real view.
      // An exception thrown inside that call leaves this method without reaching the missing-view
      // message below.
      IncludeHeaderLuckyBinding binding_header = IncludeHeaderLuckyBinding.bind(header);

      id = com.ralvario.bradavio.R.id.layout_history;
      LinearLayoutCompat layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This resource id is written in camelCase, unlike the snake_case ids around it, so the
      // layout must keep that exact spelling.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title_box;
      AppCompatTextView tvTitleBox = rootView.findViewById(id);
      if (tvTitleBox == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, so a tree with any other root type throws
      // ClassCastException here.
      return new FragmentLuckyHistoryBinding((ConstraintLayout) rootView, btnBack, binding_header,
          layoutHistory, recyclerView, swipeRefreshLayout, tvTitleBox);
    }
    // id still holds the value of the lookup that broke out. If recycler_view is the first absent
    // view, the message names it even when later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
