/*
 * Wraps the inflated cache-clean screen. The constructor resolves its views into a slot array,
 * hands four of them to the superclass and keeps the root FrameLayout. A ClickHandler can be
 * stored as the data variable, but executeBindings binds no view to anything, so each rebind only
 * clears the pending flag.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnenia.remotecontrol.client.ui.activity.CacheCleanActivity;

public class ActivityCacheCleanBindingImpl extends ActivityCacheCleanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, so slots 1 to 4 are filled this
        // way; slot 0 is cast to the FrameLayout kept as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231265, 1);
        sViewsWithIds.put(2131233123, 2);
        sViewsWithIds.put(2131232888, 3);
        sViewsWithIds.put(2131233119, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityCacheCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 plus the four ids registered in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCacheCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, since none are tracked here. The views
        // are passed in the order the superclass constructor expects, not in slot order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single bit this binding uses. It replaces the all-ones starting
                // value, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Variable id 7 is the only one accepted; any other id returns false so the caller can
        // tell nothing was set.
        if (7 == variableId) {
            setData((CacheCleanActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CacheCleanActivity.ClickHandler Data) {
        // No flag is set because executeBindings binds nothing from data.
        this.data = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to refresh, so clearing the flags under the lock is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
