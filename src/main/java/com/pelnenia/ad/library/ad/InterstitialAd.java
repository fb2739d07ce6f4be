/*
 * Wraps AnyThink's ATInterstitial for one Activity and hooks into lifecycle events through
 * AdLifecycleObserver and AdLifecycleHelper. The caller sets a callback and an ad id; setAdId
 * creates the interstitial lazily and preloads it if no ad is ready. loadAd and showAd share the
 * same guards (SDK enabled, network, ad id, registration) and report each failure through the
 * callback. loadAd installs a listener that maps SDK events onto the callback and then loads.
 * showAd shows a ready ad or otherwise starts another load.
 */
package com.pelnenia.ad.library.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.pelnenia.ad.library.interfaces.AdLifecycleObserver;

import java.lang.ref.WeakReference;

import callback.AdCallback;
import callback.AdLifecycleHelper;
import callback.DefaultAdEventListener;
import sdk.ImageLoader;
import util.AdLog;
import util.AdUtils;

/**
 * desc   : 处理插屏广告
 */
public class InterstitialAd extends AdLifecycleObserver {

    /**
     * The interstitial is built with whatever adId holds at the first initAd; later setAdId calls
     * change this field but not the existing interstitial.
     */
    public String adId;
    /**
     * Held weakly so the wrapper does not keep the Activity alive; showing is skipped once the
     * Activity is collected.
     */
    public final WeakReference<Activity> activityRef;
    public ATInterstitial interstitial;
    /**
     * The default listener keeps callback calls non-null before setCallback is used.
     */
    public AdCallback callback = new DefaultAdEventListener();

    public InterstitialAd(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * 设置广告回调接口
     */
    public void setCallback(@NonNull AdCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置广告ID
     */
    public void setAdId(@NonNull String adId) {
        this.adId = adId;

        // initAd must run first because the readiness check below dereferences interstitial.
        initAd();

        // Preloads only when no ad is already ready.
        if (!interstitial.checkAdStatus().isReady()) {
            interstitial.load();
            AdLog.i("setAdId load");
        }
    }

    /**
     * 请求广告，准备资源
     */
    public void loadAd() {
        // The first failing guard decides which callback fires, so an offline call with an empty
        // id gets onNetworkUnavailable, not onError.
        if (!ImageLoader.isSdkEnabled()) {
            callback.onVipNoAd();
            return;
        }

        if (!ImageLoader.isNetworkAvailable()) {
            callback.onNetworkUnavailable();
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            AdLog.w("adId is null");
            callback.onError("adId is null");
            return;
        }

        // Rejects the request while the inherited registered flag is false.
        if (!registered) {
            AdLog.w("pls execute setFragment() or setActivity()");
            callback.onError("pls execute setFragment() or setActivity()");
            return;
        }

        initAd();

        // Replaces any previous listener; a successful load is only logged and never reaches the
        // callback.
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                AdLog.i("attach onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AdLog.i("requestAds onInterstitialAdLoadFail");

                // The fallback message has no space before the id, so adId "b1" gives
                // "requestAdsb1 onInterstitialAdLoadFail"; SDK error details replace it when
                // present.
                String errMsg = "requestAds" + adId + " onInterstitialAdLoadFail";
                if (adError != null) {
                    errMsg = adError.getFullErrorInfo();
                }

                callback.onError(errMsg);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                AdLog.i("requestAds onInterstitialAdShow");
                // Display is reported as callback.show with the ad info converted by AdUtils.
                callback.show(AdUtils.convertAdInfo(entity));
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                AdLog.i("requestAds onInterstitialAdClose");
                callback.onClose(AdUtils.convertAdInfo(entity));
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                AdLog.i("requestAds onInterstitialAdVideoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                AdLog.i("requestAds onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                AdLog.i("requestAds onInterstitialAdVideoError");

                // Video errors reuse the load-failure fallback text and are also reported through
                // onError.
                String errMsg = "requestAds" + adId + " onInterstitialAdLoadFail";
                if (adError != null) {
                    errMsg = adError.getFullErrorInfo();
                }

                callback.onError(errMsg);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // Clicks are only logged, not forwarded to the callback.
                AdLog.i("requestAds onInterstitialAdClicked");
            }
        });

        interstitial.load();
    }

    /**
     * 显示广告
     */
    public void showAd() {
        if (!ImageLoader.isSdkEnabled()) {
            callback.onVipNoAd();
            return;
        }

        boolean isNetworkAvailable = ImageLoader.isNetworkAvailable();

        if (!isNetworkAvailable) {
            callback.onNetworkUnavailable();
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            AdLog.w("adId is null");
            callback.onError("adId is null");
            return;
        }

        if (!registered) {
            AdLog.w("pls execute setFragment() or setActivity()");
            callback.onError("pls execute setFragment() or setActivity()");
            return;
        }

        // showAd does not call initAd, so interstitial must already exist through setAdId or
        // loadAd.
        showOrLoad();
    }

    /**
     * 展示/加载 插屏广告
     */
    public final void showOrLoad() {
        AdLog.i("showInterstitialAD " + interstitial.checkAdStatus().isReady());

        // When no ad is ready this only starts a load; loadAd's listener does not show on
        // completion, so showAd has to be called again.
        if (!interstitial.checkAdStatus().isReady()) {
            interstitial.load();
            AdLog.i("showInterstitialAD load");
            return;
        }

        Activity activity = activityRef.get();
        // If the Activity has been collected, the ready ad is simply not shown.
        if (activity != null) {
            interstitial.show(activity);
        }
    }

    public final void initAd() {
        // Built once from the shared ImageLoader.context rather than the Activity.
        if (interstitial == null) {
            interstitial = new ATInterstitial(ImageLoader.context, adId);
        }
    }

    /**
     * 以下为：生命周期方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void onCreate(LifecycleOwner owner) {
        // Lifecycle events are passed on to AdLifecycleHelper with this wrapper.
        AdLifecycleHelper.onCreate(this, owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Override
    public void onStart(LifecycleOwner owner) {
        AdLifecycleHelper.onStart(this, owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Override
    public void onStop(LifecycleOwner owner) {
        AdLifecycleHelper.onStop(this, owner);
    }
}
