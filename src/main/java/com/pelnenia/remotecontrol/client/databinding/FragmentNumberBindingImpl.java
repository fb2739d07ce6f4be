/*
 * Binds the number-pad layout. The static id table tells mapBindings which views to find by id,
 * and the second constructor hands those views to the FragmentNumberBinding constructor, wrapping
 * slot 1 as a DpadBottomLayoutBinding. No variables or observables are bound, so executeBindings
 * only clears the dirty flag. invalidateAll and hasPendingBindings just set and test that flag
 * under the instance lock.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnenia.remotecontrol.client.R;

public class FragmentNumberBindingImpl extends FragmentNumberBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and the highest
        // slot is 7, which is why the first constructor asks mapBindings for 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.bg_layout, 1);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.up_7, 2);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.up_8, 3);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.up_9, 4);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.ok, 5);
        sViewsWithIds.put(R.id.home, 6);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.menu_layout, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. Slot 1 is wrapped with
        // DpadBottomLayoutBinding.bind only when a view was found there; otherwise null is passed.
        super(bindingComponent, root, 0
            , bindings[1] != null ? DpadBottomLayoutBinding.bind((View) bindings[1]) : null
            , (com.pelnenia.remotecontrol.client.widget.DpadFunctionButton) bindings[6]
            , (com.pelnenia.remotecontrol.client.widget.DpadFunctionButton) bindings[5]
            , (com.pelnenia.remotecontrol.client.widget.DpadMultiNavButton) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flag to 0x1 and requests a rebind, so hasPendingBindings
        // reports true until the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flag is the whole rebind, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
