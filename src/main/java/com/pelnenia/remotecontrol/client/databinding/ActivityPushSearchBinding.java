package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the push search screen. It has no views or variables of its own.
 */
public abstract class ActivityPushSearchBinding extends ViewDataBinding {
    public ActivityPushSearchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
