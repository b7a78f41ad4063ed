/*
 * Holds typed references to the views of the fragment_account_detail layout, so a fragment can
 * reach them without doing its own lookups. A caller gets an instance from either inflate
 * overload, which inflates the layout and passes the root to bind, or by calling bind on a root
 * that is already inflated. bind finds every required view by ID, or throws a NullPointerException
 * naming the first absent ID, and only then calls the private constructor. So every public field
 * is non-null once an instance exists, and getRoot hands back the top ConstraintLayout for the
 * fragment to use as its view.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.ralvario.selfcare.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentAccountDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to ConstraintLayout,
   * so a layout whose top element is another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are declared in alphabetical order of their view IDs, the same order bind looks
   * them up in, which decides which absent view gets reported first.
   */
  @NonNull
  public final RoundTextView btn15RecentDays;

  @NonNull
  public final RoundTextView btn7RecentDays;

  @NonNull
  public final RoundTextView btnAccount;

  @NonNull
  public final RoundTextView btnAccountActivePrepaid;

  @NonNull
  public final RoundTextView btnAccountPostpaid;

  /**
   * The only btn field that is an AppCompatImageView rather than a RoundTextView, so it carries an
   * image instead of text.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnData;

  @NonNull
  public final RoundTextView btnDataUnlimited;

  @NonNull
  public final RoundTextView btnHistory;

  @NonNull
  public final RoundTextView btnResult;

  @NonNull
  public final RoundTextView btnSms;

  @NonNull
  public final RoundTextView btnThisMonth;

  @NonNull
  public final RoundTextView btnThisWeek;

  @NonNull
  public final RoundTextView btnVas;

  @NonNull
  public final RoundTextView btnVoice;

  /**
   * A LineChart from the MPAndroidChart library; the binding only holds the reference, so data,
   * axes and styling are left entirely to the caller.
   */
  @NonNull
  public final LineChart chart;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineV50;

  @NonNull
  public final AppCompatTextView labelQuickOption;

  @NonNull
  public final AppCompatTextView labelSelectDate;

  @NonNull
  public final AppCompatTextView labelTo;

  /**
   * Container views are bound alongside the views inside them, so a caller can change a whole
   * section, for example its visibility, through one field.
   */
  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutActivePrepaid;

  @NonNull
  public final LinearLayoutCompat layoutChart;

  @NonNull
  public final ConstraintLayout layoutDataUnlimited;

  @NonNull
  public final LinearLayoutCompat layoutFromDate;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final RoundLinearLayout layoutPackage;

  @NonNull
  public final ConstraintLayout layoutPostpaid;

  @NonNull
  public final LinearLayoutCompat layoutToDate;

  @NonNull
  public final RoundLinearLayout layoutTopBar;

  /**
   * A plain RelativeLayout, unlike the rounded layouts beside it; bind requires its ID like any
   * other view.
   */
  @NonNull
  public final RelativeLayout modalHistory;

  /**
   * This and the next four RecyclerView fields each come from a distinct ID, so each field refers
   * to its own list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewActivePrepaid;

  @NonNull
  public final RecyclerView recyclerViewActivePrepaidHistory;

  @NonNull
  public final RecyclerView recyclerViewPostpaid;

  @NonNull
  public final RecyclerView recyclerViewUnlimited;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvFromDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToDate;

  private FragmentAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn15RecentDays, @NonNull RoundTextView btn7RecentDays,
      @NonNull RoundTextView btnAccount, @NonNull RoundTextView btnAccountActivePrepaid,
      @NonNull RoundTextView btnAccountPostpaid, @NonNull AppCompatImageView btnBack,
      @NonNull RoundTextView btnData, @NonNull RoundTextView btnDataUnlimited,
      @NonNull RoundTextView btnHistory, @NonNull RoundTextView btnResult,
      @NonNull RoundTextView btnSms, @NonNull RoundTextView btnThisMonth,
      @NonNull RoundTextView btnThisWeek, @NonNull RoundTextView btnVas,
      @NonNull RoundTextView btnVoice, @NonNull LineChart chart, @NonNull Guideline guidelineV50,
      @NonNull AppCompatTextView labelQuickOption, @NonNull AppCompatTextView labelSelectDate,
      @NonNull AppCompatTextView labelTo, @NonNull ConstraintLayout layoutAccount,
      @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutActivePrepaid,
      @NonNull LinearLayoutCompat layoutChart, @NonNull ConstraintLayout layoutDataUnlimited,
      @NonNull LinearLayoutCompat layoutFromDate, @NonNull ConstraintLayout layoutHistory,
      @NonNull RoundLinearLayout layoutPackage, @NonNull ConstraintLayout layoutPostpaid,
      @NonNull LinearLayoutCompat layoutToDate, @NonNull RoundLinearLayout layoutTopBar,
      @NonNull RelativeLayout modalHistory, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewActivePrepaid,
      @NonNull RecyclerView recyclerViewActivePrepaidHistory,
      @NonNull RecyclerView recyclerViewPostpaid, @NonNull RecyclerView recyclerViewUnlimited,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvFromDate,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvToDate) {
    this.rootView = rootView;
    this.btn15RecentDays = btn15RecentDays;
    this.btn7RecentDays = btn7RecentDays;
    this.btnAccount = btnAccount;
    this.btnAccountActivePrepaid = btnAccountActivePrepaid;
    this.btnAccountPostpaid = btnAccountPostpaid;
    this.btnBack = btnBack;
    this.btnData = btnData;
    this.btnDataUnlimited = btnDataUnlimited;
    this.btnHistory = btnHistory;
    this.btnResult = btnResult;
    this.btnSms = btnSms;
    this.btnThisMonth = btnThisMonth;
    this.btnThisWeek = btnThisWeek;
    this.btnVas = btnVas;
    this.btnVoice = btnVoice;
    this.chart = chart;
    this.guidelineV50 = guidelineV50;
    this.labelQuickOption = labelQuickOption;
    this.labelSelectDate = labelSelectDate;
    this.labelTo = labelTo;
    this.layoutAccount = layoutAccount;
    this.layoutActionBar = layoutActionBar;
    this.layoutActivePrepaid = layoutActivePrepaid;
    this.layoutChart = layoutChart;
    this.layoutDataUnlimited = layoutDataUnlimited;
    this.layoutFromDate = layoutFromDate;
    this.layoutHistory = layoutHistory;
    this.layoutPackage = layoutPackage;
    this.layoutPostpaid = layoutPostpaid;
    this.layoutToDate = layoutToDate;
    this.layoutTopBar = layoutTopBar;
    this.modalHistory = modalHistory;
    this.recyclerView = recyclerView;
    this.recyclerViewActivePrepaid = recyclerViewActivePrepaid;
    this.recyclerViewActivePrepaidHistory = recyclerViewActivePrepaidHistory;
    this.recyclerViewPostpaid = recyclerViewPostpaid;
    this.recyclerViewUnlimited = recyclerViewUnlimited;
    this.scrollView = scrollView;
    this.tvFromDate = tvFromDate;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast; the value is the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have no parent to be resolved
   * against and the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent is still used to build layout
    // parameters for the root, and attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing a required ID fails here
    // after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs, because findViewById searches the
   * view and its descendants; the root itself must also be a ConstraintLayout for the cast before
   * construction to succeed.
   */
  @NonNull
  public static FragmentAccountDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the failing ID. For example, if both chart and tv_to_date are absent,
    // the break at chart fires first and chart's name is reported.
    missingId: {
      // Each lookup writes id before calling findViewById, so after a break id is always the ID
      // that was not found.
      id = com.ralvario.bradavio.R.id.btn_15_recent_days;
      // findViewById takes its return type from the variable, so a view with this ID but an
      // unrelated class would fail with a ClassCastException instead of the missing-view error.
      RoundTextView btn15RecentDays = rootView.findViewById(id);
      if (btn15RecentDays == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_7_recent_days;
      RoundTextView btn7RecentDays = rootView.findViewById(id);
      if (btn7RecentDays == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_account;
      RoundTextView btnAccount = rootView.findViewById(id);
      if (btnAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_account_active_prepaid;
      RoundTextView btnAccountActivePrepaid = rootView.findViewById(id);
      if (btnAccountActivePrepaid == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_account_postpaid;
      RoundTextView btnAccountPostpaid = rootView.findViewById(id);
      if (btnAccountPostpaid == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_data;
      RoundTextView btnData = rootView.findViewById(id);
      if (btnData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_data_unlimited;
      RoundTextView btnDataUnlimited = rootView.findViewById(id);
      if (btnDataUnlimited == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_history;
      RoundTextView btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_result;
      RoundTextView btnResult = rootView.findViewById(id);
      if (btnResult == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_sms;
      RoundTextView btnSms = rootView.findViewById(id);
      if (btnSms == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_this_month;
      RoundTextView btnThisMonth = rootView.findViewById(id);
      if (btnThisMonth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_this_week;
      RoundTextView btnThisWeek = rootView.findViewById(id);
      if (btnThisWeek == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_vas;
      RoundTextView btnVas = rootView.findViewById(id);
      if (btnVas == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_voice;
      RoundTextView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // This and the label, layout_chart, layout_package and layout_top_bar IDs come from
      // com.ralvario.selfcare.R. The rest come from com.ralvario.bradavio.R, so a renamed or moved
      // ID must be changed against the right R class.
      id = R.id.guideline_v50;
      Guideline guidelineV50 = rootView.findViewById(id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.label_quick_option;
      AppCompatTextView labelQuickOption = rootView.findViewById(id);
      if (labelQuickOption == null) {
        break missingId;
      }

      id = R.id.label_select_date;
      AppCompatTextView labelSelectDate = rootView.findViewById(id);
      if (labelSelectDate == null) {
        break missingId;
      }

      id = R.id.label_to;
      AppCompatTextView labelTo = rootView.findViewById(id);
      if (labelTo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_account;
      ConstraintLayout layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_active_prepaid;
      ConstraintLayout layoutActivePrepaid = rootView.findViewById(id);
      if (layoutActivePrepaid == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      LinearLayoutCompat layoutChart = rootView.findViewById(id);
      if (layoutChart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_data_unlimited;
      ConstraintLayout layoutDataUnlimited = rootView.findViewById(id);
      if (layoutDataUnlimited == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_from_date;
      LinearLayoutCompat layoutFromDate = rootView.findViewById(id);
      if (layoutFromDate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_history;
      ConstraintLayout layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_package;
      RoundLinearLayout layoutPackage = rootView.findViewById(id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_postpaid;
      ConstraintLayout layoutPostpaid = rootView.findViewById(id);
      if (layoutPostpaid == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_to_date;
      LinearLayoutCompat layoutToDate = rootView.findViewById(id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RoundLinearLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.modal_history;
      RelativeLayout modalHistory = rootView.findViewById(id);
      if (modalHistory == null) {
        break missingId;
      }

      // The same recycler_view ID is bound by the account history binding; each binding searches
      // only its own root, so the two never refer to the same view.
      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view_active_prepaid;
      RecyclerView recyclerViewActivePrepaid = rootView.findViewById(id);
      if (recyclerViewActivePrepaid == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view_active_prepaid_history;
      RecyclerView recyclerViewActivePrepaidHistory = rootView.findViewById(id);
      if (recyclerViewActivePrepaidHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view_postpaid;
      RecyclerView recyclerViewPostpaid = rootView.findViewById(id);
      if (recyclerViewPostpaid == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view_unlimited;
      RecyclerView recyclerViewUnlimited = rootView.findViewById(id);
      if (recyclerViewUnlimited == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout happens
      // here, after all lookups, so a wrong root type surfaces as a ClassCastException rather than
      // as a missing-view error.
      return new FragmentAccountDetailBinding((ConstraintLayout) rootView, btn15RecentDays,
          btn7RecentDays, btnAccount, btnAccountActivePrepaid, btnAccountPostpaid, btnBack, btnData,
          btnDataUnlimited, btnHistory, btnResult, btnSms, btnThisMonth, btnThisWeek, btnVas,
          btnVoice, chart, guidelineV50, labelQuickOption, labelSelectDate, labelTo, layoutAccount,
          layoutActionBar, layoutActivePrepaid, layoutChart, layoutDataUnlimited, layoutFromDate,
          layoutHistory, layoutPackage, layoutPostpaid, layoutToDate, layoutTopBar, modalHistory,
          recyclerView, recyclerViewActivePrepaid, recyclerViewActivePrepaidHistory,
          recyclerViewPostpaid, recyclerViewUnlimited, scrollView, tvFromDate, tvTitle, tvToDate);
    }
    // Reached only through a break. getResourceName turns id back into its package:type/name form
    // for the message, and itself throws Resources.NotFoundException if the view's resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding; the message names exactly one ID even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
