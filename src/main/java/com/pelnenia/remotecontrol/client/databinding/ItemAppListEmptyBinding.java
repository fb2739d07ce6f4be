/*
 * Holds the empty-list item's icon and text views as final fields, filled once by a subclass
 * constructor from views it has located in the inflated layout.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAppListEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    public ItemAppListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
