/*
 * Data-binding implementation for an account info item. It maps nine views, in slots 0 to 8, from
 * the root and passes them to the ItemAccountFbbInfoBinding superclass. It has no bound variables
 * and observes no fields, so its dirty-flag cycle only marks a rebind as pending and then clears
 * it. executeBindings writes nothing to the views.
 */
package com.ralvario.selfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.R;

public class ItemAccountFbbInfoBindingImpl extends ItemAccountFbbInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is taken by the root
   * layout, which is why the numbering starts at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.guideline_v60, 2);
    sViewsWithIds.put(R.id.label_account, 3);
    sViewsWithIds.put(R.id.label_product, 4);
    // This id comes from com.ralvario.bradavio.R, while the others come from this package's R;
    // both kinds must resolve to views in the inflated item.
    sViewsWithIds.put(com.ralvario.bradavio.R.id.layout_content, 5);
    sViewsWithIds.put(R.id.guideline_v60_content, 6);
    sViewsWithIds.put(R.id.tv_account, 7);
    sViewsWithIds.put(R.id.tv_product, 8);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;
  /**
   * Starts at -1, with every bit set, and the constructor's invalidateAll sets it to 1. Any
   * nonzero value means bindings are pending.
   */
  private long mDirtyFlags = -1L;

  public ItemAccountFbbInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemAccountFbbInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding tracks. The views follow the
    // superclass's parameter order, not slot order; for example, slot 2 (guideline_v60) is passed
    // first and slot 1 (layout_header) sixth.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's own tag, then setRootTag tags the root view with this binding so it can be
    // found from the view later.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, so setting a variable has no effect on the
    // views.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole effect: hasPendingBindings returns false from here until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
