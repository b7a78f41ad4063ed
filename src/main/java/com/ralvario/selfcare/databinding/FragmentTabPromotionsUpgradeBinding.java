/*
 * Wraps one inflated promotions-upgrade layout, whose root is a LinearLayout, and keeps a direct
 * reference to each of its nineteen child views so callers skip repeated lookups. Both inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the root to bind. bind
 * resolves every child by id in a fixed order and then calls the private constructor. Because bind
 * either returns a fully populated binding or throws, every instance a caller holds has all fields
 * non-null, and the fields are final, set only in the constructor.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvovel.widgets.MultipleStatusView;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralvario.selfcare.R;

public final class FragmentTabPromotionsUpgradeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot so that the
   * ViewBinding contract returns the LinearLayout type rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and is assigned once by the constructor. The value comes
   * from a lookup in bind that has already been checked for null.
   */
  @NonNull
  public final AppCompatImageView btnMenuUpgrade;

  @NonNull
  public final AppCompatImageView btnSubNext;

  @NonNull
  public final AppCompatImageView btnSubPrevious;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final AppCompatEditText editInputUpgrade;

  @NonNull
  public final LinearLayout gotSub;

  @NonNull
  public final ConstraintLayout layoutActionBarUpgrade;

  @NonNull
  public final RoundLinearLayout layoutInputSearchUpgrade;

  @NonNull
  public final MultipleStatusView multiStatusViewUpgrade;

  @NonNull
  public final LinearLayout navSubParentGroup;

  @NonNull
  public final LinearLayout noSub;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final TextView tabContent;

  @NonNull
  public final TabLayout tlChildGroupMain;

  /**
   * The two TabLayout fields and the two pager fields, vpChildGroup and vpItemMain, are separate
   * widgets. Nothing in this class links a tab layout to a pager, so that pairing is left to the
   * caller.
   */
  @NonNull
  public final TabLayout tlParentGroup;

  @NonNull
  public final AppCompatTextView tvBudgeMenuUpgrade;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final ViewPager vpChildGroup;

  @NonNull
  public final CustomViewPager vpItemMain;

  /**
   * Private, so bind is the only way to build an instance, and bind only calls it after every
   * argument has been found as a non-null view under the same root.
   */
  private FragmentTabPromotionsUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnMenuUpgrade, @NonNull AppCompatImageView btnSubNext,
      @NonNull AppCompatImageView btnSubPrevious, @NonNull LinearLayout dots,
      @NonNull AppCompatEditText editInputUpgrade, @NonNull LinearLayout gotSub,
      @NonNull ConstraintLayout layoutActionBarUpgrade,
      @NonNull RoundLinearLayout layoutInputSearchUpgrade,
      @NonNull MultipleStatusView multiStatusViewUpgrade, @NonNull LinearLayout navSubParentGroup,
      @NonNull LinearLayout noSub, @NonNull RecyclerView rvBanner, @NonNull TextView tabContent,
      @NonNull TabLayout tlChildGroupMain, @NonNull TabLayout tlParentGroup,
      @NonNull AppCompatTextView tvBudgeMenuUpgrade, @NonNull TextView tvEmptyData,
      @NonNull ViewPager vpChildGroup, @NonNull CustomViewPager vpItemMain) {
    this.rootView = rootView;
    this.btnMenuUpgrade = btnMenuUpgrade;
    this.btnSubNext = btnSubNext;
    this.btnSubPrevious = btnSubPrevious;
    this.dots = dots;
    this.editInputUpgrade = editInputUpgrade;
    this.gotSub = gotSub;
    this.layoutActionBarUpgrade = layoutActionBarUpgrade;
    this.layoutInputSearchUpgrade = layoutInputSearchUpgrade;
    this.multiStatusViewUpgrade = multiStatusViewUpgrade;
    this.navSubParentGroup = navSubParentGroup;
    this.noSub = noSub;
    this.rvBanner = rvBanner;
    this.tabContent = tabContent;
    this.tlChildGroupMain = tlChildGroupMain;
    this.tlParentGroup = tlParentGroup;
    this.tvBudgeMenuUpgrade = tvBudgeMenuUpgrade;
    this.tvEmptyData = tvEmptyData;
    this.vpChildGroup = vpChildGroup;
    this.vpItemMain = vpItemMain;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowed from View so callers can use
   * it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not turned into layout
   * params. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentTabPromotionsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params and never lets the inflater attach; attachment is done
   * by hand when asked. attachToParent true requires a non-null parent, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentTabPromotionsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false makes LayoutInflater build layout params from the
    // parent without adding the view. The inflater then returns the layout root rather than the
    // parent, which is the view bind has to cast.
    View root = inflater.inflate(R.layout.fragment_tab_promotions_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id under rootView in declaration order and stops at the first one that is
   * absent. The cast of rootView to LinearLayout happens only after all nineteen lookups succeed,
   * so a root of another type raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentTabPromotionsUpgradeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the exception can name the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The return at the end of the block is its only normal exit, so reaching the code
    // after the block always means a view was missing.
    missingId: {
      // findViewById searches rootView itself as well as all of its descendants.
      id = com.ralvario.bradavio.R.id.btn_menu_upgrade;
      AppCompatImageView btnMenuUpgrade = rootView.findViewById(id);
      if (btnMenuUpgrade == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_sub_next;
      AppCompatImageView btnSubNext = rootView.findViewById(id);
      if (btnSubNext == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_sub_previous;
      AppCompatImageView btnSubPrevious = rootView.findViewById(id);
      if (btnSubPrevious == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.dots;
      LinearLayout dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_input_upgrade;
      AppCompatEditText editInputUpgrade = rootView.findViewById(id);
      if (editInputUpgrade == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.got_sub;
      LinearLayout gotSub = rootView.findViewById(id);
      if (gotSub == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar_upgrade;
      ConstraintLayout layoutActionBarUpgrade = rootView.findViewById(id);
      if (layoutActionBarUpgrade == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_search_upgrade;
      RoundLinearLayout layoutInputSearchUpgrade = rootView.findViewById(id);
      if (layoutInputSearchUpgrade == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view_upgrade;
      MultipleStatusView multiStatusViewUpgrade = rootView.findViewById(id);
      if (multiStatusViewUpgrade == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.nav_sub_parent_group;
      LinearLayout navSubParentGroup = rootView.findViewById(id);
      if (navSubParentGroup == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.no_sub;
      LinearLayout noSub = rootView.findViewById(id);
      if (noSub == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.rv_banner;
      RecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tab_content;
      TextView tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tl_child_group_main;
      TabLayout tlChildGroupMain = rootView.findViewById(id);
      if (tlChildGroupMain == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tl_parent_group;
      TabLayout tlParentGroup = rootView.findViewById(id);
      if (tlParentGroup == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_budge_menu_upgrade;
      AppCompatTextView tvBudgeMenuUpgrade = rootView.findViewById(id);
      if (tvBudgeMenuUpgrade == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_empty_data;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.vp_child_group;
      ViewPager vpChildGroup = rootView.findViewById(id);
      if (vpChildGroup == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.vp_item_main;
      CustomViewPager vpItemMain = rootView.findViewById(id);
      if (vpItemMain == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. With many parameters of the
      // same type, such as the five LinearLayouts, swapping two would still compile but wire the
      // wrong view to a field.
      return new FragmentTabPromotionsUpgradeBinding((LinearLayout) rootView, btnMenuUpgrade,
          btnSubNext, btnSubPrevious, dots, editInputUpgrade, gotSub, layoutActionBarUpgrade,
          layoutInputSearchUpgrade, multiStatusViewUpgrade, navSubParentGroup, noSub, rvBanner,
          tabContent, tlChildGroupMain, tlParentGroup, tvBudgeMenuUpgrade, tvEmptyData, vpChildGroup,
          vpItemMain);
    }
    // Turns the integer id into its resource name for the message, so a missing rv_banner is
    // reported by its name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never have to null-check a binding. The message
    // names only the first missing view, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
