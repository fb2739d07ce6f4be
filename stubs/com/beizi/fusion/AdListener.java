// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion.AdListener), which no registry serves.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int failReason);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);
}
