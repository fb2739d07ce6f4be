package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one page of the picture slide show. The root view is the image.
 */
public abstract class ItemLoopPicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ItemLoopPicBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
