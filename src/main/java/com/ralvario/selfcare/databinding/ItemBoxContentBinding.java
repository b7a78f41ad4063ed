/*
 * Gives typed, non-null handles to four views of the item_box_content layout: a plain View named
 * line, a RecyclerView, and two text views for the title and the view-all label. inflate and bind
 * delegate to DataBindingUtil, which builds the concrete subclass for this layout. That subclass
 * fills these final fields through the protected constructor.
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

public abstract class ItemBoxContentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View line;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitleBox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvViewAll;

  /**
   * Parameters come in alphabetical order by field name, which differs from the slot order the
   * views get in the concrete binding's id table.
   */
  protected ItemBoxContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View line, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView tvTitleBox, androidx.appcompat.widget.AppCompatTextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvTitleBox = tvTitleBox;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static ItemBoxContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves the root detached and uses the parent only for layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_box_content, root, attachToRoot);
  }

  @NonNull
  public static ItemBoxContentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
