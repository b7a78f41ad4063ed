/*
 * Binds the dialog_confirm layout to final typed fields: a card holding a title, a message, a
 * shortcut icon and its text, two buttons and two divider views. Both inflate methods end in bind.
 * bind finds each child by id in a fixed order and stops at the first one missing, throwing with
 * that view's resource name. Callers read the public fields directly and use getRoot to get the
 * card itself.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatImageView icShortcut;

  /**
   * lineHorizontal and lineVertical are plain View fields, so bind accepts a view of any type with
   * those ids.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvShortCut;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogConfirmBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatImageView icShortcut,
      @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvShortCut,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.icShortcut = icShortcut;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.tvMessage = tvMessage;
    this.tvShortCut = tvShortCut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A given parent only supplies layout params, and
    // attaching happens below. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Lookups run in field order. If both btn_negative and tv_title are absent, id still holds
    // btn_negative's value when the block breaks, so only the first missing view is reported.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_negative;
      AppCompatButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ic_shortcut;
      AppCompatImageView icShortcut = rootView.findViewById(id);
      if (icShortcut == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = rootView.findViewById(id);
      if (lineVertical == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_shortCut;
      AppCompatTextView tvShortCut = rootView.findViewById(id);
      if (tvShortCut == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded, so the root is cast to CardView. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogConfirmBinding((CardView) rootView, btnNegative, btnPositive, icShortcut,
          lineHorizontal, lineVertical, tvMessage, tvShortCut, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
