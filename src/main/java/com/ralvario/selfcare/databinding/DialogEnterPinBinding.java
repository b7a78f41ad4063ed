/*
 * Binds the dialog_enter_pin layout: a ConstraintLayout holding a ViewPIN entry, its rounded
 * container, a message text and a bottom view. bind resolves the four children by id in a fixed
 * order and hands them to the private constructor, with the root cast to ConstraintLayout. The
 * inflate methods only create the tree first and may attach it.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.ViewPIN;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class DialogEnterPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById's generic result is assigned straight to the ViewPIN type, so a view of another
   * class with the edit_pin id fails with ClassCastException.
   */
  @NonNull
  public final ViewPIN editPin;

  /**
   * Typed as plain View, so any widget with the layout_bottom id satisfies bind.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final RoundLinearLayout layoutPin;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogEnterPinBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPIN editPin,
      @NonNull View layoutBottom, @NonNull RoundLinearLayout layoutPin,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.editPin = editPin;
    this.layoutBottom = layoutBottom;
    this.layoutPin = layoutPin;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching is done by hand below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.edit_pin;
      ViewPIN editPin = rootView.findViewById(id);
      if (editPin == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_pin;
      RoundLinearLayout layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogEnterPinBinding((ConstraintLayout) rootView, editPin, layoutBottom,
          layoutPin, tvMessage);
    }
    // Only the first missing id reaches here. For example, if layout_pin and tv_message are both
    // absent, the message names layout_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
