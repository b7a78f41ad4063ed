/*
 * Wraps the inflated change-language layout and keeps a typed, non-null reference to its
 * ConstraintLayout root and to each of nine named child views. Callers get an instance through
 * inflate or through bind. inflate builds the tree from R.layout.activity_change_language and
 * passes the root to bind. bind can also be called directly on a tree the caller already has. bind
 * looks up each id in a fixed order and constructs the object only after every lookup succeeds, so
 * any instance that exists has every field set.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivSelectEnglish;

  @NonNull
  public final AppCompatImageView ivSelectPortuguese;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final LinearLayoutCompat layoutEnglish;

  @NonNull
  public final LinearLayoutCompat layoutPortuguese;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnApply, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView ivSelectEnglish, @NonNull AppCompatImageView ivSelectPortuguese,
      @NonNull ConstraintLayout layoutActionBar, @NonNull LinearLayoutCompat layoutEnglish,
      @NonNull LinearLayoutCompat layoutPortuguese, @NonNull View line,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.ivSelectEnglish = ivSelectEnglish;
    this.ivSelectPortuguese = ivSelectPortuguese;
    this.layoutActionBar = layoutActionBar;
    this.layoutEnglish = layoutEnglish;
    this.layoutPortuguese = layoutPortuguese;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching is requested. With true, the inflater would
    // return the parent instead of the inflated root, and bind would search the wrong view.
    // Passing parent still lets the inflater build layout params from it, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Lookups run top to bottom, and the first null result breaks out of the block, so later ids
    // are never searched. For example, if btn_apply is found but btn_back is not, id holds the
    // btn_back id at the break and the exception message names btn_back.
    missingId: {
      // These ids come from com.ralvario.bradavio.R, while the layout comes from this package's R.
      // Each one must name a view in the inflated layout, or bind() throws.
      id = com.ralvario.bradavio.R.id.btn_apply;
      AppCompatTextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_select_english;
      AppCompatImageView ivSelectEnglish = rootView.findViewById(id);
      if (ivSelectEnglish == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_select_portuguese;
      AppCompatImageView ivSelectPortuguese = rootView.findViewById(id);
      if (ivSelectPortuguese == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_english;
      LinearLayoutCompat layoutEnglish = rootView.findViewById(id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_portuguese;
      LinearLayoutCompat layoutPortuguese = rootView.findViewById(id);
      if (layoutPortuguese == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException instead of the missing-view message.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, btnApply, btnBack,
          ivSelectEnglish, ivSelectPortuguese, layoutActionBar, layoutEnglish, layoutPortuguese,
          line, tvTitle);
    }
    // getResourceName maps the failed numeric id back to its package:type/entry name, so the
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
