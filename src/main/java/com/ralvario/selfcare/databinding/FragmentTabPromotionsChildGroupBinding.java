/*
 * Binds the fragment_tab_promotions_child_group layout, a LinearLayout root holding a TabLayout
 * above a CustomViewPager. The inflate overloads produce the root and pass it to bind. bind needs
 * both views to be present and otherwise throws with the name of the absent id.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralvario.selfcare.R;

public final class FragmentTabPromotionsChildGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlChildGroup;

  @NonNull
  public final CustomViewPager vpItem;

  private FragmentTabPromotionsChildGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlChildGroup, @NonNull CustomViewPager vpItem) {
    this.rootView = rootView;
    this.tlChildGroup = tlChildGroup;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPromotionsChildGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPromotionsChildGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done below, so bind always receives the inflated
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_promotions_child_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPromotionsChildGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The tab strip is checked before the pager, so when both are absent the message names
      // tl_child_group.
      id = com.ralvario.bradavio.R.id.tl_child_group;
      TabLayout tlChildGroup = rootView.findViewById(id);
      if (tlChildGroup == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.vp_item;
      CustomViewPager vpItem = rootView.findViewById(id);
      if (vpItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups succeed.
      return new FragmentTabPromotionsChildGroupBinding((LinearLayout) rootView, tlChildGroup,
          vpItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
