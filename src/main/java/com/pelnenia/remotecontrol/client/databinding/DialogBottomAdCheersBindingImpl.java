/*
 * Binds the bottom ad-cheers dialog layout to a BottomAdCheersDialog and turns taps on three of
 * its views into calls on that dialog. The constructor collects eight views through mapBindings,
 * clears their lookup tags, creates three click adapters and calls invalidateAll. The rebind that
 * invalidateAll requests runs executeBindings, which attaches the adapters. The dialog can be set
 * before or after that first pass, because clicks read mDialog only when they happen. mDirtyFlags,
 * guarded by synchronized(this), is the state shared between the setters and the binding pass.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnenia.remotecontrol.client.R;

public class DialogBottomAdCheersBindingImpl extends DialogBottomAdCheersBinding implements listener.ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids get the fixed slots 4 to 7 in the eight-slot array that mapBindings
        // returns; slots 0 to 3 are filled from views that carry binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 4);
        sViewsWithIds.put(R.id.leftText, 5);
        sViewsWithIds.put(R.id.getVipText, 6);
        sViewsWithIds.put(R.id.rightText, 7);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DialogBottomAdCheersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogBottomAdCheersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so each view's tag is free
        // again for other code.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new listener.ClickListenerAdapter(this, 3);
        // Each adapter is built with this binding as its handler and a number, and
        // _internalCallbackOnClick later receives that number as sourceId.
        mCallback1 = new listener.ClickListenerAdapter(this, 1);
        mCallback2 = new listener.ClickListenerAdapter(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first executeBindings
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setDialog is dropped; nothing is
                // lost, because executeBindings never tests 0x1.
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
            setDialog((com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Sets only bit 0x1. A new dialog therefore re-attaches no listener; the adapters
            // reach it through mDialog at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super constructor was given 0 observable fields, so there is no field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during the pass then
            // sets a fresh bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.firstText.setOnClickListener(mCallback3);
                this.secondText.setOnClickListener(mCallback2);
                this.leftIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // Reads the dialog once into a local, so each case's null check and its call use the same
        // reference even if setDialog runs in between. With no dialog bound, a tap does nothing.
        com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog dialog = mDialog;

        // 1 comes from leftIcon and dismisses, 2 from secondText and confirms, 3 from firstText and
        // closes. Any other id is ignored.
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
                    dialog.onConfirmClicked();
                }
                break;
            }
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 dialog changed, 0x2 all bindings invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
