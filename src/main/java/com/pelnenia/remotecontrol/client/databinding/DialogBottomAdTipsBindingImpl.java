/*
 * Binds the bottom ad-tips dialog layout to a BottomAdTipsDialog. The constructor maps seven
 * views, clears their tags, creates three click adapters and calls invalidateAll, which schedules
 * the pass in executeBindings that attaches them. Taps reach _internalCallbackOnClick with the
 * adapter's number and become calls on whatever dialog mDialog holds at that moment, so setDialog
 * only needs to set bit 0x1 and notify. Access to mDirtyFlags is guarded by synchronized(this).
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnenia.remotecontrol.client.R;

public class DialogBottomAdTipsBindingImpl extends DialogBottomAdTipsBinding implements listener.ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 of the seven-slot array come from these ids; slots 0 to 3 come from tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 4);
        sViewsWithIds.put(R.id.leftText, 5);
        sViewsWithIds.put(R.id.getVipText, 6);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DialogBottomAdTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count, one more than the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogBottomAdTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags after mapBindings has used them to find the views.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new listener.ClickListenerAdapter(this, 3);
        mCallback1 = new listener.ClickListenerAdapter(this, 1);
        mCallback2 = new listener.ClickListenerAdapter(this, 2);
        // Overwrites the all-ones start value with 0x2, so the first pass wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is the variable id of the bound dialog
        if (11 == variableId) {
            setDialog((com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // executeBindings never tests 0x1, so a dialog change triggers a pass that only clears
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registered 0 observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Unlike the cheers dialog, firstText here routes to close and secondText to
                // confirm, through adapters 2 and 3.
                this.secondText.setOnClickListener(mCallback3);
                this.firstText.setOnClickListener(mCallback2);
                this.leftIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // Reads the dialog once, so the null check and the call below see the same dialog.
        com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog dialog = mDialog;

        // A tap on secondText arrives as 3 and calls onConfirmClicked. A tap on firstText arrives
        // as 2 and calls onCloseClicked, and a tap on leftIcon arrives as 1 and calls
        // dismissDialog. Other ids, and any tap while the dialog is null, are ignored.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismissDialog();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onCloseClicked();
                }
                break;
            }
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onConfirmClicked();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 dialog changed, 0x2 all bindings invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
