/*
 * Implements the uninstall-dialog binding, whose only bound work is widening the check box's touch
 * area. mapBindings fills four slots: the root LinearLayout at 0, the check box at 1, and the two
 * ids from sViewsWithIds at 2 and 3. invalidateAll sets flag bit 1 and requests a rebind.
 * executeBindings applies the touch-area adapter only when that bit was set, then leaves all flags
 * cleared.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.loader.R;

import app.common.BindingAdapters;

public class DialogUninstallBindingImpl extends DialogUninstallBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout container;
    public long mDirtyFlags;

    public DialogUninstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean isDirty;
        synchronized (this) {
            // Bit 1 is read and all flags are reset in one locked step; the view work then runs
            // outside the lock.
            isDirty = (this.mDirtyFlags & 1L) != 0L;
            this.mDirtyFlags = 0L;
        }
        if (isDirty) {
            // The touch-area amount is passed as the string "20". Nothing but invalidateAll sets
            // bit 1, so this runs once per invalidation.
            BindingAdapters.setExpandTouchArea(this.checkBox, "20");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title id maps to slot 2 and the other id to slot 3.
        sparseIntArray.put(R.id.title, 2);
        sViewsWithIds.put(2131232758, 3);
    }

    public DialogUninstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as confirmText and slot 2 as cancelText, so the view with the title id
        // ends up in cancelText.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // The check box's tag is cleared as well, since this binding writes to it in
        // executeBindings.
        this.checkBox.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
