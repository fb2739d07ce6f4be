/*
 * Adapts Beizi splash ads to AnyThink's custom splash adapter, with the class acting as its own
 * Beizi AdListener. A load needs an Activity context. On the main thread it reads the app id,
 * initialises the SDK, measures the screen, reads the unit id and loads a full-screen SplashAd.
 * Load callbacks set isLoad and report either to the bidding listener or to the load listener.
 * Display, click and close callbacks go to the impression listener. show() adds a full-size
 * FrameLayout to the host container and shows the loaded ad in it.
 */
package com.pelnenia.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.SplashAd;

import java.util.Map;

import ads.BeiZiSdkInitializer;

public class BeiziSplashAdapter extends CustomSplashAdapter implements AdListener {
    /**
     * Set by startBiddingRequest and read in onAdLoaded to choose how a load is reported.
     */
    public boolean isC2SBidding;
    /**
     * Created on each load and cleared by destory, after which show does nothing.
     */
    private SplashAd mSplashAd;
    private String unitId;
    /**
     * Readiness flag returned by isAdReady; it is cleared only at the start of a load and set only
     * in onAdLoaded.
     */
    private boolean isLoad;

    /**
     * Stays -1 until a load reads the display metrics.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    public BeiziSplashAdapter() {
        isC2SBidding = false;
        unitId = null;
    }

    @Override
    public void loadCustomNetworkAd(Context context, final Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The Activity check runs before anything is posted, so a wrong context fails at once on
        // the caller's thread.
        if (!(context instanceof Activity)) {
            notifyATLoadFail("", "Beizi: context must be activity");
            return;
        }
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                String appId = null;
                try {
                    appId = BeiZiSdkInitializer.getString(serverExtra, "appid");
                } catch (Exception ignored) {
                }
                if (TextUtils.isEmpty(appId)) {
                    notifyATLoadFail("", "init sdk params is null");
                    return;
                }
                // The SDK is initialised before the unit id is checked, so it starts up even when
                // "unitid" is missing.
                BeiZiSdkInitializer.getInstance().init(context, appId);
                // The ad is requested at full display size, so a 1080x2340 screen requests a
                // 1080x2340 splash.
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                mWidth = metrics.widthPixels;
                mHeight = metrics.heightPixels;
                try {
                    unitId = BeiZiSdkInitializer.getString(serverExtra, "unitid");
                } catch (Exception ignored) {
                }
                if (TextUtils.isEmpty(unitId)) {
                    notifyATLoadFail("", "init sdk params is null");
                    return;
                }
                // Cleared before loading so a previous load's flag cannot make isAdReady true for
                // this request.
                isLoad = false;
                if (BeiZiSdkInitializer.getInstance().initialized) {
                    // Passes this adapter as the Beizi listener, null as the second argument and a
                    // fixed 5000 as the last one.
                    mSplashAd = new SplashAd(context, null, unitId, BeiziSplashAdapter.this, 5000);
                    mSplashAd.loadAd(mWidth, mHeight);
                } else {
                    notifyATLoadFail("", "Bezi sdk init fail");
                }
            }
        });
    }

    @Override
    public String getNetworkName() {
        return "Beizi";
    }

    @Override
    public void onAdTick(long millisUntilFinished) {

    }

    @Override
    public void onAdClicked() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdClicked();
        }
    }

    @Override
    public void onAdFailedToLoad(int failReason) {
        // The numeric reason becomes the error code string.
        notifyATLoadFail(String.valueOf(failReason), "Beizi splash onAdFailedToLoad.");
    }

    @Override
    public void onAdLoaded() {
        isLoad = true;
        if (isC2SBidding) {
            if (this.mBiddingListener != null) {
                double ecpm;
                // Falls back to an eCPM of -1 if destory cleared the ad before this callback ran.
                if (mSplashAd != null) {
                    ecpm = mSplashAd.getECPM();
                } else {
                    ecpm = -1;
                }
                // No cached ad object is passed, because the adapter itself holds mSplashAd.
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, "" + System.currentTimeMillis(), null, ATAdConst.CURRENCY.RMB_CENT), null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    }

    @Override
    public void onAdShown() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShow();
        }
    }

    @Override
    public void onAdClosed() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public void destory() {
        // Only drops the reference; no SDK release call is made here.
        this.mSplashAd = null;
    }


    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return BeiZis.getSdkVersion();
    }

    @Override
    public boolean isAdReady() {
        return isLoad;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // The flag is set before the format check, so it stays true even when the bid is declined.
        isC2SBidding = true;
        // Returns false to decline bidding when getMixedFormatAdType() is 0.
        if (getMixedFormatAdType() == 0) {
            return false;
        }
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // Without an initialised SDK and a loaded ad, show returns without displaying anything or
        // notifying any listener.
        if (BeiZiSdkInitializer.getInstance().initialized && mSplashAd != null) {
            // Each call adds a new match-parent FrameLayout, so the splash fills the host
            // container.
            FrameLayout adContainView = new FrameLayout(viewGroup.getContext());
            viewGroup.addView(adContainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSplashAd.show(adContainView);
        }
    }
}
