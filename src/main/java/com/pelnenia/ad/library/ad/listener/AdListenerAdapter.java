package com.pelnenia.ad.library.ad.listener;

import callback.DefaultAdEventListener;

/**
 * An AdCallback for callers that only want the show, click and close of an ad; override those
 * that matter. The ids passed on are the ad network's id as text.
 */
public class AdListenerAdapter extends DefaultAdEventListener {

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
}
