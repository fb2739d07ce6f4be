// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.unitgroup.api.CustomNativeAd), which no registry serves.
// A custom network's native ad. The notify calls report to the SDK's event tracking, which is not
// rebuilt, so they do nothing.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;

public abstract class CustomNativeAd extends BaseAd {

    public void notifyAdClicked() {
    }

    public void notifyAdDislikeClick() {
    }

    public void notifyAdImpression() {
    }

    public View getAdMediaView(Object... object) {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
