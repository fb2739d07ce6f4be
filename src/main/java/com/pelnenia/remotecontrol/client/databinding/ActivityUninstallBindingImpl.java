/*
 * Binds the uninstall screen to an observable selection flag and an action handler. Setting either
 * variable raises a dirty bit and schedules a rebind. The selection field is also observed, so a
 * change to its value raises the same bit through onFieldChange. When the selection bit or the
 * full-rebind bit is set, executeBindings chooses the inner layout's bottom padding and the
 * RelativeLayout's visibility from the flag. The text view's click reaches
 * _internalCallbackOnClick through a listener adapter, and the handler is read at click time, so
 * changing it needs no view update.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;

import listener.ClickListenerAdapter;

public class ActivityUninstallBindingImpl extends ActivityUninstallBinding implements ClickListenerAdapter.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list is found by id, in slot 4. Slots 0 to 3 are the tagged root, the two inner
        // layouts and the text view.
        sViewsWithIds.put(2131232888, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityUninstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityUninstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration uses for the selection
        // field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both masks in executeBindings, so padding, visibility and the
                // click listener are all set on the first pass.
                mDirtyFlags = 0x4L;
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
        // Id 3 is the selection field and id 7 the action handler; any other id returns false.
        if (3 == variableId) {
            setSelectedState((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (7 == variableId) {
            setUninstallAction((com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity.UninstallActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedState(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectedState) {
        // Moves the observer in slot 0 from the previous field to this one, so set() calls on the
        // new field reach onFieldChange with local id 0. A null field just ends the observation.
        updateRegistration(0, SelectedState);
        this.mSelectedState = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setUninstallAction(@Nullable com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity.UninstallActionHandler UninstallAction) {
        // No binding step reads the handler, and bit 0x2 is in no mask of executeBindings, so the
        // new handler simply takes effect on the next click.
        this.mUninstallAction = UninstallAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectedState(androidx.databinding.ObservableField<java.lang.Boolean> SelectedState, int fieldId) {
        // Field id 0 is how ObservableField reports a change to its own value. Returning true
        // after setting bit 0x1 lets the parent schedule a rebind; any other id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectedState = mSelectedState;
        // Starts false, so a null field counts as not selected; safeUnbox likewise maps a null
        // Boolean to false.
        boolean selectedStateGetFromBoolean = false;
        float javaLangObjectDataBindingAdapterSelectedStateMboundView2AndroidInt1080Int0 = 0.0f;
        java.lang.Boolean selectedStateGet = null;

        // Mask 0x5 covers a new selection field (0x1) and a full rebind (0x4). For example, a
        // handler change alone leaves 0x2, and 0x2 & 0x5 = 0, so padding and visibility are left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selectedState.get()
            selectedStateGet = (selectedState != null) ? selectedState.get() : null;
            // read safeUnbox(selectedState.get())
            selectedStateGetFromBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectedStateGet);
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedStateGetFromBoolean) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // bottom padding depends on the selection state
            javaLangObjectDataBindingAdapterSelectedStateMboundView2AndroidInt1080Int0 = this.mboundView1.getResources().getDimension((selectedStateGetFromBoolean) ? (2131100667) : (2131100666));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both updates use the same flag. True picks the first dimension above and passes true
            // to setVisible; false or a null value picks the other dimension and passes false.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, javaLangObjectDataBindingAdapterSelectedStateMboundView2AndroidInt1080Int0);
            BindingAdapters.setVisible(this.mboundView2, selectedStateGetFromBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Among the methods here, only invalidateAll sets bit 0x4, so the listener is attached
            // once per full rebind and is never swapped for another.
            this.textView.setOnClickListener(this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uninstallAction
        com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity.UninstallActionHandler uninstallAction = mUninstallAction;
        // uninstallAction != null
        boolean uninstallActionJavaLangObjectNull = false;

        // Copies the field to a local first, so the null check and the call see the same handler.
        // A null handler turns the click into a no-op.
        uninstallActionJavaLangObjectNull = (uninstallAction) != (null);
        if (uninstallActionJavaLangObjectNull) {
            uninstallAction.batchUninstall();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedState
        flag 1 (0x2L): uninstallAction
        flag 2 (0x4L): null
        flag 3 (0x8L): selectedState.get() is false
        flag 4 (0x10L): selectedState.get() is true
    flag mapping end*/
}
