/*
 * Binds a header layout that has no binding variables or expressions. The constructor has
 * mapBindings collect the root and thirteen id-listed child views into an array, passes them to
 * the superclass, and then only a dirty flag is tracked. invalidateAll marks that flag and
 * requests a rebind, and executeBindings just clears it, since nothing is bound. The ids come from
 * both the imported bradavio R and the fully qualified selfcare R.
 */
package com.ralvario.selfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvario.bradavio.R;

public class ItemHeaderHomeAccountBindingImpl extends ItemHeaderHomeAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * these slots run from 1 to 13 and the array length passed below is 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_menu, 1);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.tv_budge, 2);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.btn_language, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.ic_logo, 5);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.layout_account_info, 6);
        sViewsWithIds.put(R.id.tv_phone_number, 7);
        sViewsWithIds.put(R.id.tv_package_name, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.item_main, 10);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.item_promo, 11);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.item_voice, 12);
        sViewsWithIds.put(com.ralvario.selfcare.R.id.item_data, 13);
    }

    public ItemHeaderHomeAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and stores each view whose id appears in
        // sViewsWithIds at its mapped index. With sIncludes null, no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHeaderHomeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reacting.
        // The casts follow the superclass constructor's parameter order, not slot order:
        // btn_language has slot 3, so bindings[3] comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.welvovel.app.ui.PackageHomeView) bindings[13]
            , (com.welvovel.app.ui.PackageHomeView) bindings[10]
            , (com.welvovel.app.ui.PackageHomeView) bindings[11]
            , (com.welvovel.app.ui.PackageHomeView) bindings[12]
            , (com.welvovel.widgets.roundview.RoundRelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag that mapBindings read from this view.
        this.layoutHeaderHome.setTag(null);

        // Stores this binding on root so that it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated here. Clearing the flag under the lock is all that makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
