/*
 * Declares the video fragment's binding type, which exposes only the FrameLayout container; the
 * subclass pulls that view from the inflated tree and passes it up through this constructor.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
