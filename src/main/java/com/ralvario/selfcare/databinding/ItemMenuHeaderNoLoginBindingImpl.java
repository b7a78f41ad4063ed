/*
 * Binds a menu header layout that has no variables. The constructor has mapBindings collect the
 * root and five id-listed views, passes the five views to the superclass, and keeps the root in
 * its own field. invalidateAll and executeBindings only set and clear a dirty flag, since no
 * expressions are bound.
 */
package com.ralvario.selfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvario.selfcare.R;

public class ItemMenuHeaderNoLoginBindingImpl extends ItemMenuHeaderNoLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 plus the root in slot 0 give the array length of 6 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_logo, 1);
        sViewsWithIds.put(R.id.guideline_v50, 2);
        sViewsWithIds.put(R.id.btn_sign_up, 3);
        // btn_login and line use bradavio ids, while the other entries use the selfcare R.
        sViewsWithIds.put(com.ralvario.bradavio.R.id.btn_login, 4);
        sViewsWithIds.put(com.ralvario.bradavio.R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMenuHeaderNoLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMenuHeaderNoLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, btn_login has slot 4, so
        // bindings[4] is passed first.
        super(bindingComponent, root, 0
            , (com.welvovel.widgets.roundview.RoundTextView) bindings[4]
            , (com.welvovel.widgets.roundview.RoundTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // The root is not passed to the superclass. It is kept here, and its tag, read during
        // mapping, is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the binding dirty until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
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
        // setVariable reports success for any variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
