package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;

/**
 * Holds the ad view, its card and an image view; all three are assigned once in the constructor
 * from the bindings array.
 */
public abstract class ItemPushMediaAdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final SelfRenderAdView adView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    public ItemPushMediaAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SelfRenderAdView adView, CardView cardView, ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
