/*
 * Declares a binding whose one exposed view is a TextView fed from an observable string field. The
 * subclass implements setText to store that field and observe it.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    public ObservableField<String> mText;

    public LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(@Nullable ObservableField<String> text);
}
