package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a section title of the device info list.
 */
public abstract class ItemDeviceInfoTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout titleLayout;
    @NonNull
    public final TextView title;

    public ItemDeviceInfoTitleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout titleLayout, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.title = title;
    }
}
