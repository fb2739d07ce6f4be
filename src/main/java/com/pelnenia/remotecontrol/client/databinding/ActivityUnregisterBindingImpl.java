/*
 * Binds the unregister screen to one handler whose two actions are reached through two listener
 * adapters with source ids 1 and 2. The listeners are attached to two text views only on a full
 * rebind. _internalCallbackOnClick reads the handler at click time and dispatches on the source
 * id. Setting the handler raises bit 0x1 and schedules a rebind, but no binding step reads that
 * bit.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.ClickListenerAdapter;

public class ActivityUnregisterBindingImpl extends ActivityUnregisterBinding implements ClickListenerAdapter.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131232697, 3);
        // Slots 3 and 4 hold the layout and the check box, found by id. Slots 0 to 2 are the root
        // and the two text views, found through their tags.
        sViewsWithIds.put(2131231262, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    public ActivityUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.textView10.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 2);
        mCallback0 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit that executeBindings checks before attaching both
                // listeners.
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
        // Id 4 is the only accepted variable; any other id returns false.
        if (4 == variableId) {
            setUnregisterAction((com.pelnenia.remotecontrol.client.ui.activity.UnregisterAccountActivity.UnregisterActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnregisterAction(@Nullable com.pelnenia.remotecontrol.client.ui.activity.UnregisterAccountActivity.UnregisterActionHandler UnregisterAction) {
        // The handler is read on each click, so the rebind scheduled here changes no view; bit 0x1
        // lies outside the 0x2 mask.
        this.mUnregisterAction = UnregisterAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both listeners are attached together, and only when bit 0x2 is set. For example, after
        // setUnregisterAction alone the bits are 0x1, and 0x1 & 0x2 = 0, so the listeners already
        // in place stay.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView10.setOnClickListener(this.mCallback0);
            this.textView11.setOnClickListener(this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean unregisterActionJavaLangObjectNull = false;
        // unregisterAction
        com.pelnenia.remotecontrol.client.ui.activity.UnregisterAccountActivity.UnregisterActionHandler unregisterAction = mUnregisterAction;

        // Source id 2 comes from textView11's listener and 1 from textView10's; any other id falls
        // through and does nothing. A null handler also makes either click a no-op.
        switch(sourceId) {
            case 2: {
                // unregisterAction != null
                unregisterActionJavaLangObjectNull = (unregisterAction) != (null);
                if (unregisterActionJavaLangObjectNull) {
                    unregisterAction.openCancellationPolicy();
                }
                break;
            }
            case 1: {
                // unregisterAction != null
                unregisterActionJavaLangObjectNull = (unregisterAction) != (null);
                if (unregisterActionJavaLangObjectNull) {

                    // unregisterAction::onUnregisterButton
                    unregisterAction.onUnregisterButton();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unregisterAction
        flag 1 (0x2L): null
    flag mapping end*/
}
