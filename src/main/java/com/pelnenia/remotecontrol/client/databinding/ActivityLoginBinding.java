package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the login screen, whose pages come from its navigation host. It has no views
 * or variables of its own.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
