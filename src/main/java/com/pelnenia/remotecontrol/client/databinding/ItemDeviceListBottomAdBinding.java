package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;

/**
 * Binding for an ad page under the device list: either an ad view or one of two images, inside a
 * card.
 */
public abstract class ItemDeviceListBottomAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final SelfRenderAdView adView;
    @NonNull
    public final ImageView imageView2;

    public ItemDeviceListBottomAdBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adLayout, CardView cardView, ImageView imageView1, SelfRenderAdView adView, ImageView imageView2) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.cardView = cardView;
        this.imageView1 = imageView1;
        this.adView = adView;
        this.imageView2 = imageView2;
    }
}
