/*
 * Base ad callback that logs each ad event with the ad's name under one tag. For errors, rewards,
 * clicks, loads, shows, timeouts and explicit close statistics, it also sends an analytics event
 * whose value carries adName. Subclasses override the open methods. onClose, onDismiss, onVipNoAd
 * and onAdLoading only log.
 */
package app.ad

import callback.AdCallback
import app.common.Logger
import app.common.UmengAnalytics
import app.datastore.getApp
import com.pelnenia.remotecontrol.client.model.AdConfig

open class AdListener2(ad: AdConfig.Ad) : AdCallback {

    private val tag = "OctopusAD"

    /**
     * Starts as the config's name but can be reassigned; each later log line and analytics value
     * uses the current name.
     */
    var adName: String = ad.name

    open fun onAdLoading(loading: Boolean) {
        Logger.debug(tag, "ad loading $loading adName:$adName")
    }

    // 统计广告关闭事件
    open fun statCloseEvent(action:String) {
        // The value joins name and action with a colon, so one AD_CLOSE event keeps the close
        // action apart for each ad.
        UmengAnalytics.onEventWithValue(getApp(), "AD_CLOSE", "$adName:$action")
        Logger.debug(tag, "ad statCloseEvent $action adName:$adName")
    }

    override fun onClose(firmId: Int) {
        Logger.debug(tag, "ad close firmId:$firmId adName:$adName")
    }

    override fun onDismiss(firmId: Int) {
        Logger.debug(tag, "ad dismiss firmId:$firmId adName:$adName")
    }

    override fun onError(msg: String) {
        UmengAnalytics.onEventWithValue(getApp(), "AD_ERROR", "$adName err:$msg")
        Logger.debug(tag, "ad error $msg adName:$adName")
    }

    override fun onReward(firmId: Int) {
        UmengAnalytics.onEventWithValue(getApp(), "AD_REWARD", adName)
        Logger.debug(tag, "ad reward $firmId adName:$adName")
    }

    override fun onVipNoAd() {
        Logger.debug(tag, "ad isVipNoAd adName:$adName")
    }

    override fun onClick(firmId: Int) {
        UmengAnalytics.onEventWithValue(getApp(), "AD_CLICK", adName)
        Logger.debug(tag, "ad click $firmId adName:$adName")
    }

    override fun onLoaded(s: String?) {
        UmengAnalytics.onEventWithValue(getApp(), "AD_LOADED", adName)
        Logger.debug(tag, "ad onLoaded $s adName:$adName")
    }

    override fun show(firmId: Int) {
        UmengAnalytics.onEventWithValue(getApp(), "AD_SHOW", adName)
        Logger.debug(tag, "ad show firmId:$firmId adName:$adName")
    }

    override fun timeout() {
        UmengAnalytics.onEventWithValue(getApp(), "AD_TIMEOUT", adName)
        Logger.debug(tag, "ad timeout adName:$adName")
    }
}
