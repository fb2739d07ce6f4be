package com.pelnenia.ad.library.ad.listener;

import callback.AdCallback;

/**
 * An AdCallback for callers that only want the show, click and close of an ad; override those
 * that matter. The ids passed on are the ad network's id as text.
 */
public class AdListenerAdapter implements AdCallback {

    public void onAdShow() {
    }

    public void onAdClick(String id) {
    }

    public void onAdClose(String id) {
    }

    @Override
    public void show(int firmId) {
        onAdShow();
    }

    @Override
    public void onClick(int firmId) {
        onAdClick(String.valueOf(firmId));
    }

    @Override
    public void onClose(int firmId) {
        onAdClose(String.valueOf(firmId));
    }

    /** A native ad's close button closes it as well. */
    @Override
    public void onDismiss(int firmId) {
        onAdClose(String.valueOf(firmId));
    }

    @Override
    public void onReward(int firmId) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onLoaded(String adId) {
    }

    @Override
    public void timeout() {
    }

    @Override
    public void onVipNoAd() {
    }
}
