/*
 * Gson model of the ad settings. Each field maps one JSON key to an Ad slot, and deviceListAd
 * holds a list. getAdConfig parses the JSON saved under "ad_json" and keeps the result in a
 * companion cache. Once that cache is set, every later call returns it and ignores its argument.
 * Ad.check tells callers whether a slot carries usable addata.
 */
package com.pelnenia.remotecontrol.client.model

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue

class AdConfig {

    @SerializedName("bazhuayu_juhe_music_ad")
    var musicHeaderAd: Ad? = null
    @SerializedName("bazhuayu_juhe_videolist_ad")
    var videoHeaderAd: Ad? = null
    @SerializedName("bazhuayu_juhe_picturelist_ad")
    var picHeaderAd: Ad? = null
    // 文件界面：
    @SerializedName("bazhuayu_juhe_file_videoad")
    var videoRewardAd: Ad? = null
    @SerializedName("bazhuayu_juhe_file_up_ad")
    var docHeaderAd: Ad? = null
    @SerializedName("bazhuayu_juhe_file_success_ad")
    var docInterstitialAd: Ad? = null

    @SerializedName("bazhuayu_juhe_screen_flow")
    var screenShotAd: Ad? = null
    /**
     * This is the only slot that holds several ads rather than one.
     */
    @SerializedName("bazhuayu_juhe_device_list_ad")
    var deviceListAd: ArrayList<Ad>? = null

    @SerializedName("bazhuayu_juhe_remote_ad")
    var remotePannelAd: Ad? = null
    @SerializedName("bazhuayu_juhe_uninstall_success_ad")
    var uninstallInterstitialAd: Ad? = null

    @SerializedName("bazhuayu_juhe_toolbox_flow")
    var toolsAd : Ad? = null // 工具箱广告

    @SerializedName("bazhuayu_juhe_speedball_ad")
    var speedballAd : Ad? = null

    @SerializedName("bazhuayu_juhe_wake_ad")
    var mWakeAd : Ad? = null

    @SerializedName("bazhuayu_float_ad")
    var floatAd : Ad? = null

    @SerializedName("bazhuayu_juhe_screen_ad")
    var mSplashAd : Ad? = null

    @SerializedName("bazhuayu_juhe_freevip_video_ad")
    var freeVipVideo : Ad? = null

    @SerializedName("bazhuayu_content_short_video")
    var shortVideo: Ad? = null


    companion object {
        private var mAdConfig : AdConfig? = null
        /**
         * The default argument reads the data store on every call, even when the cache is already
         * set. With an empty string, the method returns null and leaves the cache unset. A later
         * call with non-empty JSON therefore still parses it.
         */
        fun getAdConfig(json: String = getDataStore2(getApp()).getValue("ad_json", "")): AdConfig? {
            if (mAdConfig == null && !TextUtils.isEmpty(json)) {
                try {
                    mAdConfig = Gson().fromJson(json, AdConfig::class.java)
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }

            return mAdConfig
        }
    }

    /**
     * Payload of one ad. addata is the value check() requires, and img is optional.
     */
    class AdData {
        @SerializedName("addata")
        var addata: String = ""
        @SerializedName("img")
        var img: String = ""

    }

    class Ad {
        @SerializedName("name")
        var name: String = ""
        @SerializedName("type")
        var type: String = ""
        @SerializedName("data")
        var data: AdData? = null

        /**
         * This returns true only when data exists and its addata is non-empty. For example, an Ad
         * with data but addata "" returns false.
         */
        fun check(): Boolean {
            return !(data == null || TextUtils.isEmpty(data?.addata))
        }

    }
}
