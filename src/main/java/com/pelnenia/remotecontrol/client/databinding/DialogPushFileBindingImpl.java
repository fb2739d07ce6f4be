/*
 * Binds the push-file dialog layout, which has no variables. mapBindings fills a four-slot array
 * from the root view: slot 0 is the root FrameLayout, and slots 1 to 3 are the views keyed in
 * sViewsWithIds. The array constructor hands those slots to the superclass. The only state is
 * mDirtyFlags, read and written under this object's lock. invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it, since no expression writes to the views.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogPushFileBindingImpl extends DialogPushFileBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout container;
    public long mDirtyFlags;

    public DialogPushFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: index 0 for the root plus indices 1 to 3 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending flag that hasPendingBindings
            // reports.
            this.mDirtyFlags = 0L;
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
        // Returns true for every id even though nothing is stored, so a caller setting any
        // variable sees success.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131231331, 1);
        sViewsWithIds.put(2131231332, 2);
        sViewsWithIds.put(2131232842, 3);
    }

    public DialogPushFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to TextView and slot 3 to ImageView, in the order the static
        // block assigned the ids.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the single bit 1 and
        // requests the first rebind.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.container = frameLayout;
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
