/*
 * Binds the install-app verification dialog layout to an InstallAppDialog. The code EditText is
 * kept in two-way sync with the dialog's input LiveData, and the agree CheckBox with its valid
 * LiveData. Three TextViews forward clicks to the dialog. setDialog or a LiveData change sets bits
 * in mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose mask matches. The inverse listeners run the other way: they push
 * what the user types or checks into the LiveData, which in turn marks the matching bit dirty.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class DialogInstallAppVerifyCodeBindingImpl extends DialogInstallAppVerifyCodeBinding {

    /**
     * Both tables are null, so there are no included layouts and no views found by id; mapBindings
     * locates every bound view by its tag.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView sendCodeButton;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.TextView confirmButton;
    // variables
    @Nullable
    public DialogInstallAppVerifyCodeBindingImpl.SendCodeClickListener mDialogOnCloseClickAndroidViewViewO;
    @Nullable
    public DialogInstallAppVerifyCodeBindingImpl.CancelClickListener mDialogOnConfirmClickAndroidViewViewO1;
    @Nullable
    public DialogInstallAppVerifyCodeBindingImpl.ConfirmClickListener mDialogOnPrivacyClickAndroidViewVi;
    // listeners
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The TextWatcher attached on the initial bind calls this on each text change. It
            // copies the EditText text into the dialog's input LiveData and does nothing if the
            // dialog or that LiveData is null. The write marks local field 1 dirty. On the
            // following rebind, TextViewBindingAdapter.setText leaves the EditText alone when the
            // text is unchanged, so the round trip does not loop.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            boolean dialogCodeJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> dialogCode1 = null;
            boolean dialogJavaLangObjectNull = false;
            com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog dialog = mDialog;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {




                dialogCode1 = dialog.getInputLiveData();

                dialogCodeJavaLangObjectNull = (dialogCode1) != (null);
                if (dialogCodeJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which is where the
                    // TextWatcher callback that leads here runs.
                    dialogCode1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checkbox counterpart of the text listener. CompoundButtonBindingAdapter calls it on each
     * check change, and the checked state is written into the dialog's valid LiveData; setChecked
     * skips a state the box already has, so this does not loop either.
     */
    public InverseBindingListener agreeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            boolean dialogReserveJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogReserve1 = null;
            boolean dialogJavaLangObjectNull = false;
            com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog dialog = mDialog;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {




                dialogReserve1 = dialog.getValidLiveData();

                dialogReserveJavaLangObjectNull = (dialogReserve1) != (null);
                if (dialogReserveJavaLangObjectNull) {




                    dialogReserve1.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    public DialogInstallAppVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots are mapped: 0 is the root LinearLayout, 1 the code EditText, and 2 to 5
        // the send, cancel, checkbox and confirm views as assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogInstallAppVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 is the valid LiveData and 1 the input LiveData, matching
        // the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tag that mapBindings used to find each view.
        this.codeInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendCodeButton = (android.widget.TextView) bindings[2];
        this.sendCodeButton.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[3];
        this.cancelButton.setTag(null);
        this.agreeCheckBox = (android.widget.CheckBox) bindings[4];
        this.agreeCheckBox.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[5];
        this.confirmButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with just the initial-bind bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings (0xf, 0xd, 0xc,
                // 0xe, 0x8) includes 0x8, so this one bit forces a full bind.
                mDirtyFlags = 0x8L;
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
        // Only variable id 11 is accepted, and it goes through setDialog so the dirty bit and
        // notification happen; any other id returns false and changes nothing.
        if (11 == variableId) {
            setDialog((com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Example: with only 0x4 set, the masks 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are all
            // nonzero. The next pass therefore rebuilds the checkbox state, the code text and the
            // three click listeners from the new dialog, while the 0x8 setup block is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered LiveData changed; returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogReserve((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDialogReserve(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogReserve, int fieldId) {
        // Only fieldId 0 sets 0x1. With just that bit, 0x1 & 0xd is nonzero but 0xc, 0xe and 0x8
        // give zero, so only the checkbox is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDialogCode(androidx.lifecycle.MutableLiveData<java.lang.String> DialogCode, int fieldId) {
        // 0x2 matches only the 0xe masks, so only codeInput's text is reread and reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogReserve = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogCode = null;
        boolean androidDatabindingViewDataBindingSafeUnboxDialogReserveGetValue = false;
        java.lang.Boolean dialogReserveGetValue = null;
        boolean dialogJavaLangObjectNull = false;
        DialogInstallAppVerifyCodeBindingImpl.SendCodeClickListener sendCodeClickListener = null;
        DialogInstallAppVerifyCodeBindingImpl.CancelClickListener cancelClickListener = null;
        DialogInstallAppVerifyCodeBindingImpl.ConfirmClickListener confirmClickListener = null;
        com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog dialog = mDialog;
        boolean dialogCodeJavaLangObjectNull = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers changes to the valid data, the dialog, or the initial bind.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (dialog != null) {
                            dialogReserve = dialog.getValidLiveData();
                        }
                        // Registers whatever LiveData the current dialog supplies under local
                        // field 0, or null when there is no dialog; this is what routes its later
                        // changes into onChangeDialogReserve.
                        updateLiveDataRegistration(0, dialogReserve);


                    // safeUnbox turns a missing LiveData or a null value into false, so the
                    // checkbox shows unchecked in both cases.
                    dialogReserveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogReserve != null ? dialogReserve.getValue() : null);
                    androidDatabindingViewDataBindingSafeUnboxDialogReserveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogReserveGetValue);
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        dialogJavaLangObjectNull = (dialog) != (null);
                    // The stubs are only filled when a dialog exists; otherwise the three locals
                    // stay null and setOnClickListener below removes the buttons' listeners.
                    if (dialogJavaLangObjectNull) {


                        if ((dirtyFlags & 0xcL) != 0) {

                                if (mDialogOnCloseClickAndroidViewViewO == null) {
                                    mDialogOnCloseClickAndroidViewViewO = new SendCodeClickListener();
                                }
                                // setValue stores the current dialog and returns the stub itself,
                                // or null when given null.
                                sendCodeClickListener = mDialogOnCloseClickAndroidViewViewO.setValue(dialog);
                        }
                        if ((dirtyFlags & 0xcL) != 0) {

                                if (mDialogOnConfirmClickAndroidViewViewO1 == null) {
                                    mDialogOnConfirmClickAndroidViewViewO1 = new CancelClickListener();
                                }
                                cancelClickListener = mDialogOnConfirmClickAndroidViewViewO1.setValue(dialog);
                        }
                        if ((dirtyFlags & 0xcL) != 0) {

                                if (mDialogOnPrivacyClickAndroidViewVi == null) {
                                    mDialogOnPrivacyClickAndroidViewVi = new ConfirmClickListener();
                                }
                                confirmClickListener = mDialogOnPrivacyClickAndroidViewVi.setValue(dialog);
                        }
                    }
                }
                // 0xe covers changes to the input data, the dialog, or the initial bind; the text
                // stays null when there is no dialog or no LiveData.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (dialog != null) {
                            dialogCode = dialog.getInputLiveData();
                        }
                        updateLiveDataRegistration(1, dialogCode);

                        dialogCodeJavaLangObjectNull = (dialogCode) != (null);
                    if (dialogCodeJavaLangObjectNull) {


                        if (dialogCode != null) {
                            dialogCodeGetValue = dialogCode.getValue();
                        }
                    }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, dialogCodeGetValue);
        }
        // Only invalidateAll sets 0x8, so the touch-area adapter and both inverse listeners are
        // attached once per full invalidate, not on each dialog or data change.
        if ((dirtyFlags & 0x8L) != 0) {

            app.common.BindingAdapters.setExpandTouchArea(this.agreeCheckBox, "20");
            // Passing null for the plain change listener leaves only the inverse listener, which
            // feeds the valid LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.sendCodeButton.setOnClickListener(sendCodeClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, androidDatabindingViewDataBindingSafeUnboxDialogReserveGetValue);
        }
    }
    // Listener Stub Implementations
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog value;
        /**
         * Returns null for a null dialog, so executeBindings attaches no listener rather than one
         * whose onClick would dereference null.
         */
        public SendCodeClickListener setValue(com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dialog last stored by setValue.
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same pattern as SendCodeClickListener, forwarding the click to onConfirmClick.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog value;
        public CancelClickListener setValue(com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding the click to onPrivacyClick.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog value;
        public ConfirmClickListener setValue(com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyClick(arg0); 
        }
    }
    // dirty flags: 0x1 valid live data, 0x2 input live data, 0x4 dialog, 0x8 initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
