package com.pelnenia.ad.library.ad.listener;

/**
 * An AdCallback for callers that only want to know whether a reward video loaded.
 */
public class RewardAdCallback extends AdListenerAdapter {

    public void onAdLoaded() {
    }

    public void onFailed(String msg) {
    }

    @Override
    public void onLoaded(String adId) {
        onAdLoaded();
    }

    @Override
    public void onError(String msg) {
        onFailed(msg);
    }
}
