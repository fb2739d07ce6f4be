/*
 * Fills a top-row layout from a function model and sends row clicks to the click handler. Setting
 * the item or the handler ORs in a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock and applies status visibility, icon and title when the item bit
 * or the full bit is set. It attaches the row's click listener only on full invalidation. Clicks
 * go through onItemClick, which reads the item and the handler at that moment, so changing only
 * the handler updates no view.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;

import listener.ClickListenerAdapter;

public class ItemToolsTopItemViewBindingImpl extends ItemToolsTopItemViewBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view here is reached through its binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView statusView;
    @NonNull
    public final android.widget.TextView titleView;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ItemToolsTopItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the status image at 1, the icon at 2 and the title at 3; the
        // icon goes to the superclass, which owns that field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemToolsTopItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // iconView can only be read after super has stored it, which is why its tag is cleared
        // after the super call.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (android.widget.ImageView) bindings[1];
        this.statusView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Built once in the constructor so that each full invalidation attaches the same adapter.
        mCallback3 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit: on its own it attaches the click listener, and
                // together with the item bit it drives the content update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 17 goes to setItem and 23 to setClickHandler, the same ids those setters notify;
            // unknown ids return false.
            if (17 == variableId) {
                setItem((com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel) variable);
            }
            else if (23 == variableId) {
                setClickHandler((com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit 0x1 leads to view changes; executeBindings never tests the handler
            // bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel Item = mItem;
        boolean ItemIsVip = false;
        int ItemImg = 0;
        String ItemTitle = null;

        // Example: the constructor leaves the flags at 0x4, and with no item set the defaults
        // false, 0 and null are applied; a later setItem(m) sets 0x1, which passes the 0x5 mask
        // and refreshes the views from m.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read Item.isVip
                    ItemIsVip = Item.isVip();
                    // read Item.img
                    ItemImg = Item.getImg();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.statusView, ItemIsVip);
            BindingAdapters.setImageResId(this.iconView, ItemImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ItemTitle);
        }
        // Tested apart from 0x5 so that an item change does not reattach the unchanged adapter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
        }
    }
    /**
     * adapterPosition is unused. A null handler swallows the click, and a null item reaches the
     * handler unchanged.
     */
    @Override
    public final void onItemClick(int adapterPosition, android.view.View view) {
        // Item
        com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.FunctionModel Item = mItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler clickHandler = mClickHandler;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onFunctionClick(view, Item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
