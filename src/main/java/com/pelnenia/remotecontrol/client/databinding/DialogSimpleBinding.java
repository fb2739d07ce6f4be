/*
 * Base binding for a simple dialog that holds two text views, a content line and a title, as
 * public final fields passed in by the implementation; it declares no variables.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSimpleBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    public DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
