/*
 * Abstract binding for the item_recycler layout, exposing its RecyclerView as a final field.
 * Instances come from inflate, which creates the views, or from bind, which wraps an already
 * inflated root; both delegate to DataBindingUtil.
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

public abstract class ItemRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ItemRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params, and the view is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.item_recycler, root, attachToRoot);
  }

  @NonNull
  public static ItemRecyclerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
