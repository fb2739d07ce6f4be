/*
 * Loads a splash ad and shows it into this view once a lifecycle owner is bound. startAd checks
 * the SDK, the network, the id and the binding, then posts loadAndShow. loadAndShow builds the
 * ATSplashAd once with this view's size and either shows a ready ad or loads one; the load
 * callback calls tryShowAd. A single Handler timer, closeAdRunnable, is restarted by
 * scheduleTimeout and cancelled by error, click, dismiss and destroy.
 */
package com.pelnenia.ad.library.ad.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.util.HashMap;

import callback.AdCallback;
import callback.AdLifecycleHelper;
import callback.DefaultAdEventListener;
import sdk.ImageLoader;

import util.AdLog;
import util.AdUtils;

/**
 * Splash ad that reports timeout if no dismiss, click or no-ad error happens within maxJumpDelay
 * milliseconds after loading starts or after the ad shows. Showing is deferred while the owner is not resumed.
 */
public class SplashAdView extends AdFrameLayout {
    public AdCallback adListener = new DefaultAdEventListener();
    /**
     * Timeout in milliseconds, 7000 by default; a new value applies only to timers scheduled
     * afterwards.
     */
    public long maxJumpDelay = 7 * 1000;
    public ATSplashAd splashAd;
    /**
     * Main-looper handler, so the timeout callback runs on the UI thread; it carries the only
     * closeAdRunnable.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adId;
    /**
     * Set when an ad loads while the owner is not resumed; onResume clears it and retries.
     */
    public boolean pendingShow;
    public final Runnable closeAdRunnable = new Runnable() {
        @Override
        public void run() {
            adListener.timeout();
            AdLog.log("run closeAdRunnable");
        }
    };
    public final ATSplashExListener splashListener = new ATSplashExListener() {
        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            AdLog.log("splash ad onDeeplinkCallback");
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            AdLog.log("splash ad onDownloadConfirm");
        }

        @Override
        public void onAdLoadTimeout() {
            // A load timeout from the SDK reports no error of its own; it restarts the timer, so
            // timeout follows after maxJumpDelay.
            AdLog.log("splash ad onAdLoadTimeout");
            scheduleTimeout();
        }

        @Override
        public void onNoAdError(AdError error) {
            AdLog.log("splash ad onNoAdError");
            // The timer is cancelled before reporting, so onError is not followed by a timeout.
            handler.removeCallbacks(closeAdRunnable);
            adListener.onError(error != null ? error.toString() : "");
        }

        @Override
        public void onAdLoaded(boolean showCache) {
            AdLog.log("splash ad onAdLoaded");
            tryShowAd();
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            AdLog.log("splash ad onAdShow");
            // The timer restarts at show. With the default 7000 ms, timeout fires 7 s after
            // onAdShow unless a click or dismiss cancels it first.
            scheduleTimeout();
            adListener.show(AdUtils.convertAdInfo(entity));
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            AdLog.log("splash ad onAdClick");
            handler.removeCallbacks(closeAdRunnable);
            adListener.onClick(AdUtils.convertAdInfo(entity));
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            AdLog.log("splash ad onAdDismiss");
            adListener.onDismiss(AdUtils.convertAdInfo(entity));
            handler.removeCallbacks(closeAdRunnable);
        }
    };

    public SplashAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }


    /**
     * Width and height are read only when the ad is first created, so later size changes are not
     * passed on.
     */
    public final void loadAndShow() {
        if (splashAd == null) {
            splashAd = new ATSplashAd(getContext(), adId, splashListener);
            HashMap<String, Object> params = new HashMap<>();
            params.put("key_width", getWidth());
            params.put("key_height", getHeight());
            params.put("ad_click_confirm_status", false);
            splashAd.setLocalExtra(params);
            AdLog.log("show " + getWidth() + " " + getHeight() + " ");
        }
        // A ready ad is shown with no timer started here, since onAdShow starts one. Otherwise the
        // load starts the timer, so a load that never calls back still ends in timeout; a
        // non-Activity context skips showing and reports nothing.
        if (splashAd.isAdReady()) {
            if (getContext() instanceof Activity) {
                splashAd.show((Activity) getContext(), this);
            }
        } else {
            splashAd.loadAd();
            scheduleTimeout();
        }

    }

    /**
     * When the owner is resumed but the ad is not ready or the context is not an Activity, the
     * timer is restarted instead of showing, so timeout follows.
     */
    public final void tryShowAd() {
        if (resumed) {
            if (splashAd.isAdReady() && getContext() instanceof Activity) {
                splashAd.show((Activity) getContext(), this);
            } else {
                scheduleTimeout();
            }
        } else {
            pendingShow = true;
        }
    }

    /**
     * Removing first keeps at most one pending timeout, so each call restarts the full delay
     * rather than adding another.
     */
    public final void scheduleTimeout() {
        handler.removeCallbacks(closeAdRunnable);
        handler.postDelayed(closeAdRunnable, maxJumpDelay);
    }


    /**
     * 开启广告课展示
     */
    public void startAd() {
        // The same checks as SelfRenderAdView.requestAd, plus a required lifecycle binding,
        // because showing depends on the resumed flag.
        if (!ImageLoader.isSdkEnabled()) {
            adListener.onVipNoAd();
            return;
        }

        if (!(ImageLoader.isNetworkAvailable())) {
            adListener.onNetworkUnavailable();
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            AdLog.warn("adId is null");
            adListener.onError("adId is null");
            return;
        }
        if (!lifecycleBound) {
            AdLog.warn("pls execute setFragment() or setActivity()");
            adListener.onError("pls execute setFragment() or setActivity()");
            return;
        }
        post(this::loadAndShow);

    }


    /**
     * Cancelling the timer keeps a timeout from being reported after the owner is gone.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        handler.removeCallbacks(closeAdRunnable);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        // An ad that loaded while paused is tried now, and tryShowAd checks readiness again.
        if (pendingShow) {
            pendingShow = false;
            tryShowAd();
        }


    }

    /**
     * 设置广告位ID
     *
     * @param adId 广告位ID
     */
    public void setAdId(@NonNull String adId) {
        this.adId = adId;
    }


    /**
     * 设置广告监听
     *
     * @param adListener 广告监听
     */
    public void setAdListener(@NonNull AdCallback adListener) {
        this.adListener = adListener;
    }

    /**
     * 跳转超时 单位：毫秒
     *
     * @param maxJumpDelay 超时时间 单位：毫秒
     */
    public final void setMaxJumpDelayed(long maxJumpDelay) {
        this.maxJumpDelay = maxJumpDelay;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        AdLifecycleHelper.onCreate(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        AdLifecycleHelper.onStart(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        AdLifecycleHelper.onStop(this, owner);
    }

}
