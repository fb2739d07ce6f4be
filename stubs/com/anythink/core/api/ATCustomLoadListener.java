// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATCustomLoadListener), which no registry serves.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
