/*
 * Binds the base dialog layout to a CustomBaseDialog. setDialog stores the dialog and marks bit
 * 0x1, and invalidateAll marks bit 0x2. Either bit makes executeBindings read the dialog's texts,
 * colour resource, enabled flag and three click handlers, then push them onto the slot views. The
 * click handlers are three small listener classes, each created once and then re-pointed at the
 * current dialog through setValue, so a new dialog reuses the same listener objects. With no
 * dialog set, the views receive 0, false and null texts and listeners.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnenia.remotecontrol.client.R;

import app.common.BindingAdapters;

public class DialogBaseBindingImpl extends DialogBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewLine takes slot 5 and is handed to the superclass as contentLayout. Slots 0 to 4 are
        // the views written in executeBindings.
        sViewsWithIds.put(R.id.viewLine, 5);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    /**
     * Its image resource comes from dialog.getColorRes.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Its visibility follows dialog.isEnabled, and a click calls onCloseClick.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Shows the cancel text and calls onCancelClick when clicked.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Shows the sure text and calls onSureClick when clicked.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public DialogThreeClickListener mDialogOnCloseClickAndroidViewViewOnClickListener;
    public DialogTwoClickListener mDialogOnCancelClickAndroidViewViewOnClickListener;
    public DialogOneClickListener mDialogOnSureClickAndroidViewViewOnClickListener;

    public DialogBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 are the tagged views stored below, and 5 is viewLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit. Either this bit or the dialog bit is enough for
                // executeBindings to rewrite every bound view.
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
        // Only variable id 11 is accepted, the same id setDialog notifies. Other ids return false.
        if (11 == variableId) {
            setDialog((com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog Dialog) {
        // Bit 0x1 falls inside the 0x3 mask in executeBindings. Setting a dialog, even a null one,
        // therefore rewrites all bound views on the next rebind.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dialog is read once, after the flags are taken. A setDialog arriving during the rest
        // of the method only sets a bit for the next pass.
        com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog dialog = mDialog;
        java.lang.String dialogMCancelText = null;
        java.lang.String dialogMSureText = null;
        boolean dialogMEnabled = false;
        android.view.View.OnClickListener dialogOnCloseClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogOnCancelClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogOnSureClickAndroidViewViewOnClickListener = null;
        int dialogMColorRes = 0;

        // Both tests use the same 0x3 mask, so reading and writing happen together whenever the
        // dialog bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setDialog(null), dirtyFlags is 0x1 and this block is skipped. The
                // views then get 0, false and null listeners and texts. Each stub is created on
                // first use and re-pointed with setValue.
                if (dialog != null) {
                    // read dialog.cancelText
                    dialogMCancelText = dialog.getCancelText();
                    // read dialog::onCloseClick
                    dialogOnCloseClickAndroidViewViewOnClickListener = (((mDialogOnCloseClickAndroidViewViewOnClickListener == null) ? (mDialogOnCloseClickAndroidViewViewOnClickListener = new DialogThreeClickListener()) : mDialogOnCloseClickAndroidViewViewOnClickListener).setValue(dialog));
                    // read dialog::onCancelClick
                    dialogOnCancelClickAndroidViewViewOnClickListener = (((mDialogOnCancelClickAndroidViewViewOnClickListener == null) ? (mDialogOnCancelClickAndroidViewViewOnClickListener = new DialogTwoClickListener()) : mDialogOnCancelClickAndroidViewViewOnClickListener).setValue(dialog));
                    // read dialog::onSureClick
                    dialogOnSureClickAndroidViewViewOnClickListener = (((mDialogOnSureClickAndroidViewViewOnClickListener == null) ? (mDialogOnSureClickAndroidViewViewOnClickListener = new DialogOneClickListener()) : mDialogOnSureClickAndroidViewViewOnClickListener).setValue(dialog));
                    // read dialog.sureText
                    dialogMSureText = dialog.getSureText();
                    // read dialog.enabled
                    dialogMEnabled = dialog.isEnabled();
                    // read dialog.colorRes
                    dialogMColorRes = dialog.getColorRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values are passed even when they are defaults, so anything an earlier dialog left on
            // these views is overwritten.
            BindingAdapters.setImageResId(this.mboundView1, dialogMColorRes);
            BindingAdapters.setVisible(this.mboundView2, dialogMEnabled);
            this.mboundView2.setOnClickListener(dialogOnCloseClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(dialogOnCancelClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogMCancelText);
            this.mboundView4.setOnClickListener(dialogOnSureClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogMSureText);
        }
    }
    // Listener Stub Implementations
    public static class DialogThreeClickListener implements android.view.View.OnClickListener{
        /**
         * The dialog this stub forwards to. setValue overwrites it on each rebind that has a
         * dialog.
         */
        public com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog value;
        /**
         * Returns null for a null dialog, so the view gets no listener instead of one whose
         * onClick would dereference null.
         */
        public DialogThreeClickListener setValue(com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    public static class DialogTwoClickListener implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog value;
        /**
         * Follows the same null rule as DialogThreeClickListener.setValue, but forwards clicks to
         * onCancelClick.
         */
        public DialogTwoClickListener setValue(com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
    public static class DialogOneClickListener implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog value;
        /**
         * Follows the same pattern, forwarding clicks to onSureClick.
         */
        public DialogOneClickListener setValue(com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSureClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
