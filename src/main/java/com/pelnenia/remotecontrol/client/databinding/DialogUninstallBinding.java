/*
 * Base binding for the uninstall dialog. It exposes a check box and two text views, confirmText
 * and cancelText, as public final fields. The implementation locates these views and passes them
 * to this constructor in that order.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUninstallBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;

    public DialogUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView confirmText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }
}
