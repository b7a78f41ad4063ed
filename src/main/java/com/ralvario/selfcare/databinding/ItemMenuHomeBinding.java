/*
 * Holds the icon, counter and title views of the item_menu_home layout. inflate builds the layout
 * with its binding, bind wraps an already inflated view, and a concrete subclass passes the found
 * views to the protected constructor.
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

public abstract class ItemMenuHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCounter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Parameters run icon, tvCounter, tvTitle, which is not the slot order of the implementation,
   * where tv_title is slot 2 and tv_counter slot 3. Callers must pass views by parameter position,
   * not by slot.
   */
  protected ItemMenuHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatTextView tvCounter, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMenuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_menu_home, root, attachToRoot);
  }

  @NonNull
  public static ItemMenuHomeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
