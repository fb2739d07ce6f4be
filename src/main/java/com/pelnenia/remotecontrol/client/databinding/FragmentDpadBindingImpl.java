/*
 * Binds the D-pad screen's view tree, which has no variables or expressions. The first constructor
 * walks the root with mapBindings into a four-slot array, and the second constructor unpacks that
 * array into the base-class fields. invalidateAll then schedules a single rebind, and that
 * rebind's executeBindings only clears the dirty flags.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.widget.DpadMultiNavButton;

public class FragmentDpadBindingImpl extends FragmentDpadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are the slots for views found by id: 1 is the top include, 2 is the bottom include
        // and 3 is the multi-nav button. Slot 0 is the root.
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.toplayout, 1);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.bottomLayout, 2);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.multiNavButton, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentDpadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDpadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included layout is wrapped with its own bind only when mapBindings filled its slot;
        // otherwise the field is null. No observed fields are registered.
        super(bindingComponent, root, 0
            , bindings[2] != null ? DpadBottomLayoutBinding.bind((View) bindings[2]) : null
            , (DpadMultiNavButton) bindings[3]
            , bindings[1] != null ? DpadTopLayoutBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings return true until
                // executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
