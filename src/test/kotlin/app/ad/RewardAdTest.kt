package app.ad

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.UserSession
import app.datastore.getDataStore2
import app.datastore.putData
import callback.DefaultAdEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.pelnenia.ad.library.ad.widget.SelfRenderAdView
import com.pelnenia.ad.library.ad.widget.SplashAdView
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdk.ImageLoader
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardAdTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = RewardAdManager.getInstance()
    private val ad = AdConfig.Ad().apply {
        name = "free_vip"
        type = "topon_sdk"
        data = AdConfig.AdData().apply { addata = "reward_unit" }
    }

    /** Records what the caller of the ad hears. */
    private class Recorder(ad: AdConfig.Ad) : AdListener2(ad) {
        val events = ArrayList<String>()
        override fun onAdLoading(loading: Boolean) { events += "loading $loading" }
        override fun show(firmId: Int) { events += "show" }
        override fun onReward(firmId: Int) { events += "reward" }
        override fun onClose(firmId: Int) { events += "close" }
        override fun onError(s: String) { events += "error $s" }
        override fun onVipNoAd() { events += "vip" }
    }

    @Before
    fun setUp() {
        ImageLoader.init(app, "", "")
        ImageLoader.setEnabled(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        UserSession.clear(app)
        manager.resetRewardCount()
        putData(app.getDataStore2(), "REWARDED_EXPIRED", 0L)
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun watchToTheEnd(activity: FragmentActivity, listener: Recorder) {
        manager.showRewardAd(activity, ad, listener)
        idle()
        idle(ATRewardVideoAd.PLAY_MILLIS)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        content.getChildAt(content.childCount - 1).performClick()
        idle()
    }

    @Test
    fun aRewardVideoWatchedToTheEndRaisesTheCountAndTheFreeDayExpiry() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = Recorder(ad)

        watchToTheEnd(activity, listener)
        assertEquals(1, manager.getRewardCount())
        assertEquals(0L, manager.getExpiryTime())

        watchToTheEnd(activity, listener)
        assertEquals(2, manager.getRewardCount())
        assertEquals(RewardAdManager.expiryMillis(1), manager.getExpiryTime())
        assertFalse(manager.isRewardExpired())

        assertEquals(2, listener.events.count { it == "reward" })
        // The close that follows a reward is not passed on, and the loading state ends.
        assertFalse("close" in listener.events)
        assertEquals("loading false", listener.events.last())
    }

    @Test
    fun aVideoClosedBeforeTheEndGrantsNothing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = Recorder(ad)
        manager.showRewardAd(activity, ad, listener)
        idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        content.getChildAt(content.childCount - 1).performClick()
        idle(ATRewardVideoAd.PLAY_MILLIS)

        assertEquals(0, manager.getRewardCount())
        assertEquals(listOf("loading true", "loading false", "show", "loading false", "close"), listener.events)
    }

    @Test
    fun aVipMembersScreensRequestNoAd() {
        UserSession.save(app, UserInfo().apply { uid = "1"; isVip = true })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val rewardListener = Recorder(ad)
        manager.showRewardAd(activity, ad, rewardListener)
        idle(ATRewardVideoAd.PLAY_MILLIS)
        assertEquals(emptyList<String>(), rewardListener.events)
        assertEquals(0, manager.getRewardCount())

        val nativeListener = Recorder(ad)
        val nativeAd = SelfRenderAdView(activity, null).apply {
            setAdListener(nativeListener)
            setAdId("toolbox_unit")
            requestAd()
        }
        assertNull(nativeAd.nativeLoader)
        assertEquals(listOf("vip"), nativeListener.events)

        val splashListener = Recorder(ad)
        val splash = SplashAdView(activity, null).apply {
            setLifecycleOwner(activity)
            setAdListener(splashListener)
            setAdId("splash_unit")
            startAd()
        }
        idle()
        assertNull(splash.splashAd)
        assertEquals(listOf("vip"), splashListener.events)
    }

    @Test
    fun adsSwitchedOffAtTheSplashRequestNothing() {
        // SplashActivity switches the SDK off from the stored membership before the user info
        // is refreshed.
        ImageLoader.setEnabled(false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = Recorder(ad)
        val nativeAd = SelfRenderAdView(activity, null).apply {
            setAdListener(listener)
            setAdId("toolbox_unit")
            requestAd()
        }
        assertNull(nativeAd.nativeLoader)
        assertEquals(listOf("vip"), listener.events)
    }

    @Test
    fun aSplashWithNoAdReportsTheErrorAndNoLaterTimeout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val splash = SplashAdView(activity, null).apply {
            setAdListener(object : DefaultAdEventListener() {
                override fun onError(msg: String?) { events += "error" }
                override fun timeout() { events += "timeout" }
            })
            setAdId("splash_unit")
        }
        splash.loadAndShow()
        splash.splashListener.onNoAdError(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(listOf("error"), events)
    }
}
