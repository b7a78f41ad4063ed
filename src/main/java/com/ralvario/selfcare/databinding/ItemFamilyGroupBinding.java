/*
 * Holds typed references to the item_family_group layout: its container, the group name and size
 * texts, and the edit and delete image buttons. The static inflate and bind calls delegate to
 * DataBindingUtil, which returns the subclass that fills the fields; in that subclass,
 * itemFamilyContainer is the layout's root.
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

public abstract class ItemFamilyGroupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnDelete;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnEdit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemFamilyContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGroupName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGroupSize;

  /**
   * The fields are final and set only here, so they stay valid for the binding's whole lifetime.
   */
  protected ItemFamilyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnDelete, androidx.appcompat.widget.AppCompatImageView btnEdit, androidx.constraintlayout.widget.ConstraintLayout itemFamilyContainer, androidx.appcompat.widget.AppCompatTextView tvGroupName, androidx.appcompat.widget.AppCompatTextView tvGroupSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.itemFamilyContainer = itemFamilyContainer;
    this.tvGroupName = tvGroupName;
    this.tvGroupSize = tvGroupSize;
  }

  @NonNull
  public static ItemFamilyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the view is added to root at once; with false, root only shapes its
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_family_group, root, attachToRoot);
  }

  @NonNull
  public static ItemFamilyGroupBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
