/*
 * Binds fragment_home_clip, whose root is a RelativeLayout, to three required child views: a
 * loading RelativeLayout, a RecyclerView and a SwipeRefreshLayout. An inflate overload inflates
 * the layout and passes the root to bind. bind checks the three ids in order and throws, naming
 * the first one missing, or else builds an instance that only stores the references.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentHomeClipBinding implements ViewBinding {
  /**
   * Both this field and rlLoading are RelativeLayouts, but they are different views: getRoot
   * returns this one, the layout root, never the loading view found by id beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvListClipCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeClipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvListClipCategory,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rlLoading = rlLoading;
    this.rvListClipCategory = rvListClipCategory;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies LayoutParams, and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_home_clip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeClipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rl_loading comes from com.ralvario.bradavio.R and the other two ids from this package's R.
      // Any one missing ends binding with NullPointerException.
      id = com.ralvario.bradavio.R.id.rl_loading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_list_clip_category;
      RecyclerView rvListClipCategory = rootView.findViewById(id);
      if (rvListClipCategory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed, so a non-RelativeLayout root fails here
      // with ClassCastException rather than with the missing-view message.
      return new FragmentHomeClipBinding((RelativeLayout) rootView, rlLoading, rvListClipCategory,
          swipeRefreshLayout);
    }
    // id still holds the value of the lookup that broke out, so the message names exactly the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
