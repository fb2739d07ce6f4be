package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a plain fragment host layout. It has no views or variables of its own.
 */
public abstract class FragmentLayoutBinding extends ViewDataBinding {
    public FragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
