package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one row of the bottom list dialog.
 */
public abstract class ItemBottomListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public ItemBottomListDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
