/*
 * Binds the fragment_tab_movitel_plus layout: a SwipeRefreshLayout root holding user detail text
 * views, a group of function rows, a status view and a list. Inflation goes through bind, which
 * looks up twelve child views in a fixed order and casts the root for the refresh container. The
 * first failed lookup ends the search and raises an exception naming that id. Otherwise every
 * public field is non-null.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentTabMovitelPlusBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout detailUserMovitelPlus;

  @NonNull
  public final LinearLayout funcMovitelPlus;

  @NonNull
  public final LinearLayout lnFuncGetgifts;

  @NonNull
  public final LinearLayout lnFuncHistory;

  @NonNull
  public final LinearLayout lnFuncIntroduce;

  @NonNull
  public final LinearLayout lnFuncViewpoints;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvMemberLevel;

  @NonNull
  public final AppCompatTextView tvMemberPoint;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Takes the root twice, as rootView and as swipeRefresh; bind passes the same object for both,
   * so getRoot() and swipeRefresh refer to one view.
   */
  private FragmentTabMovitelPlusBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout detailUserMovitelPlus, @NonNull LinearLayout funcMovitelPlus,
      @NonNull LinearLayout lnFuncGetgifts, @NonNull LinearLayout lnFuncHistory,
      @NonNull LinearLayout lnFuncIntroduce, @NonNull LinearLayout lnFuncViewpoints,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvMemberLevel,
      @NonNull AppCompatTextView tvMemberPoint, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.detailUserMovitelPlus = detailUserMovitelPlus;
    this.funcMovitelPlus = funcMovitelPlus;
    this.lnFuncGetgifts = lnFuncGetgifts;
    this.lnFuncHistory = lnFuncHistory;
    this.lnFuncIntroduce = lnFuncIntroduce;
    this.lnFuncViewpoints = lnFuncViewpoints;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberPoint = tvMemberPoint;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMovitelPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMovitelPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the returned view is the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_movitel_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMovitelPlusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared throw below,
    // and id records which lookup failed.
    missingId: {
      // Ids are read from this package's R and from com.ralvario.bradavio.R. findViewById matches
      // only the int value, so each must equal the id carried by the inflated view.
      id = R.id.detail_user_movitel_plus;
      LinearLayout detailUserMovitelPlus = rootView.findViewById(id);
      if (detailUserMovitelPlus == null) {
        break missingId;
      }

      id = R.id.func_movitel_plus;
      LinearLayout funcMovitelPlus = rootView.findViewById(id);
      if (funcMovitelPlus == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_func_getgifts;
      LinearLayout lnFuncGetgifts = rootView.findViewById(id);
      if (lnFuncGetgifts == null) {
        break missingId;
      }

      id = R.id.ln_func_history;
      LinearLayout lnFuncHistory = rootView.findViewById(id);
      if (lnFuncHistory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_func_introduce;
      LinearLayout lnFuncIntroduce = rootView.findViewById(id);
      if (lnFuncIntroduce == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.ln_func_viewpoints;
      LinearLayout lnFuncViewpoints = rootView.findViewById(id);
      if (lnFuncViewpoints == null) {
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

      // The root is the refresh container, so there is no lookup here. This cast throws
      // ClassCastException if the layout root is another type. Because it comes before the
      // text-view lookups, a wrong root type is reported even when a later id is also missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The four text views are looked up last; a missing one is reported only if every earlier
      // view was found.
      id = com.ralvario.bradavio.R.id.tv_member_level;
      AppCompatTextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_member_point;
      AppCompatTextView tvMemberPoint = rootView.findViewById(id);
      if (tvMemberPoint == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point, so every field of the new instance is
      // non-null.
      return new FragmentTabMovitelPlusBinding((SwipeRefreshLayout) rootView,
          detailUserMovitelPlus, funcMovitelPlus, lnFuncGetgifts, lnFuncHistory, lnFuncIntroduce,
          lnFuncViewpoints, multiStatusView, recyclerView, swipeRefresh, tvMemberLevel,
          tvMemberPoint, tvPhoneNumber, tvUserName);
    }
    // getResourceName turns the int in id back into its resource name for the message, e.g. the
    // ln_func_history name when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
