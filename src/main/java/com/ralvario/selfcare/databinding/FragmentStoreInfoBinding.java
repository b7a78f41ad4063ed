/*
 * Binds the fragment_store_info layout to eleven typed fields found beneath a ConstraintLayout
 * root. Either inflate method produces the view tree and hands it to bind, and callers holding an
 * inflated tree can call bind directly. bind checks each lookup in a fixed order and throws a
 * NullPointerException naming the first absent view, so a returned instance never holds a null
 * field. The root is exposed only through getRoot.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentStoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * findViewById's generic result is assigned here without an explicit cast, so the language
   * inserts one. If the id belongs to a view that is not a RoundTextView, bind fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final RoundTextView btnCallNow;

  @NonNull
  public final RoundTextView btnDirection;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after all eleven lookups have passed. Adding a view
   * means changing the field, this parameter list, the assignments and the call in bind together.
   */
  private FragmentStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnCallNow,
      @NonNull RoundTextView btnDirection, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutTitle,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCallNow = btnCallNow;
    this.btnDirection = btnDirection;
    this.layoutActionBar = layoutActionBar;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. With a non-null
    // parent, the inflater still builds layout params from it. attachToParent true requires a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block routes every failed check to the error path with a single break. The block
    // never ends normally, because its last statement is the return.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The ids here mix naming styles, such as btnCallNow beside btn_back. Each must be written
      // exactly as it is declared in com.ralvario.bradavio.R.
      id = com.ralvario.bradavio.R.id.btnCallNow;
      RoundTextView btnCallNow = rootView.findViewById(id);
      if (btnCallNow == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnDirection;
      RoundTextView btnDirection = rootView.findViewById(id);
      if (btnDirection == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // layout_info and layout_title are read from the imported R, while all other ids in this
      // method come from com.ralvario.bradavio.R.
      id = R.id.layout_info;
      RelativeLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvDistance;
      AppCompatTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast of rootView to ConstraintLayout
      // happens here, after every child check.
      return new FragmentStoreInfoBinding((ConstraintLayout) rootView, btnBack, btnCallNow,
          btnDirection, layoutActionBar, layoutInfo, layoutTitle, tvAddress, tvDistance, tvName,
          tvTime, tvTitle);
    }
    // Worked example: if tvTime is absent, the nine checks before it pass and id is left holding
    // tvTime's value. getResourceName turns that value into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
