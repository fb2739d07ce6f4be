// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.api.NativeAd), which no registry serves.
// A placeholder native ad (not express): prepare() wires the click views and the close button and
// reports the impression on the next turn of the main loop.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo info = new ATAdInfo();
    private ATNativeDislikeListener dislikeListener;
    private ATNativeEventExListener eventListener;

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public void renderAdContainer(ATNativeAdView view, View adLayout) {
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareExInfo prepareInfo) {
        for (View clickView : prepareInfo.clickViews) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onAdClicked(view, info);
            });
        }
        if (prepareInfo.closeView != null) {
            prepareInfo.closeView.setOnClickListener(v -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, info);
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, info);
        });
    }

    public void destory() {
    }
}
