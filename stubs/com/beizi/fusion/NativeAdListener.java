// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion.NativeAdListener), which no registry serves.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View view);

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClick();

    void onAdClosed();

    void onAdClosed(View view);
}
