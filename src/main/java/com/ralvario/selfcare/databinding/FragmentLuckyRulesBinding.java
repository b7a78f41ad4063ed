/*
 * Holds typed references to the views of the lucky-rules layout: a back button, an included
 * header, a rule container, a box title and a WebView, under a ConstraintLayout root. inflate
 * passes the expanded root to bind. bind checks the ids in order and throws with the name of the
 * first one missing. Otherwise it returns one instance whose final fields are set only by the
 * private constructor.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentLuckyRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnBack;

  /**
   * The included header is wrapped in its own binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final IncludeHeaderLuckyBinding header;

  @NonNull
  public final LinearLayoutCompat layoutRule;

  @NonNull
  public final AppCompatTextView tvTitleBox;

  /**
   * The WebView is exposed directly. Any content loading or settings are left to whoever holds the
   * binding.
   */
  @NonNull
  public final WebView webView;

  private FragmentLuckyRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnBack, @NonNull IncludeHeaderLuckyBinding header,
      @NonNull LinearLayoutCompat layoutRule, @NonNull AppCompatTextView tvTitleBox,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.layoutRule = layoutRule;
    this.tvTitleBox = tvTitleBox;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lucky_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyRulesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      RoundTextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This is built only after the header view passed its null check. Errors raised inside that
      // bind propagate unchanged instead of producing this method's missing-view message.
      IncludeHeaderLuckyBinding binding_header = IncludeHeaderLuckyBinding.bind(header);

      // This id comes from this package's R, while its neighbours use the other R class. The
      // layout must define the id from the class read here.
      id = R.id.layout_rule;
      LinearLayoutCompat layoutRule = rootView.findViewById(id);
      if (layoutRule == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title_box;
      AppCompatTextView tvTitleBox = rootView.findViewById(id);
      if (tvTitleBox == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new FragmentLuckyRulesBinding((ConstraintLayout) rootView, btnBack, binding_header,
          layoutRule, tvTitleBox, webView);
    }
    // id names the first lookup that returned null. getResourceName throws
    // Resources.NotFoundException if these resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
