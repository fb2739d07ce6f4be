// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.api.ATNative), which no registry serves.
// makeAdRequest() has a placeholder ad ready on the next turn of the main loop; getNativeAd()
// hands it out once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;

public class ATNative {
    private ATNativeNetworkListener listener;
    private boolean ready;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public NativeAd getNativeAd() {
        if (!ready) return null;
        ready = false;
        return new NativeAd();
    }
}
