/*
 * Binds the fragment_web_view layout's views to typed final fields, so callers can reach the
 * WebView, its swipe-to-refresh wrapper, the loading bar, the title and the navigation buttons
 * without looking each one up again. Both inflate overloads end in bind. bind finds every required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout because bind casts it, and getRoot hands that same view back for
 * the caller to place.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so the root is reached only through that ViewBinding
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnArrowBack;

  @NonNull
  public final AppCompatImageView btnArrowForward;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Like every public field here, this is non-null once construction succeeds, because bind
   * constructs only after all ten lookups have found a view.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnArrowBack, @NonNull AppCompatImageView btnArrowForward,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout layoutActionBar,
      @NonNull FrameLayout layoutContainer, @NonNull ConstraintLayout layoutContent,
      @NonNull ProgressBar progressLoading, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
    this.btnArrowForward = btnArrowForward;
    this.btnBack = btnBack;
    this.layoutActionBar = layoutActionBar;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.progressLoading = progressLoading;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built for it, but attaching is
    // always false here. Attaching during inflation would make inflate return the parent instead
    // of the layout's own top view, which bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call. For example, if
    // btn_arrow_forward is missing, id still holds that id when control reaches the error below,
    // so the report names btn_arrow_forward and not btn_arrow_back.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_arrow_back;
      AppCompatImageView btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_arrow_forward;
      AppCompatImageView btnArrowForward = rootView.findViewById(id);
      if (btnArrowForward == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException here
      // even when every child was found.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, btnArrowBack, btnArrowForward,
          btnBack, layoutActionBar, layoutContainer, layoutContent, progressLoading, refreshLayout,
          tvTitle, webView);
    }
    // Turns the numeric id into its full resource name, so the exception message names the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
