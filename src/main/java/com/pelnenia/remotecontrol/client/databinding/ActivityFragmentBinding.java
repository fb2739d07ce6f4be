package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the screen that hosts a single fragment. frame holds the fragment container.
 */
public abstract class ActivityFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    public ActivityFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
