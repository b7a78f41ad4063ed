/*
 * Binds the fragment_tab_promotions layout, whose SwipeRefreshLayout root holds an action bar with
 * a menu button and a menu text view, a rounded search box with an edit field, a status view and a
 * list. Both inflate overloads end in bind, which checks seven child ids one after another and
 * uses the root itself as the refresh container. The first absent id stops the search and is named
 * in the thrown exception. A complete search gives a binding whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class FragmentTabPromotionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutInputSearch;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvBudgeMenu;

  /**
   * When called from bind, the same SwipeRefreshLayout arrives as both rootView and swipeRefresh.
   */
  private FragmentTabPromotionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView btnMenu, @NonNull AppCompatEditText editInput,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RoundLinearLayout layoutInputSearch,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvBudgeMenu) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.editInput = editInput;
    this.layoutActionBar = layoutActionBar;
    this.layoutInputSearch = layoutInputSearch;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvBudgeMenu = tvBudgeMenu;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root rather than parent is returned and
    // bound; parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_tab_promotions, parent, false);
    // A caller that passes true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPromotionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The lookup order decides which id is reported when several are absent: btn_menu is checked
    // first and tv_budge_menu last.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_menu;
      AppCompatImageView btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_input;
      AppCompatEditText editInput = rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_search;
      RoundLinearLayout layoutInputSearch = rootView.findViewById(id);
      if (layoutInputSearch == null) {
        break missingId;
      }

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

      // Taken from the cast root instead of a lookup, so it never takes the missing-view path; a
      // root of another type throws ClassCastException here instead.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = com.ralvario.bradavio.R.id.tv_budge_menu;
      AppCompatTextView tvBudgeMenu = rootView.findViewById(id);
      if (tvBudgeMenu == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both arguments are the same object.
      return new FragmentTabPromotionsBinding((SwipeRefreshLayout) rootView, btnMenu, editInput,
          layoutActionBar, layoutInputSearch, multiStatusView, recyclerView, swipeRefresh,
          tvBudgeMenu);
    }
    // id holds the value from the last assignment before the break, so its name identifies the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
