/*
 * Data-binding implementation for an account manager item. It maps ten views, in slots 0 to 9,
 * from the root, including a remove button, and passes them to the ItemAccountFbbManagerBinding
 * superclass. It holds no variables and observes no fields, so its dirty flags only record that a
 * rebind was requested, and executeBindings just clears them without touching the views.
 */
package com.ralvario.selfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.R;

public class ItemAccountFbbManagerBindingImpl extends ItemAccountFbbManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root layout,
   * so the ids take slots 1 to 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.guideline_v40, 2);
    sViewsWithIds.put(R.id.label_account, 3);
    sViewsWithIds.put(R.id.label_product, 4);
    // layout_content is resolved from com.ralvario.bradavio.R and the remaining ids from this
    // package's R; all must exist in the inflated item.
    sViewsWithIds.put(com.ralvario.bradavio.R.id.layout_content, 5);
    sViewsWithIds.put(R.id.guideline_v40_content, 6);
    sViewsWithIds.put(R.id.tv_account, 7);
    sViewsWithIds.put(R.id.tv_product, 8);
    // btn_remove takes the last slot, 9, yet it is the first view passed to the superclass below.
    sViewsWithIds.put(R.id.btn_remove, 9);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;
  /**
   * -1 sets every bit. The constructor's invalidateAll replaces it with 1, and any nonzero value
   * reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public ItemAccountFbbManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemAccountFbbManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are tracked. The casts follow the superclass's parameter order, starting
    // with slot 9 (btn_remove) and then slot 2 (guideline_v40), so a change to the slot map must
    // update these indices.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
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
    // Clears the root's tag before setRootTag stores this binding on the root view, where it can
    // later be retrieved from that view.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Only schedules a later executeBindings call; nothing is bound synchronously.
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
    // Accepts any variable id without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
