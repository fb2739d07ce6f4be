/*
 * Base data binding for a fragment shell that shows a frame plus an included loading layout. It
 * exposes both as fields and declares setState, which the implementation uses to store the
 * bindable LoadingState in mState and schedule a rebind of the loading overlay.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.BaseFragment;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LoadingLayoutBinding loadingLayout;
    @Bindable
    public BaseFragment.LoadingState mState;

    public abstract void setState(@Nullable BaseFragment.LoadingState loadingState);

    public FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, LoadingLayoutBinding loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.loadingLayout = loadingLayout;
    }
}
