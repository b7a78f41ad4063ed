/*
 * Binds the views of the fragment_minha_result layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one not
 * found. The root must be a ConstraintLayout and also serves as layoutRootHistory, so getRoot and
 * that field return the same view. A missing child ends in a NullPointerException naming its
 * resource, so a binding is never built with a null field.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentMinhaResultBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, reachable only through getRoot; bind stores the same object in
   * layoutRootHistory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnResultBackMinhha;

  @NonNull
  public final RoundTextView btnSearchResultMinha;

  @NonNull
  public final RoundTextView btnViewCode;

  @NonNull
  public final RoundTextView btnViewResult;

  @NonNull
  public final AppCompatImageView ivLogoTopMinhha;

  @NonNull
  public final ConstraintLayout layoutChoice;

  @NonNull
  public final RoundLinearLayout layoutFromDate;

  /**
   * Holds the root view itself, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutRootHistory;

  @NonNull
  public final RoundLinearLayout layoutToDate;

  @NonNull
  public final RoundLinearLayout linearChoice;

  @NonNull
  public final LinearLayoutCompat listHeader;

  @NonNull
  public final RecyclerView listHistoryCode;

  @NonNull
  public final RecyclerView listHistoryWinner;

  @NonNull
  public final AppCompatTextView tvFromDate;

  @NonNull
  public final AppCompatTextView tvToDate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private FragmentMinhaResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnResultBackMinhha,
      @NonNull RoundTextView btnSearchResultMinha, @NonNull RoundTextView btnViewCode,
      @NonNull RoundTextView btnViewResult, @NonNull AppCompatImageView ivLogoTopMinhha,
      @NonNull ConstraintLayout layoutChoice, @NonNull RoundLinearLayout layoutFromDate,
      @NonNull ConstraintLayout layoutRootHistory, @NonNull RoundLinearLayout layoutToDate,
      @NonNull RoundLinearLayout linearChoice, @NonNull LinearLayoutCompat listHeader,
      @NonNull RecyclerView listHistoryCode, @NonNull RecyclerView listHistoryWinner,
      @NonNull AppCompatTextView tvFromDate, @NonNull AppCompatTextView tvToDate) {
    this.rootView = rootView;
    this.btnResultBackMinhha = btnResultBackMinhha;
    this.btnSearchResultMinha = btnSearchResultMinha;
    this.btnViewCode = btnViewCode;
    this.btnViewResult = btnViewResult;
    this.ivLogoTopMinhha = ivLogoTopMinhha;
    this.layoutChoice = layoutChoice;
    this.layoutFromDate = layoutFromDate;
    this.layoutRootHistory = layoutRootHistory;
    this.layoutToDate = layoutToDate;
    this.linearChoice = linearChoice;
    this.listHeader = listHeader;
    this.listHistoryCode = listHistoryCode;
    this.listHistoryWinner = listHistoryWinner;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentMinhaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinhaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given. The parent is used only to build layout
    // parameters, and attaching is done below by addView, so bind still receives the inflated root
    // instead of the parent that an attaching inflate would return. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_minha_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinhaResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when the labeled block is left by break, it still
    // names the view that was not found, and the error message below is built from it.
    int id;
    // Each break jumps past the return to the throw, so the first absent view aborts binding and
    // later ids are never checked. Example: if btn_view_code is absent, id is left at that value,
    // and the two views already found are discarded.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_result_back_minhha;
      AppCompatImageView btnResultBackMinhha = rootView.findViewById(id);
      if (btnResultBackMinhha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_search_result_minha;
      RoundTextView btnSearchResultMinha = rootView.findViewById(id);
      if (btnSearchResultMinha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_view_code;
      RoundTextView btnViewCode = rootView.findViewById(id);
      if (btnViewCode == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_view_result;
      RoundTextView btnViewResult = rootView.findViewById(id);
      if (btnViewResult == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top_minhha;
      AppCompatImageView ivLogoTopMinhha = rootView.findViewById(id);
      if (ivLogoTopMinhha == null) {
        break missingId;
      }

      // layout_choice and linear_choice come from this package's R, and the other ids come from
      // com.ralvario.bradavio.R. Each must still match an id inside the inflated layout.
      id = R.id.layout_choice;
      ConstraintLayout layoutChoice = rootView.findViewById(id);
      if (layoutChoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_from_date;
      RoundLinearLayout layoutFromDate = rootView.findViewById(id);
      if (layoutFromDate == null) {
        break missingId;
      }

      // The root stands in for layout_root_history without a lookup, so no null check is needed;
      // the cast throws ClassCastException if the layout's root is any other type.
      ConstraintLayout layoutRootHistory = (ConstraintLayout) rootView;

      id = com.ralvario.bradavio.R.id.layout_to_date;
      RoundLinearLayout layoutToDate = rootView.findViewById(id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = R.id.linear_choice;
      RoundLinearLayout linearChoice = rootView.findViewById(id);
      if (linearChoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.list_header;
      LinearLayoutCompat listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.list_history_code;
      RecyclerView listHistoryCode = rootView.findViewById(id);
      if (listHistoryCode == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.list_history_winner;
      RecyclerView listHistoryWinner = rootView.findViewById(id);
      if (listHistoryWinner == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_from_date;
      AppCompatTextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_to_date;
      AppCompatTextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast again here, so the
      // root ends up stored in both rootView and layoutRootHistory.
      return new FragmentMinhaResultBinding((ConstraintLayout) rootView, btnResultBackMinhha,
          btnSearchResultMinha, btnViewCode, btnViewResult, ivLogoTopMinhha, layoutChoice,
          layoutFromDate, layoutRootHistory, layoutToDate, linearChoice, listHeader, listHistoryCode,
          listHistoryWinner, tvFromDate, tvToDate);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
