/*
 * Abstract data-binding class for the fragment_category layout. It holds final references to seven
 * views of that layout, passed in by a subclass constructor, plus a bindable CategoryViewModel
 * reference. Instances come from inflate or bind, which go through DataBindingUtil and so through
 * the mapper's tag check on layout/fragment_category_0. The subclass supplies setViewModel.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.R;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutActionBar;

  @NonNull
  public final com.welvovel.widgets.MultipleStatusView multiStatusView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This field is the layout's ConstraintLayout view and is unrelated to the root parameter of
   * inflate, which is the parent ViewGroup the layout is inflated into.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnBack, androidx.constraintlayout.widget.ConstraintLayout layoutActionBar, com.welvovel.widgets.MultipleStatusView multiStatusView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout root, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutActionBar = layoutActionBar;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
  }

  @Bindable
  protected com.welvovel.app.view.category.CategoryViewModel mViewModel;

  /**
   * getViewModel returns mViewModel directly, so it stays null until an implementation of this
   * method stores a model there.
   */
  public abstract void setViewModel(@Nullable com.welvovel.app.view.category.CategoryViewModel viewModel);

  @Nullable
  public com.welvovel.app.view.category.CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_category, root, attachToRoot);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    // Unlike inflate, no layout id is passed; DataBindingUtil takes it from the view's tag, which
    // for this layout must be layout/fragment_category_0.
    return DataBindingUtil.bind(view);
  }
}
