/*
 * Gives typed access to the views of the dialog_subscribe_movie layout: a negative button, five
 * package buttons, an action row, two dividers, a message and a title. inflate builds the tree
 * from the layout and passes its root to bind. bind looks up the children by id in a fixed order
 * and also casts the root itself into layoutRoot. The first missing child stops the lookups and
 * raises NullPointerException naming its resource, so a constructed instance has every field set.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class DialogSubscribeMovieBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayoutCompat. It is the same object as layoutRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  /**
   * The five package buttons each have their own id and field. Adding or removing one means
   * changing the field, the constructor and the lookups in bind together.
   */
  @NonNull
  public final RoundTextView btnPackageMovie1;

  @NonNull
  public final RoundTextView btnPackageMovie2;

  @NonNull
  public final RoundTextView btnPackageMovie3;

  @NonNull
  public final RoundTextView btnPackageMovie4;

  @NonNull
  public final RoundTextView btnPackageMovie5;

  @NonNull
  public final LinearLayoutCompat layoutAction;

  /**
   * Set from a cast of the root, not from a lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  /**
   * The two dividers are typed as plain View, so they accept any view class under their ids.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineHorizontal2;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates an instance, passing views it has checked for null.
   */
  private DialogSubscribeMovieBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnNegative, @NonNull RoundTextView btnPackageMovie1,
      @NonNull RoundTextView btnPackageMovie2, @NonNull RoundTextView btnPackageMovie3,
      @NonNull RoundTextView btnPackageMovie4, @NonNull RoundTextView btnPackageMovie5,
      @NonNull LinearLayoutCompat layoutAction, @NonNull LinearLayoutCompat layoutRoot,
      @NonNull View lineHorizontal, @NonNull View lineHorizontal2,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPackageMovie1 = btnPackageMovie1;
    this.btnPackageMovie2 = btnPackageMovie2;
    this.btnPackageMovie3 = btnPackageMovie3;
    this.btnPackageMovie4 = btnPackageMovie4;
    this.btnPackageMovie5 = btnPackageMovie5;
    this.layoutAction = layoutAction;
    this.layoutRoot = layoutRoot;
    this.lineHorizontal = lineHorizontal;
    this.lineHorizontal2 = lineHorizontal2;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_subscribe_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeMovieBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups stop at the first null. If btn_package_movie_3 and tv_title are both missing,
      // the message names btn_package_movie_3.
      id = com.ralvario.bradavio.R.id.btn_negative;
      // The result is cast to AppCompatButton, so a view of another class under btn_negative
      // throws ClassCastException rather than the NullPointerException below.
      AppCompatButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_1;
      RoundTextView btnPackageMovie1 = rootView.findViewById(id);
      if (btnPackageMovie1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_2;
      RoundTextView btnPackageMovie2 = rootView.findViewById(id);
      if (btnPackageMovie2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_3;
      RoundTextView btnPackageMovie3 = rootView.findViewById(id);
      if (btnPackageMovie3 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_4;
      RoundTextView btnPackageMovie4 = rootView.findViewById(id);
      if (btnPackageMovie4 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_5;
      RoundTextView btnPackageMovie5 = rootView.findViewById(id);
      if (btnPackageMovie5 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action;
      LinearLayoutCompat layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing view checked earlier is reported first, and a
      // root of the wrong class fails here before the later ids are checked.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = com.ralvario.bradavio.R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      // Only this id comes from this package's R; all the others here come from
      // com.ralvario.bradavio.R.
      id = R.id.line_horizontal_2;
      View lineHorizontal2 = rootView.findViewById(id);
      if (lineHorizontal2 == null) {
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

      // The root is cast again here to fill rootView, giving the same object as layoutRoot.
      return new DialogSubscribeMovieBinding((LinearLayoutCompat) rootView, btnNegative,
          btnPackageMovie1, btnPackageMovie2, btnPackageMovie3, btnPackageMovie4, btnPackageMovie5,
          layoutAction, layoutRoot, lineHorizontal, lineHorizontal2, tvMessage, tvTitle);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
