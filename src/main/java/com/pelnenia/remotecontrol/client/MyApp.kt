/*
 * Application class that stores itself as a static instance and pre-initialises Umeng only in the
 * main process. Analytics, WeChat share config, crash reporting, the ad image loader and a
 * foreground tracker are started only when the "privacy_agreement" flag in the data store is true.
 * TaskManager and DeviceManager are set up either way. onTrimMemory with TRIM_MEMORY_UI_HIDDEN
 * marks the app as backgrounded and records the time, and the tracker reads that state on the next
 * activity start to decide whether to launch WakeUpActivity. initPrivacySdks is public, and each
 * call made while the flag is set registers lifecycleTracker once more.
 */
package com.pelnenia.remotecontrol.client

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.multidex.MultiDexApplication
import sdk.ImageLoader
import app.common.ActivityStack
import app.common.Logger
import app.common.UmengAnalytics
import com.bumptech.glide.Glide
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.socialize.PlatformConfig
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.activity.WakeUpActivity
import device.DeviceManager
import app.datastore.getDataStore2
import app.datastore.getValue
import task.TaskManager

class MyApp : MultiDexApplication() {
    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sInstance: MyApp

        @JvmStatic
        fun getInstance() = sInstance

        /**
         * Called on a worker thread from initPrivacySdks; any Throwable is caught and logged, so
         * an ad SDK failure does not crash startup.
         */
        private fun initAdSdk(app: MyApp) {
            try {
                ImageLoader.init(app, "", "")
                ImageLoader.configure(false, arrayOf<String>(), 28)
                // Image loads from the ad SDK are passed to Glide, with the given resource id used
                // as the placeholder.
                ImageLoader.setImageLoader { imgView, url, imgResId ->
                    loadAdImage(
                        app,
                        imgView,
                        url,
                        imgResId
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger.error("tryCatch Throwable ${e.message}")
                e.printStackTrace()
            }
        }

        private fun loadAdImage(app: MyApp, view: ImageView, url: String, default: Int) {
            Log.d("baok", " AD.setImageLoader")
            val requestBuilder = Glide.with(app).load(url)
            requestBuilder.placeholder(default).into(view)
        }
    }

    /**
     * Written by onTrimMemory and read and cleared by the tracker's onActivityStarted; together
     * they measure how long the UI was hidden.
     */
    private var inBackground = false
    private var backgroundTimeMillis = 0L
    override fun onCreate() {
        super.onCreate()
        sInstance = this
        setupApplication()
    }

    fun initPrivacySdks() {
        if (getDataStore2().getValue(
                "privacy_agreement",
                false
            )
        ) {
            //友盟统计
            UmengAnalytics.initFromChannel(this)

            //微信分享登录Api
            PlatformConfig.setWeixin("", "")

            //异常上报
            CrashReport.initCrashReport(this, "", false)

            //广告功能
            Thread { initAdSdk(this) }.start()

            //注册监听前后台变化器
            this.registerActivityLifecycleCallbacks(lifecycleTracker)

        }
        TaskManager.getInstance().init(this)
        DeviceManager.getInstance().attachContext(this)
        // Logging is turned off only after the setup calls above have run.
        Logger.setEnabled(false)
    }

    /**
     * Returns null when the system gives no process list or when no entry matches the pid.
     */
    fun getProcessName(cxt: Context, pid: Int): String? {
        val am = cxt.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var runningApps: List<ActivityManager.RunningAppProcessInfo?>? = null
        runningApps = am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo!!.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }

    private fun setupApplication() {
        val processName = getProcessName(this, Process.myPid())
        // Only the process named after the package runs preInit; other processes skip it but still
        // run initPrivacySdks.
        if (!TextUtils.isEmpty(processName) && processName == packageName) {
            UmengAnalytics.preInit(this)
        }
        initPrivacySdks()

        //生命周期监听
        ActivityStack.getInstance().register(this)
    }

    private val lifecycleTracker: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // inBackground is cleared first, so only the first activity start after the UI is
                // hidden is checked. For example, hidden at t=0 and started at 15 s gives 15000 <
                // 20000, so nothing happens; started at 25 s, the ad shows if mWakeAd exists and
                // check() passes, unless the activity starting is WakeUpActivity itself.
                if (inBackground) {
                    inBackground = false
                    if (System.currentTimeMillis() - backgroundTimeMillis < 20000) {
                        return
                    }
                    if (activity.javaClass == WakeUpActivity::class.java) {
                        return
                    }
                    //当大于20s时显示广告
                    var showAd = false
                    val cfg = AdConfig.getAdConfig()
                    val mWakeAd = cfg?.mWakeAd
                    if (mWakeAd != null && mWakeAd.check()) {
                        showAd = true
                    }

                    if (showAd) {
                        val i = Intent(applicationContext, WakeUpActivity::class.java)
                        activity.startActivity(i)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }


        }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN means all of the app's UI has just been hidden. Only then is the
        // background state recorded and Glide's memory cache cleared, while trimMemory(level) runs
        // for every level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true
            backgroundTimeMillis = System.currentTimeMillis()
            // We're in the Background
            Glide.get(this).clearMemory()
            Log.d("baok","onTrimMemory")
        }
        Glide.get(this).trimMemory(level)
    }
}
