/*
 * Wraps the inflated dialog_subscribe_movie_land layout so callers reach its views through final
 * fields instead of repeated lookups. That layout has a LinearLayoutCompat root holding a negative
 * button, five package buttons, an action row, two divider views, and title and message text.
 * Either inflate overload builds the view tree and hands it to bind, which looks up each child
 * once, and the private constructor only stores what bind found. A binding is only produced with
 * all twelve public fields non-null; if any lookup fails, bind throws instead of returning a
 * partial object.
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

public final class DialogSubscribeMovieLandBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the same object as layoutRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnNegative;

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
   * Not looked up by id: bind fills it by casting the root itself, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineHorizontal2;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSubscribeMovieLandBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Inflates without a parent, so no parent-based layout params are built for the root; the caller
   * attaches getRoot itself.
   */
  @NonNull
  public static DialogSubscribeMovieLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeMovieLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned, while a given parent
    // still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_subscribe_movie_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeMovieLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out past the return and falls through to the error
    // path, with id holding the id just tried; reaching the return means every view was found.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_negative;
      AppCompatButton btnNegative = rootView.findViewById(com.ralvario.bradavio.R.id.btn_negative);
      if (btnNegative == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_1;
      RoundTextView btnPackageMovie1 = rootView.findViewById(com.ralvario.bradavio.R.id.btn_package_movie_1);
      if (btnPackageMovie1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_2;
      RoundTextView btnPackageMovie2 = rootView.findViewById(com.ralvario.bradavio.R.id.btn_package_movie_2);
      if (btnPackageMovie2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_3;
      RoundTextView btnPackageMovie3 = rootView.findViewById(com.ralvario.bradavio.R.id.btn_package_movie_3);
      if (btnPackageMovie3 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_4;
      RoundTextView btnPackageMovie4 = rootView.findViewById(com.ralvario.bradavio.R.id.btn_package_movie_4);
      if (btnPackageMovie4 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_movie_5;
      RoundTextView btnPackageMovie5 = rootView.findViewById(com.ralvario.bradavio.R.id.btn_package_movie_5);
      if (btnPackageMovie5 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action;
      LinearLayoutCompat layoutAction = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action);
      if (layoutAction == null) {
        break missingId;
      }

      // Cast without a lookup or null check; a root that is not a LinearLayoutCompat throws
      // ClassCastException here rather than being reported as a missing view.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = com.ralvario.bradavio.R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(com.ralvario.bradavio.R.id.line_horizontal);
      if (lineHorizontal == null) {
        break missingId;
      }

      // This id comes from the app's own R while its neighbours use com.ralvario.bradavio.R. Each
      // must match an id actually present in this layout.
      id = R.id.line_horizontal_2;
      View lineHorizontal2 = rootView.findViewById(R.id.line_horizontal_2);
      if (lineHorizontal2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(com.ralvario.bradavio.R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and layoutRoot end up as the same
      // object.
      return new DialogSubscribeMovieLandBinding((LinearLayoutCompat) rootView, btnNegative,
          btnPackageMovie1, btnPackageMovie2, btnPackageMovie3, btnPackageMovie4, btnPackageMovie5,
          layoutAction, layoutRoot, lineHorizontal, lineHorizontal2, tvMessage, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // tv_message gives text ending in id/tv_message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so a layout mismatch fails at bind
    // time rather than at the first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
