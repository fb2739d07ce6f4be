// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATBiddingListener), which no registry serves.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd ad);
}
