// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.api.ATNativeNetworkListener), which no registry serves.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
