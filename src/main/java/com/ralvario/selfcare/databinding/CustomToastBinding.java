/*
 * Binds a toast layout made of an icon and a title under a RelativeLayout root. bind finds the two
 * children by id and returns the root both through getRoot and as toastLayoutRoot. inflate creates
 * the tree first and then delegates to bind.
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
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout toastLayoutRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CustomToastBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout toastLayoutRoot, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.toastLayoutRoot = toastLayoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, and adds the view nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The root is reused, not searched for. The cast throws ClassCastException if the view
      // passed in is not a RelativeLayout, before tv_title is even checked.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and toastLayoutRoot are the same object.
      return new CustomToastBinding((RelativeLayout) rootView, icon, toastLayoutRoot, tvTitle);
    }
    // If the layout lacks only the title, id still holds tv_title's id here, so that name is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
