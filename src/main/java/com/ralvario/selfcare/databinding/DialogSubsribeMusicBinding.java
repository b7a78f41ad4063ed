/*
 * Wraps the inflated dialog_subsribe_music layout, a LinearLayoutCompat root holding a title, a
 * divider and a RecyclerView, so callers reach those views through final fields. The inflate
 * overloads create the tree and pass it to bind, which looks each child up once and only then
 * calls the private constructor, throwing if any child is missing.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class DialogSubsribeMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled by casting the root in bind, so it is the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSubsribeMusicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutRoot, @NonNull View lineHorizontal,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.lineHorizontal = lineHorizontal;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsribeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsribeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_subsribe_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsribeMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and leaves id set to the view that was not found.
    missingId: {
      // Checked by cast alone: a root of another type throws ClassCastException before any lookup
      // runs.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = com.ralvario.bradavio.R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(com.ralvario.bradavio.R.id.line_horizontal);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(com.ralvario.bradavio.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubsribeMusicBinding((LinearLayoutCompat) rootView, layoutRoot,
          lineHorizontal, recyclerView, tvTitle);
    }
    // Converts the failed id to its resource name for the exception message; for example, a
    // missing recycler_view gives text ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
