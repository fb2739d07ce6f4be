package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.ad.library.ad.widget.SplashAdView;

/**
 * Binding for the splash screen. splashAdView shows the start-up ad.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final SplashAdView splashAdView;

    public ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount, SplashAdView splashAdView) {
        super(bindingComponent, root, localFieldCount);
        this.splashAdView = splashAdView;
    }
}
