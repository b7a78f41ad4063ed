/*
 * Gives typed, non-null handles to the views of the item_box_account_history_detail layout: a
 * header ConstraintLayout, a RecyclerView and two text views. The static inflate and bind methods
 * delegate to DataBindingUtil, which builds the concrete subclass for this layout and passes the
 * views it located into the protected constructor. Callers then read the public fields instead of
 * searching the view tree.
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

public abstract class ItemBoxAccountHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitleBox;

  /**
   * Each view field is assigned once here, and the local field count goes unchanged to
   * ViewDataBinding.
   */
  protected ItemBoxAccountHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutHeader, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView tvDate, androidx.appcompat.widget.AppCompatTextView tvTitleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvTitleBox = tvTitleBox;
  }

  @NonNull
  public static ItemBoxAccountHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // root itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_box_account_history_detail, root, attachToRoot);
  }

  @NonNull
  public static ItemBoxAccountHistoryDetailBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
