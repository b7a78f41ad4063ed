/*
 * Binds the dialog_edit_text layout: a card with a title, a message, an input field inside its own
 * ConstraintLayout, two buttons and two divider views. inflate builds the view tree and passes its
 * root to bind. bind looks up the eight children by id one after another and, once all are found,
 * casts the root to CardView and builds the holder. A single missing child stops binding with a
 * NullPointerException that names it.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * editInput can sit inside layoutInput rather than directly under the root, because findViewById
   * searches the root's whole subtree.
   */
  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEditTextBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatEditText editInput,
      @NonNull ConstraintLayout layoutInput, @NonNull View lineHorizontal,
      @NonNull View lineVertical, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.editInput = editInput;
    this.layoutInput = layoutInput;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because attaching is done separately below.
    // A true attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each null check breaks out to the error path below the block. The return inside the block is
    // the only way to leave normally.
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

      id = com.ralvario.bradavio.R.id.edit_input;
      AppCompatEditText editInput = rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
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

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditTextBinding((CardView) rootView, btnNegative, btnPositive, editInput,
          layoutInput, lineHorizontal, lineVertical, tvMessage, tvTitle);
    }
    // getResourceName turns the saved int id back into its package:type/entry name. The exception
    // type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
