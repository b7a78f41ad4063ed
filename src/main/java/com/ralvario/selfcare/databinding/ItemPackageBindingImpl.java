/*
 * Builds the item_package binding in two steps. First, mapBindings fills a 19-slot array from the
 * view tree, guided by the static sViewsWithIds table. Then the private constructor casts each
 * slot to its field type and hands the slots to the parent. After that it sets one dirty bit and
 * requests a rebind, so one executeBindings pass is due after construction. The dirty flag is read
 * and written only under the instance lock.
 */
package com.ralvario.selfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvario.bradavio.R;

/**
 * Binding for a layout with no variables; executeBindings has nothing to apply and only clears the
 * dirty flags.
 */
public class ItemPackageBindingImpl extends ItemPackageBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids. Values are slot indexes 1 to 18 in the array that mapBindings
     * returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_package_1, 1);
        sViewsWithIds.put(R.id.imv_image_1, 2);
        sViewsWithIds.put(R.id.tv_title_1, 3);
        sViewsWithIds.put(R.id.tv_price_1, 4);
        sViewsWithIds.put(R.id.tv_content_1, 5);
        sViewsWithIds.put(R.id.btn_buy_1, 6);
        sViewsWithIds.put(R.id.layout_package_2, 7);
        sViewsWithIds.put(R.id.imv_image_2, 8);
        sViewsWithIds.put(R.id.tv_title_2, 9);
        sViewsWithIds.put(R.id.tv_price_2, 10);
        sViewsWithIds.put(R.id.tv_content_2, 11);
        sViewsWithIds.put(R.id.btn_buy_2, 12);
        sViewsWithIds.put(R.id.layout_package_3, 13);
        sViewsWithIds.put(R.id.imv_image_3, 14);
        sViewsWithIds.put(R.id.tv_title_3, 15);
        sViewsWithIds.put(R.id.tv_price_3, 16);
        sViewsWithIds.put(R.id.tv_content_3, 17);
        sViewsWithIds.put(R.id.btn_buy_3, 18);
    }
    /**
     * The root LinearLayoutCompat from slot 0. It is used only to reset its tag in the constructor
     * and is not exposed publicly.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * mapBindings walks root and returns 19 entries: slot 0 for the root plus the 18 slots in
     * sViewsWithIds. The private constructor then unpacks them.
     */
    public ItemPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Reorders slots into the parent's alphabetical parameter list. For example, btnBuy1 comes
     * from slot 6, imvImage1 from slot 2 and layoutPackage1 from slot 1. If a slot number in
     * sViewsWithIds changes without the matching index here, the field gets the wrong view, or the
     * cast throws ClassCastException.
     */
    private ItemPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welvovel.widgets.roundview.RoundTextView) bindings[6]
            , (com.welvovel.widgets.roundview.RoundTextView) bindings[12]
            , (com.welvovel.widgets.roundview.RoundTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Resets the root's plain tag to null. setRootTag then stores this binding on the root, so
        // a lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks for executeBindings to be scheduled.
     * Calling it again before that pass only sets the same bit again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flag. The initial all-ones value is
     * -1 as a long, which is nonzero and so also counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value, stores nothing, and returns true every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change notification can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the same lock as invalidateAll and hasPendingBindings, so these reads
     * and writes never interleave.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
