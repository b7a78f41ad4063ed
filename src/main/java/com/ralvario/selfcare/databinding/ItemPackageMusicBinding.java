/*
 * Keeps final references to the four views of item_package_music: a RoundTextView, an image view
 * and two text views. inflate creates the layout and the binding together. bind attaches to a tree
 * already inflated from the same layout.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.R;

public abstract class ItemPackageMusicBinding extends ViewDataBinding {
  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnRegister;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPackage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  /**
   * The subclass must pass views in this alphabetical order. tvName and tvPrice have the same
   * type, so a mix-up would compile yet point fields at the wrong views.
   */
  protected ItemPackageMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.roundview.RoundTextView btnRegister, androidx.appcompat.widget.AppCompatImageView ivPackage, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.ivPackage = ivPackage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemPackageMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_package_music, root, attachToRoot);
  }

  @NonNull
  public static ItemPackageMusicBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
