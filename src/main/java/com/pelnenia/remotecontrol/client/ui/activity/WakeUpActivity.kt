package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import com.pelnenia.remotecontrol.client.model.AdConfig

class WakeUpActivity : SplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleAdConfig(adConfig: AdConfig) {
        // The wake ad is shown only when it exists and passes check(). Otherwise needJump is set
        // and the app goes straight to main.
        if (adConfig.mWakeAd != null && adConfig.mWakeAd!!.check()) {
            showSplashAd(adConfig.mWakeAd!!)
        } else {
            setNeedJump(true)
            jumpToMain()
        }
    }
}
