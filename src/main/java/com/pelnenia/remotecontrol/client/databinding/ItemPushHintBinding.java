package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the hint row of the push lists. It has no views or variables of its own.
 */
public abstract class ItemPushHintBinding extends ViewDataBinding {
    public ItemPushHintBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
