/*
 * Passes splash ad events on to SplashActivity: error, timeout and dismiss each call jumpToMain,
 * whose jumpedToMain flag turns repeat calls into no-ops.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ad.AdListener2
import kotlinx.coroutines.launch
import com.pelnenia.remotecontrol.client.model.AdConfig

internal class SplashAdListener(ad: AdConfig.Ad, private val activity: SplashActivity) :
    AdListener2(ad) {

    override fun show(firmId: Int) {
        super.show(firmId)
    }

    override fun onError(msg: String) {
        super.onError(msg)
        activity.jumpToMain()
    }

    override fun timeout() {
        super.timeout()
        activity.jumpToMain()
    }

    override fun onDismiss(firmId: Int) {
        super.onDismiss(firmId)
        activity.jumpToMain()
    }

    override fun onVipNoAd() {
        super.onVipNoAd()
        Log.d("baok", activity.javaClass.toString() + " isVip no ad");
        // lifecycleScope cancels this wait if the activity is destroyed, so no jump follows.
        activity.lifecycleScope.launch {
            vipNoAdCheck(activity)
        }
    }
}
