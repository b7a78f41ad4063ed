/*
 * Keeps the phone number and role text views of the item_member_family_group layout for direct
 * use. inflate builds the layout and binding together, and bind wraps an inflated view. A concrete
 * subclass passes the found views to the protected constructor, which stores them in final fields.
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

public abstract class ItemMemberFamilyGroupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userRole;

  /**
   * The subclass passes phoneNumber then userRole, in the same order as these parameters.
   */
  protected ItemMemberFamilyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView phoneNumber, androidx.appcompat.widget.AppCompatTextView userRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneNumber = phoneNumber;
    this.userRole = userRole;
  }

  @NonNull
  public static ItemMemberFamilyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_member_family_group, root, attachToRoot);
  }

  @NonNull
  public static ItemMemberFamilyGroupBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
