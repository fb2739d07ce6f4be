/*
 * Adapts the Beizi native ad SDK to AnyThink's custom native adapter. loadCustomNetworkAd reads
 * "appid" and "unitid" from serverExtra and initialises the SDK through the shared
 * BeiZiSdkInitializer. When initialisation succeeds, it posts loadExpressNativeAd to the main
 * thread, and that method builds a NativeAdWrapper whose listener reports the result. A success is
 * reported as a client-side bid when startBiddingRequest set isC2SBidding first, and as a plain
 * cache load otherwise. Every failure goes through notifyATLoadFail.
 */
package com.pelnenia.ad.adapter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.NativeAd;

import java.util.Map;

import ads.BeiZiSdkInitializer;
import ads.NativeAdWrapper;
import util.AdLog;

public class BeiziNativeAdapter extends CustomNativeAdapter {
    /**
     * Starts empty so getNetworkPlacementId returns "" before any load; it is overwritten from the
     * "unitid" server key.
     */
    public String unitId = "";

    /**
     * A new wrapper is created on each load, and the same object is handed to the listener as the
     * cached ad.
     */
    public NativeAdWrapper beiZiExpressNativeAd;
    /**
     * Holds the application context, set only after SDK initialisation succeeds.
     */
    public Context mContext;

    //c2s flag
    public boolean isC2SBidding = false;


    private void loadExpressNativeAd() {
        beiZiExpressNativeAd = new NativeAdWrapper(mContext, unitId, new NativeAdWrapper.AdLoadListener() {
            @Override
            public void onLoadSuccess(NativeAd ad) {
                if (isC2SBidding) {
                    if (mBiddingListener != null) {
                        // The price is the ad's eCPM in RMB cents, and the bid token is the
                        // current time in milliseconds as a string.
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ad.getECPM(), "" + System.currentTimeMillis(), null, ATAdConst.CURRENCY.RMB_CENT), beiZiExpressNativeAd);
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded(beiZiExpressNativeAd);
                    }
                }
            }

            @Override
            public void onLoadFailed(int errorCode) {
                // The SDK error code is turned into a string, so code 3 is reported as "3".
                notifyATLoadFail("" + errorCode, "BeiziNativeAdapter loadExpressNativeAd fail ");
            }
        });
    }


    @Override
    public void loadCustomNetworkAd(Context context, final Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Logs whether the call is on the main thread, and the thread name.
        AdLog.d("anythink", "beizi " + (Looper.getMainLooper() == Looper.myLooper()) + "  " + Thread.currentThread().getName());
        String appId = null;
        // Lookup exceptions are swallowed, so a missing key leaves appId null (or unitId
        // unchanged) and the emptiness check below rejects the load.
        try {
            appId = BeiZiSdkInitializer.getString(serverExtra, "appid");
            unitId = BeiZiSdkInitializer.getString(serverExtra, "unitid");
        } catch (Exception ignored) {
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {
            notifyATLoadFail("", "init sdk params is null");
            return;
        }
        BeiZiSdkInitializer.getInstance().init(context, appId);
        // The initialized flag is read straight after init returns and decides between loading and
        // failing.
        if (BeiZiSdkInitializer.getInstance().initialized) {
            mContext = context.getApplicationContext();

            // The wrapper is built on the main thread, not on the caller's thread.
            postOnMainThread(this::loadExpressNativeAd);
        } else {
            notifyATLoadFail("", "Beizi sdk init fail");
        }
    }

    @Override
    public String getNetworkName() {
        return "Beizi";
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isC2SBidding = true;
        // Returns true to accept the bid; the price arrives later through mBiddingListener in
        // onLoadSuccess.
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public String getNetworkSDKVersion() {
        return BeiZis.getSdkVersion();
    }

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }
}
