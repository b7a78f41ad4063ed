/*
 * Binds the face id settings layout. inflate builds the view tree and passes its root to bind,
 * which resolves seven child views by id, among them a SwitchButton from com.welvovel.widgets, and
 * wraps them with the root ConstraintLayout. Both entry points converge on bind, so a layout
 * lacking any of these views fails the same way whichever one is used. getRoot returns that root
 * for display.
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

import com.welvovel.widgets.SwitchButton;
import com.ralvario.selfcare.R;

public final class FragmentFaceIdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final AppCompatTextView labelDesc;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, once all seven children have been found, so each public field is
   * non-null on every instance.
   */
  private FragmentFaceIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull SwitchButton btnSwitch,
      @NonNull AppCompatTextView labelDesc, @NonNull AppCompatTextView labelTitle,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RelativeLayout layoutContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSwitch = btnSwitch;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root, not the parent, is returned for bind. A
    // caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_face_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still set to it. If
    // label_title is absent, for instance, the later lookups are skipped and label_title is
    // reported.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_switch;
      SwitchButton btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_desc;
      AppCompatTextView labelDesc = rootView.findViewById(id);
      if (labelDesc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_title;
      AppCompatTextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be one. A
      // different root type throws ClassCastException here.
      return new FragmentFaceIdBinding((ConstraintLayout) rootView, btnBack, btnSwitch, labelDesc,
          labelTitle, layoutActionBar, layoutContent, tvTitle);
    }
    // Turns the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
