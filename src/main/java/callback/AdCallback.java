package callback;

/**
 * Events of one ad slot, as the ad library (com.pelnenia.ad) reports them. firmId is the ad
 * network's id (AdUtils.convertAdInfo). Only the first eight are required; the rest default to
 * doing nothing.
 */
public interface AdCallback {

    /** The ad was shown (impression). */
    void show(int firmId);

    void onClick(int firmId);

    /** A full-screen ad (interstitial, reward video) was closed. */
    void onClose(int firmId);

    /** The reward video was watched to the end: the reward is granted. */
    void onReward(int firmId);

    void onError(String msg);

    void onLoaded(String adId);

    void timeout();

    /** The ad SDK is switched off for members: no ad is requested. */
    void onVipNoAd();

    /** A native ad's close button was tapped, or a splash ad ended. */
    default void onDismiss(int firmId) {
    }

    default void onNetworkUnavailable() {
    }
}
