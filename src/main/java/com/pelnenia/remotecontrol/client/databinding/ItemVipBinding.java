/*
 * Declares the views and bindable variables of an item layout: a container frame and an icon fixed
 * at construction, plus a product, a LiveData holding a selected product id, and a click handler.
 * Subclasses must implement the three setters, which store into the m-prefixed fields that the
 * getters read back.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.ImageView icon;

    @Bindable
    public com.pelnenia.remotecontrol.client.model.VipProduct.ProductItem mProduct;
    @Bindable
    public androidx.lifecycle.MutableLiveData<java.lang.String> mSelectedProductId;
    @Bindable
    public com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler mListener;

    /**
     * The container and icon arrive as views that have already been found and are stored as final.
     * The local field count is passed to ViewDataBinding as the number of observable fields the
     * subclass will register.
     */
    public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          android.widget.FrameLayout container, android.widget.ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
    }

    public abstract void setProduct(@Nullable com.pelnenia.remotecontrol.client.model.VipProduct.ProductItem product);

    @Nullable
    public com.pelnenia.remotecontrol.client.model.VipProduct.ProductItem getProduct() {
        return mProduct;
    }

    public abstract void setSelectedProductId(
            @Nullable androidx.lifecycle.MutableLiveData<java.lang.String> selectedProductId);

    @Nullable
    public androidx.lifecycle.MutableLiveData<java.lang.String> getSelectedProductId() {
        return mSelectedProductId;
    }

    public abstract void setListener(
            @Nullable com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler listener);

    @Nullable
    public com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler getListener() {
        return mListener;
    }

}
