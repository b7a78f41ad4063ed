/*
 * Holds the avatar image, avatar text, name and phone number views of the item_menu_header_account
 * layout, so a header can be filled without lookups. inflate creates the layout and binding at
 * once, and bind wraps an already inflated view. A concrete subclass hands the found views to the
 * protected constructor, where they are kept in final fields.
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

public abstract class ItemMenuHeaderAccountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumber;

  /**
   * Views arrive in the order ivAvatar, tvAvatar, tvName, tvPhoneNumber, matching slots 1 to 4 in
   * the implementation.
   */
  protected ItemMenuHeaderAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivAvatar, androidx.appcompat.widget.AppCompatTextView tvAvatar, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ItemMenuHeaderAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_menu_header_account, root, attachToRoot);
  }

  @NonNull
  public static ItemMenuHeaderAccountBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
