/*
 * Gives typed access to the two views of the dialog_processing layout, a progress bar and a title.
 * inflate builds the tree from that layout and calls bind. bind finds both children by id and
 * wraps them with the root. A missing child raises NullPointerException naming its id.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class DialogProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogProcessingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the new root, not the parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Both ids come from com.ralvario.bradavio.R, so the layout must use that set's ids.
      id = com.ralvario.bradavio.R.id.progress_loading;
      // progress_loading is checked first, so it is the one named if both views are absent.
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogProcessingBinding((LinearLayoutCompat) rootView, progressLoading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
