/*
 * Binds a layout whose only required view is fake_status_bar_view, inflating the layout straight
 * into a given parent. Unlike a standalone binding, inflate attaches the layout's contents to the
 * parent and then binds the parent itself, so getRoot returns the parent and not a newly created
 * view.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class IncludeFakeStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fakeStatusBarView;

  private IncludeFakeStatusBarBinding(@NonNull View rootView, @NonNull View fakeStatusBarView) {
    this.rootView = rootView;
    this.fakeStatusBarView = fakeStatusBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFakeStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it; a null parent is
    // rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_fake_status_bar, parent);
    // The parent becomes the root, so the lookup in bind searches the parent's whole hierarchy,
    // including anything it held before.
    return bind(parent);
  }

  @NonNull
  public static IncludeFakeStatusBarBinding bind(@NonNull View rootView) {
    // No cast is made here, so any view type can be the root; the only way to fail is a missing
    // child.
    View fakeStatusBarView = rootView.findViewById(com.ralvario.bradavio.R.id.fake_status_bar_view);
    if (fakeStatusBarView == null) {
      String missingId = rootView.getResources()
          .getResourceName(com.ralvario.bradavio.R.id.fake_status_bar_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeFakeStatusBarBinding(rootView, fakeStatusBarView);
  }
}
