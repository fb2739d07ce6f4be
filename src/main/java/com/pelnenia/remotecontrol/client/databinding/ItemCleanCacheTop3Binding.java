package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the cache-cleaning row that shows the icons of the three largest apps; the whole
 * row is clickable.
 */
public abstract class ItemCleanCacheTop3Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView1;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final ImageView iconView3;

    public ItemCleanCacheTop3Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, TextView titleText, ImageView iconView1, ImageView iconView2, ImageView iconView3) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
    }
}
