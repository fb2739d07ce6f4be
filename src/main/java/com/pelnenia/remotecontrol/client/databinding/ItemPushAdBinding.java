package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;

/**
 * Holds the ad view and its card; both are non-null and assigned once in the constructor, never
 * reassigned.
 */
public abstract class ItemPushAdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final SelfRenderAdView adView;
    @NonNull
    public final CardView cardView;
    public ItemPushAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SelfRenderAdView adView, CardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.cardView = cardView;
    }
}
