/*
 * Declares the two bindable variables of an item row, a function model and a click handler, each
 * with a plain getter. The setters are abstract so the implementing class can mark its dirty bits
 * and request a rebind whenever either value changes.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class ItemToolsCenterItemViewBinding extends ViewDataBinding {
    /**
     * The implementation reads this at bind time for the icon, the status image and the title.
     */
    @Bindable
    public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel mItem;
    /**
     * The implementation reads this only when the row is clicked, not at bind time.
     */
    @Bindable
    public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler mClickHandler;

    public ItemToolsCenterItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super( _bindingComponent, _root, _localFieldCount);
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
