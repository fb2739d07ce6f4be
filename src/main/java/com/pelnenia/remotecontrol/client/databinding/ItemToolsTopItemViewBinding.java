/*
 * Declares the bindable item and click-handler variables of a top row and exposes its icon view,
 * which the implementing class supplies from its bindings array. The getters return the stored
 * fields. The setters are abstract so the implementation can mark dirty bits and schedule a
 * rebind.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class ItemToolsTopItemViewBinding extends ViewDataBinding {
    @Bindable
    public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel mItem;
    @Bindable
    public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler mClickHandler;
    /**
     * Typed as an AppCompat image view; the implementation sets its image from the item's image
     * id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public ItemToolsTopItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setItem(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel item);

    @Nullable
    public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel getItem() {
        return mItem;
    }

    public abstract void setClickHandler(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler clickHandler);

    @Nullable
    public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler getClickHandler() {
        return mClickHandler;
    }
}
