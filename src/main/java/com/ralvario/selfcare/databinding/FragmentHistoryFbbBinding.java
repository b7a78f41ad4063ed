/*
 * Binds the fragment_history_fbb layout, exposing eighteen child views as typed final fields: date
 * fields with their labels, an account spinner, two radio buttons, a search button, a scroll view,
 * a list and a status view among them. An inflate overload inflates the layout and hands its root
 * to bind. bind performs one findViewById per field in a fixed order, exits the labelled block at
 * the first null, and otherwise passes all eighteen views to the private constructor. The error
 * path turns the failing id into a resource name and throws, so a binding either holds every view
 * or is not created at all.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentHistoryFbbBinding implements ViewBinding {
  /**
   * The view given to bind is cast to ConstraintLayout only in the final construction step, so a
   * root of another type passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnSearch;

  @NonNull
  public final AppCompatTextView labelFromDate;

  @NonNull
  public final AppCompatTextView labelToDate;

  /**
   * A second ConstraintLayout, separate from rootView and found by id somewhere beneath it;
   * getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final LinearLayoutCompat layoutChooseCalendar;

  @NonNull
  public final RoundLinearLayout layoutFromDate;

  @NonNull
  public final RoundLinearLayout layoutSpinnerAccount;

  @NonNull
  public final RoundLinearLayout layoutToDate;

  @NonNull
  public final MultipleStatusView multiStatusView;

  /**
   * rbClosingHistory and rbPaymentHistory are looked up independently, and nothing here groups
   * them or records which one is checked; that is left to whatever uses the binding.
   */
  @NonNull
  public final AppCompatRadioButton rbClosingHistory;

  @NonNull
  public final AppCompatRadioButton rbPaymentHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final AppCompatTextView tvFromDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToDate;

  /**
   * Fourteen of the eighteen view parameters share a type with at least one other parameter: five
   * AppCompatTextView, three RoundLinearLayout, three AppCompatImageView-like or ConstraintLayout
   * pairings aside. Reordering arguments at the call in bind therefore still compiles but wires
   * views to the wrong fields, so the order here and there must stay in step.
   */
  private FragmentHistoryFbbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnSearch,
      @NonNull AppCompatTextView labelFromDate, @NonNull AppCompatTextView labelToDate,
      @NonNull ConstraintLayout layoutActionBar,
      @NonNull LinearLayoutCompat layoutChooseCalendar,
      @NonNull RoundLinearLayout layoutFromDate,
      @NonNull RoundLinearLayout layoutSpinnerAccount,
      @NonNull RoundLinearLayout layoutToDate, @NonNull MultipleStatusView multiStatusView,
      @NonNull AppCompatRadioButton rbClosingHistory,
      @NonNull AppCompatRadioButton rbPaymentHistory, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSpinner spinnerAccount,
      @NonNull AppCompatTextView tvFromDate, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvToDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.labelFromDate = labelFromDate;
    this.labelToDate = labelToDate;
    this.layoutActionBar = layoutActionBar;
    this.layoutChooseCalendar = layoutChooseCalendar;
    this.layoutFromDate = layoutFromDate;
    this.layoutSpinnerAccount = layoutSpinnerAccount;
    this.layoutToDate = layoutToDate;
    this.multiStatusView = multiStatusView;
    this.rbClosingHistory = rbClosingHistory;
    this.rbPaymentHistory = rbPaymentHistory;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spinnerAccount = spinnerAccount;
    this.tvFromDate = tvFromDate;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryFbbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's LayoutParams come from the
    // layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams and bind always receives
    // the layout root, never parent.
    View root = inflater.inflate(R.layout.fragment_history_fbb, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryFbbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure, so the error names the earliest
    // missing id even when several are missing. For example, if both btn_search and tv_title are
    // absent, only btn_search is reported.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // The result is cast to the local's type on assignment, so a view that has this id but a
      // different class throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_search;
      RoundTextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // label_from_date, label_to_date and layout_choose_calendar resolve through this package's
      // R, the rest through com.ralvario.bradavio.R. Both sets must be present in the layout.
      id = R.id.label_from_date;
      AppCompatTextView labelFromDate = rootView.findViewById(id);
      if (labelFromDate == null) {
        break missingId;
      }

      id = R.id.label_to_date;
      AppCompatTextView labelToDate = rootView.findViewById(id);
      if (labelToDate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      // findViewById searches the whole subtree, so this container may be nested at any depth
      // below the root, and its own children (such as btn_back, if placed there) are still found
      // from rootView.
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_choose_calendar;
      LinearLayoutCompat layoutChooseCalendar = rootView.findViewById(id);
      if (layoutChooseCalendar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_from_date;
      RoundLinearLayout layoutFromDate = rootView.findViewById(id);
      if (layoutFromDate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_spinner_account;
      RoundLinearLayout layoutSpinnerAccount = rootView.findViewById(id);
      if (layoutSpinnerAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_to_date;
      RoundLinearLayout layoutToDate = rootView.findViewById(id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_closing_history;
      AppCompatRadioButton rbClosingHistory = rootView.findViewById(id);
      if (rbClosingHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rb_payment_history;
      AppCompatRadioButton rbPaymentHistory = rootView.findViewById(id);
      if (rbPaymentHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      // recycler_view and scroll_view are separate required lookups; finding one says nothing
      // about the other, and both must exist for the binding to be created.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_account;
      AppCompatSpinner spinnerAccount = rootView.findViewById(id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_from_date;
      AppCompatTextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_to_date;
      AppCompatTextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because same-typed
      // views swapped here would still compile.
      return new FragmentHistoryFbbBinding((ConstraintLayout) rootView, btnBack, btnSearch,
          labelFromDate, labelToDate, layoutActionBar, layoutChooseCalendar, layoutFromDate,
          layoutSpinnerAccount, layoutToDate, multiStatusView, rbClosingHistory, rbPaymentHistory,
          recyclerView, scrollView, spinnerAccount, tvFromDate, tvTitle, tvToDate);
    }
    // Reached only by a break, with id still holding the value of the failed lookup. Its resource
    // name is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
