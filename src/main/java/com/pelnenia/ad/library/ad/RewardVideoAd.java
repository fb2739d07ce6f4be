/*
 * Wraps AnyThink's ATRewardVideoAd for one Activity, with lifecycle events handled through
 * AdLifecycleObserver and AdLifecycleHelper. setAdId creates the ad lazily and preloads it. loadAd
 * installs a listener that reports load completion through callback.onLoaded, leaving it to the
 * caller to decide when to show. showAd installs a different listener that shows the video on load
 * completion while resumed, then calls showVideo right away. Both listeners forward reward, play
 * start, click, close and error events to the callback. Each setAdListener call replaces the
 * previous listener, so load behaviour follows whichever of loadAd and showAd ran last.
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
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.pelnenia.ad.library.interfaces.AdLifecycleObserver;

import java.lang.ref.WeakReference;

import callback.AdCallback;
import callback.AdLifecycleHelper;
import callback.DefaultAdEventListener;
import sdk.ImageLoader;
import util.AdLog;
import util.AdUtils;

public class RewardVideoAd extends AdLifecycleObserver {

    /**
     * The reward video is built with this value at the first initAd, and later changes do not
     * rebuild it.
     */
    public String adId;
    /**
     * Weak reference so the wrapper does not keep the Activity alive; once it is collected, show
     * is skipped.
     */
    public final WeakReference<Activity> activityRef;
    public ATRewardVideoAd rewardVideo;
    /**
     * Default listener so callback calls are never made on null.
     */
    public AdCallback callback = new DefaultAdEventListener();

    public RewardVideoAd(@NonNull Activity activity) {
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

        // Must precede the readiness check, which dereferences rewardVideo.
        initAd();

        if (!rewardVideo.checkAdStatus().isReady()) {
            rewardVideo.load();
            AdLog.i("setAdId load");
        }
    }

    /**
     * 请求广告，准备资源
     */
    public void loadAd() {
        // The guards run in a fixed order and the first failure alone is reported, so an
        // SDK-disabled call gets onVipNoAd even when offline.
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

        // Stops here while the inherited registered flag is false.
        if (!registered) {
            AdLog.w("pls execute setFragment() or setActivity()");
            callback.onError("pls execute setFragment() or setActivity()");
            return;
        }

        initAd();

        // This listener reports loads through onLoaded and never shows the video by itself.
        rewardVideo.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo adInfo) {
                AdLog.i("onReward");
                // The reward event is passed on with the ad info converted by AdUtils.
                callback.onReward(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // When the SDK gives no error object, the callback receives an empty message.
                String errMsg = "";
                if (adError != null) {
                    errMsg = adError.getFullErrorInfo();
                }

                callback.onError(errMsg);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdPlayStart");
                // The start of playback is what the callback receives as show.
                callback.show(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                // The end of playback is only logged.
                AdLog.i("onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdPlayFailed");

                String errMsg = "";
                if (adError != null) {
                    errMsg = adError.getFullErrorInfo();
                }

                callback.onError(errMsg);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdClosed");

                callback.onClose(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdPlayClicked");
                // Unlike the interstitial wrapper, clicks reach callback.onClick.
                callback.onClick(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.i("attach onRewardedVideoAdLoaded");

                // Reports the ad id string, not ad info.
                callback.onLoaded(adId);
            }
        });

        rewardVideo.load();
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

        // Needed here because showAd may be the first call on this wrapper.
        initAd();

        // Once this listener is installed, load completions no longer reach callback.onLoaded.
        rewardVideo.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo adInfo) {
                AdLog.i("onReward");
                callback.onReward(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                String errMsg = "";
                if (adError != null) {
                    errMsg = adError.getFullErrorInfo();
                }

                callback.onError(errMsg);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdPlayStart");
                callback.show(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdPlayFailed");

                String errMsg = "";
                if (adError != null) {
                    errMsg = adError.getFullErrorInfo();
                }

                callback.onError(errMsg);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdClosed");

                callback.onClose(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                AdLog.i("onRewardedVideoAdPlayClicked");
                callback.onClick(AdUtils.convertAdInfo(adInfo));
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.i("requestAds onRewardedVideoAdLoaded");

                // Shows automatically only while resumed is true; a load that completes otherwise
                // leaves the ad cached until showVideo runs again.
                if (resumed) {
                    showVideo();
                }
            }
        });

        // With nothing cached, showVideo starts a load and returns; when the load completes while
        // resumed, the listener above calls showVideo again, which now finds the ad ready and
        // shows it.
        showVideo();
    }

    /**
     * 展示/加载激励视频
     */
    public final void showVideo() {
        AdLog.i("showVideo " + rewardVideo.checkAdStatus().isReady());

        // Starts a load instead of showing when no ad is ready; only showAd's listener turns that
        // load into a show.
        if (!rewardVideo.checkAdStatus().isReady()) {
            rewardVideo.load();
            AdLog.i("showVideo load");
            return;
        }

        Activity activity = activityRef.get();
        // A collected Activity means a ready ad is silently not shown.
        if (activity != null) {
            rewardVideo.show(activity);
        }

    }

    public final void initAd() {
        // Created once from ImageLoader.context, so later adId changes have no effect on it.
        if (rewardVideo == null) {
            rewardVideo = new ATRewardVideoAd(ImageLoader.context, adId);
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
