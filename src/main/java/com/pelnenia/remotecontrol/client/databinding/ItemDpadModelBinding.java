package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one page of the remote-control style picker: the preview image of a style.
 */
public abstract class ItemDpadModelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout modelLayout;
    @NonNull
    public final ImageView image;

    public ItemDpadModelBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout modelLayout, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.modelLayout = modelLayout;
        this.image = image;
    }
}
