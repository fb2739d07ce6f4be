/*
 * Binds the more-ad dialog layout to a MoreAdDialog for click handling only. Two
 * ClickListenerAdapter instances, created once in the constructor with source ids 2 and 1, are
 * attached to watchAdText and rewardText on the initial bind. A click returns through
 * _internalCallbackOnClick, which reads the current mDialog and calls onCloseClicked for id 2 or
 * onConfirmClicked for id 1. setDialog only stores the dialog and sets a dirty bit, because no
 * displayed value depends on it.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.ClickListenerAdapter;

public class DialogMoreAdBindingImpl extends DialogMoreAdBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expression are located by id instead of by tag; each id here
        // is mapped to its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.guideline7, 3);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.title_text, 4);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.description_text, 5);
    }
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;

    public DialogMoreAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: slots 0 to 2 are tagged views, and slots 3 to 5 come from the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogMoreAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.watchAdText.setTag(null);
        this.rewardText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ClickListenerAdapter(this, 2);
        mCallback29 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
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
        if (11 == variableId) {
            setDialog((com.pelnenia.remotecontrol.client.ad.dialog.MoreAdDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pelnenia.remotecontrol.client.ad.dialog.MoreAdDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // A dialog change sets 0x1, which executeBindings never tests, so the rebind it
            // requests applies nothing; clicks simply read the new mDialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the initial-bind bit is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.watchAdText.setOnClickListener(mCallback30);
            this.rewardText.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelnenia.remotecontrol.client.ad.dialog.MoreAdDialog dialog = mDialog;
        boolean dialogJavaLangObjectNull = false;


        // A null dialog turns either click into a no-op, and any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onCloseClicked();
                }
                break;
            }
            case 1: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onConfirmClicked();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 dialog, 0x2 initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
