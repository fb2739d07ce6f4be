/*
 * Declares the view references for the cache cleaning screen: a back button, a list, a clean
 * button and a size text. It also holds a bindable CacheCleanActivity.ClickHandler variable whose
 * setter is left abstract.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnenia.remotecontrol.client.ui.activity.CacheCleanActivity;

public abstract class ActivityCacheCleanBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final RecyclerView cacheList;
    @NonNull
    public final AppCompatTextView cleanButton;
    @Bindable
    public CacheCleanActivity.ClickHandler data;
    @NonNull
    public final AppCompatTextView sizeText;

    /**
     * Views are fixed at construction; the int is handed unchanged to ViewDataBinding.
     */
    public ActivityCacheCleanBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.backButton = appCompatImageView;
        this.cacheList = recyclerView;
        this.cleanButton = appCompatTextView;
        this.sizeText = appCompatTextView2;
    }

    /**
     * Subclasses decide how a new or null handler reaches the views.
     */
    public abstract void setData(@Nullable CacheCleanActivity.ClickHandler clickHandler);
}
