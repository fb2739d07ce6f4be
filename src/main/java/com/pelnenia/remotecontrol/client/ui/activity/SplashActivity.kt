/*
 * Splash screen that waits for a stored privacy agreement, then fetches init config, ad config
 * and, for a stored uid, fresh user info. The ad config decides between showing a splash ad and
 * leaving at once; ad events, a missing ad and the VIP wait all end in jumpToMain. needJump and
 * jumpedToMain, driven by onPause and onResume, make that jump happen while resumed and at most
 * once. Subclasses run the same flow but neither start MainActivity nor refresh user info.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.ad.RewardAdManager
import app.common.UserSession
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import app.datastore.request
import app.datastore.requestWithApiException
import sdk.ImageLoader
import com.google.gson.Gson
import com.pelnenia.remotecontrol.client.MainActivity
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivitySplashBinding
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.PrivacyDialog

open class SplashActivity : BaseFragmentActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    companion object {
        @JvmStatic
        private fun launchSplash(activity: SplashActivity) {
            activity.initAndNext()
        }
    }

    /**
     * Gate for jumpToMain: true while resumed or when forced, false after onPause and before the
     * first onResume.
     */
    private var needJump = false
    /**
     * Set on the first real jump, so later calls from dismiss, timeout or error do nothing.
     */
    private var jumpedToMain = false

    private var cacheKeySeed = "YOUR_PLACEMENT_ID"

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A missing key reads as false, so a fresh install sees the dialog.
        val pAgree = getValue(getDataStore2(this), "privacy_agreement", false)
        if (!pAgree) {
            // Accepting saves the flag and initializes privacy-dependent SDKs before any request;
            // declining closes the splash.
            PrivacyDialog().setResultCallback {
                if (it) {
                    putData(getDataStore2(this), "privacy_agreement", true)
                    getApp().initPrivacySdks()
                    launchSplash(this)
                } else {
                    finish()
                }
            }.showSafely(this)
        } else {
            initAndNext()
        }
        // Runs in both branches, even while the privacy dialog is still open.
        RewardAdManager.getInstance().updateRewardCount()
    }

    private fun initAndNext() {
        requestInitConfig()
        requestAdConfig()
        val uid = UserSession.getUid(this)
        // Skipped when no uid is stored, and in subclasses.
        if (!TextUtils.isEmpty(uid) && javaClass == SplashActivity::class.java) {
            requestWithApiException(
                this, { userInfoRefreshCall(uid) },
                UserInfoSuccessHandler, UserInfoEmptyHandler, UserInfoErrorHandler
            )
        }
    }


    private fun onAdConfigLoaded(adConfig: AdConfig?) {
        if (adConfig == null) {
            // No ad config: the gate is forced open, so the jump happens even while paused.
            needJump = true
            jumpToMain()
        } else {
            // Posted to the root view, so handleAdConfig runs later on the UI thread.
            viewBinding.root.post {
                handleAdConfig(adConfig)
            }
        }
    }

    open fun handleAdConfig(adConfig: AdConfig) {
        // A null mSplashAd compares as not true and falls through to the direct jump.
        if (adConfig.mSplashAd?.check() == true) {
            showSplashAd(adConfig.mSplashAd!!)
        } else {
            needJump = true
            jumpToMain()
        }
    }


    private fun requestInitConfig() {
        requestWithApiException(
            this,
            ::initConfigCall,
            InitConfigSuccessHandler,
            InitConfigErrorHandler,
            InitConfigFailureHandler
        )
    }

    private fun requestAdConfig() {
        UserSession.run {
            //false则为不是高级用户，需要发布广告配置；true为高级用户，不需要发布广告配置
            val isVip = if (isLoggedIn(this@SplashActivity)) isVip(this@SplashActivity) else false
            ImageLoader.setEnabled(!isVip)
        }
        request(
            this, ::adConfigCall, {
                putData(getDataStore2(this@SplashActivity), "ad_json", Gson().toJson(it))
                val adConfig = AdConfig.getAdConfig()
                onAdConfigLoaded(adConfig)
            }, {
                // The failure path still reads AdConfig.getAdConfig(), so the splash carries on
                // with whatever it returns, null included.
                val adConfig = AdConfig.getAdConfig()
                onAdConfigLoaded(adConfig)
            })
    }


    protected fun showSplashAd(ad: AdConfig.Ad) {
        viewBinding.run {
            splashAdView.apply {
                setMaxJumpDelayed(5000)
                setLifecycleOwner(this@SplashActivity)
                // Requires ad.data to be non-null, otherwise this throws.
                setAdId(ad.data!!.addata)
                setAdListener(SplashAdListener(ad, this@SplashActivity))
            }
            splashAdView.startAd()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing the gate defers any jump requested in the background until onResume.
        needJump = false
        Log.d("baok", "onPause")
    }


    override fun onResume() {
        super.onResume()
        // Runs a jump deferred while paused, then reopens the gate for calls made while resumed.
        if (needJump) {
            jumpToMain()
        }
        needJump = true
        Log.d("baok", "onResume")
    }


    fun jumpToMain() {
        // Example: a dismiss while paused lands here, sets needJump true and returns; the next
        // onResume calls this again and proceeds.
        if (!needJump) {
            Log.d("baok", "needJumpNextActivity")
            needJump = true
            return
        }
        if (jumpedToMain) {
            Log.d("baok", "isJumpNextActivity")
            return
        }
        jumpedToMain = true
        Log.d("baok", "jumpMainActivity and finish")
        // Only the base class opens MainActivity; subclasses just finish.
        if (javaClass == SplashActivity::class.java) startActivity(
            Intent(
                this,
                MainActivity::class.java
            )
        )
        finish()
    }

    fun setNeedJump(needJump: Boolean) {
        this.needJump = needJump
    }
}
