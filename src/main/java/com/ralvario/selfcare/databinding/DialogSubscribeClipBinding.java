/*
 * Gives typed access to the views of the dialog_subscribe_clip layout: a divider, a RecyclerView
 * and a title. inflate builds the tree and passes its root to bind. bind treats the root itself as
 * layoutRoot and finds the other three views by id. The first missing one ends the lookups with
 * NullPointerException naming its resource.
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

public final class DialogSubscribeClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into it rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  /**
   * Typed as plain View, so any view class under line_horizontal is accepted.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final RecyclerView recyclerViewClip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSubscribeClipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutRoot, @NonNull View lineHorizontal,
      @NonNull RecyclerView recyclerViewClip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.lineHorizontal = lineHorizontal;
    this.recyclerViewClip = recyclerViewClip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeClipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_subscribe_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeClipBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException even when all ids are present.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = com.ralvario.bradavio.R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      // If both recycler_view_clip and tv_title are missing, only recycler_view_clip is reported,
      // since the lookups stop at the first null.
      id = R.id.recycler_view_clip;
      RecyclerView recyclerViewClip = rootView.findViewById(id);
      if (recyclerViewClip == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and layoutRoot arguments refer to the one root view.
      return new DialogSubscribeClipBinding((LinearLayoutCompat) rootView, layoutRoot,
          lineHorizontal, recyclerViewClip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
