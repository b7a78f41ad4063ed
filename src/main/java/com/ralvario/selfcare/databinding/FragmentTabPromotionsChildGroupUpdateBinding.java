/*
 * Binds the fragment_tab_promotions_child_group_update layout: a LinearLayout root with a status
 * view and two lists, one for child groups and one for packages. Both inflate paths lead into
 * bind. bind checks the three ids in order and, before any binding is built, throws an exception
 * naming the first missing one.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentTabPromotionsChildGroupUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multiStatusViewUpgrade;

  @NonNull
  public final RecyclerView rvListGroupChild;

  @NonNull
  public final RecyclerView rvListPackages;

  /**
   * Only bind calls this, with all three views already confirmed non-null.
   */
  private FragmentTabPromotionsChildGroupUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multiStatusViewUpgrade, @NonNull RecyclerView rvListGroupChild,
      @NonNull RecyclerView rvListPackages) {
    this.rootView = rootView;
    this.multiStatusViewUpgrade = multiStatusViewUpgrade;
    this.rvListGroupChild = rvListGroupChild;
    this.rvListPackages = rvListPackages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPromotionsChildGroupUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPromotionsChildGroupUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, if given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_tab_promotions_child_group_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPromotionsChildGroupUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The status view is checked first; if it is absent, the two list lookups are never made.
      id = com.ralvario.bradavio.R.id.multi_status_view_upgrade;
      MultipleStatusView multiStatusViewUpgrade = rootView.findViewById(id);
      if (multiStatusViewUpgrade == null) {
        break missingId;
      }

      // These two ids come from this package's R, while the status view id comes from
      // com.ralvario.bradavio.R. Only the int value is matched.
      id = R.id.rv_list_group_child;
      RecyclerView rvListGroupChild = rootView.findViewById(id);
      if (rvListGroupChild == null) {
        break missingId;
      }

      id = R.id.rv_list_packages;
      RecyclerView rvListPackages = rootView.findViewById(id);
      if (rvListPackages == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root and throws ClassCastException for any other
      // type.
      return new FragmentTabPromotionsChildGroupUpdateBinding((LinearLayout) rootView,
          multiStatusViewUpgrade, rvListGroupChild, rvListPackages);
    }
    // For example, if only rv_list_packages is absent, id still holds that value here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
