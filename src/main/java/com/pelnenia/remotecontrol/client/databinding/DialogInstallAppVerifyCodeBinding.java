/*
 * Declares the install-app verify-code dialog binding, which holds an EditText for the code and a
 * bindable InstallAppDialog, and leaves setDialog to a subclass.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogInstallAppVerifyCodeBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog mDialog;
    @NonNull
    public final android.widget.EditText codeInput;

    public DialogInstallAppVerifyCodeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText codeInput
        ) {
        super(bindingComponent, root, localFieldCount);
        // Stores the input view that the subclass takes from its mapBindings array.
        this.codeInput = codeInput;
    }
    public abstract void setDialog(@Nullable com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog dialog);

    @Nullable
    public com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog getDialog() {
        return mDialog;
    }
}
