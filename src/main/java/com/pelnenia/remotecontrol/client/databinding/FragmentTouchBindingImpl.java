/*
 * Binds the touch fragment's layout. A static id table lets mapBindings sort the inflated views
 * into five slots, and the constructor hands those slots to the parent's fields. The dirty-flag
 * methods then track a single pending-rebind bit, and since the layout has no variables or
 * observed fields, executeBindings only clears that bit.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTouchBindingImpl extends FragmentTouchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put maps a view id found under the root to its slot in the bindings array; slot 0
        // is left for the root LinearLayout read below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131233074, 1);
        sViewsWithIds.put(2131231220, 2);
        sViewsWithIds.put(2131233076, 3);
        sViewsWithIds.put(2131231344, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentTouchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, plus the four ids from sViewsWithIds at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentTouchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold included layouts, so each is wrapped in its own binding through bind,
        // or passed as null when the view is absent. The parent takes the bottom binding first and
        // the top binding third, so the argument order does not follow slot order.
        super(bindingComponent, root, 0
                , bindings[2] != null ? com.pelnenia.remotecontrol.client.databinding.DpadBottomLayoutBinding.bind((View) bindings[2]) : null
                , (android.widget.ImageView) bindings[4]
                , bindings[1] != null ? com.pelnenia.remotecontrol.client.databinding.DpadTopLayoutBinding.bind((View) bindings[1]) : null
                , (com.pelnenia.remotecontrol.client.widget.TouchPadView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one pending bit, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
