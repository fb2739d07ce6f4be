/*
 * Declares the cache-cleaning item's binding, which holds a container frame, an icon, and title
 * and size text views as final fields. A subclass constructor supplies all four from the inflated
 * layout. It also passes the binding component, the root and the count of observed local fields,
 * which go straight to ViewDataBinding.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCleanCacheItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView sizeText;

    public ItemCleanCacheItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, AppCompatImageView icon, AppCompatTextView title,
            AppCompatTextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.sizeText = sizeText;
    }
}
