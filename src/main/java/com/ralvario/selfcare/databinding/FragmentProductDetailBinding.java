/*
 * Binds the product-detail screen layout to twelve typed view fields, including a WebView and a
 * ConstraintLayout Guideline. The flow is the same as in the other bindings: inflate creates the
 * layout and calls bind. bind resolves each id in order and stops at the first missing view with a
 * NullPointerException that names it. A Guideline is a view in the hierarchy, so it is looked up
 * and stored like the visible widgets.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundedimageview.RoundedImageView;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * A RoundTextView rather than a Button; the view at btn_submit must be this class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView btnSubmit;

  /**
   * A Guideline draws nothing, but bind still requires it, so removing it from the layout makes
   * binding fail with a NullPointerException.
   */
  @NonNull
  public final Guideline guidelineV50;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatTextView labelDesc;

  @NonNull
  public final RoundLinearLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleStart;

  /**
   * Found by id like the other views; bind does not configure it in any way.
   */
  @NonNull
  public final WebView webViewData;

  /**
   * Private, so instances come only from bind once all twelve views have been found non-null.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnSubmit,
      @NonNull Guideline guidelineV50, @NonNull RoundedImageView ivCover,
      @NonNull AppCompatTextView labelDesc, @NonNull RoundLinearLayout layoutData,
      @NonNull ConstraintLayout layoutTitle, @NonNull TextView tvData,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleStart, @NonNull WebView webViewData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.guidelineV50 = guidelineV50;
    this.ivCover = ivCover;
    this.labelDesc = labelDesc;
    this.layoutData = layoutData;
    this.layoutTitle = layoutTitle;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleStart = tvTitleStart;
    this.webViewData = webViewData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from that
    // parent without adding it, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and the first null breaks out of this labeled block with id
    // unchanged. For example, if guideline_v50 is absent, btn_back and btn_submit have already
    // been found and the message names guideline_v50.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // The value from findViewById is cast to the declared type, so a mismatched view class at
      // this id throws ClassCastException before the null check.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_submit;
      RoundTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // guideline_v50 and layout_title come from this package's R while the others come from
      // com.ralvario.bradavio.R; all must resolve inside this layout.
      id = R.id.guideline_v50;
      Guideline guidelineV50 = rootView.findViewById(id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_desc;
      AppCompatTextView labelDesc = rootView.findViewById(id);
      if (labelDesc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_data;
      RoundLinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title_start;
      AppCompatTextView tvTitleStart = rootView.findViewById(id);
      if (tvTitleStart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.web_view_data;
      WebView webViewData = rootView.findViewById(id);
      if (webViewData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          guidelineV50, ivCover, labelDesc, layoutData, layoutTitle, tvData, tvDesc, tvTitle,
          tvTitleStart, webViewData);
    }
    // Only a break reaches this point, so id is the missing view's id, turned into its
    // package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
