/*
 * Exposes the banner view of a layout; the implementing class takes it from its bindings array and
 * it is stored once in a final field.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class ItemToolsMiniViewBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;

    public ItemToolsMiniViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner) {
        super( _bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }
}
