/*
 * Wraps the fragment_golo_tutorial layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. Callers usually start at an inflate overload. It inflates
 * the layout and passes the root to bind, and bind can also be called directly on a view that is
 * already inflated. bind looks up each required id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. A built instance holds only these view
 * references, all of which sit under getRoot.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.ralvario.selfcare.R;

public final class FragmentGoloTutorialBinding implements ViewBinding {
  /**
   * Whatever view bind receives is cast to ConstraintLayout when the binding is built, so a layout
   * whose root has another type fails with ClassCastException after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivLogoTop;

  @NonNull
  public final AppCompatImageView ivSuperGolo;

  @NonNull
  public final LinearLayoutCompat layoutTutorial;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentGoloTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivLogoTop,
      @NonNull AppCompatImageView ivSuperGolo, @NonNull LinearLayoutCompat layoutTutorial,
      @NonNull MultipleStatusView multiStatusView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivLogoTop = ivLogoTop;
    this.ivSuperGolo = ivSuperGolo;
    this.layoutTutorial = layoutTutorial;
    this.multiStatusView = multiStatusView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoloTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no LayoutParams from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoloTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies LayoutParams and the
    // returned view is the layout's own root rather than parent; attaching, if asked for, happens
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_golo_tutorial, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; with a null
      // parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoloTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Most ids come from com.ralvario.bradavio.R and layout_tutorial from this package's R. Every
      // one of them must be found under rootView or bind throws.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and all its descendants, and assigning the result to a
      // typed local casts it, so a view with this id but a different class throws
      // ClassCastException rather than being treated as missing.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top;
      AppCompatImageView ivLogoTop = rootView.findViewById(id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_super_golo;
      AppCompatImageView ivSuperGolo = rootView.findViewById(id);
      if (ivSuperGolo == null) {
        break missingId;
      }

      id = R.id.layout_tutorial;
      LinearLayoutCompat layoutTutorial = rootView.findViewById(id);
      if (layoutTutorial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentGoloTutorialBinding((ConstraintLayout) rootView, btnBack, ivLogoTop,
          ivSuperGolo, layoutTutorial, multiStatusView, webView);
    }
    // Converts the numeric id of the failed lookup into its full resource name. For example, a
    // layout lacking web_view passes five lookups, fails the sixth and reports web_view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
