package com.pelnenia.remotecontrol.client.ui.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import backend.BackendStandIn
import com.pelnenia.remotecontrol.client.MainActivity
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.model.InitConfig
import com.pelnenia.remotecontrol.client.ui.dialog.PrivacyDialog
import com.pelnenia.remotecontrol.client.ui.fragment.MyFragment
import com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment
import com.pelnenia.remotecontrol.client.ui.fragment.VideoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn().start()
        putData(getDataStore2(getApp()), "privacy_agreement", false)
    }

    @After
    fun stop() = backend.stop()

    private fun privacyDialog(splash: SplashActivity): PrivacyDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
    }

    @Test
    fun declineClosesTheAppWithoutStoringTheFlag() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = privacyDialog(splash)
        dialog.binding.cancelText.performClick()
        assertFalse(splash.isFinishing)
        dialog.binding.cancelText.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(getValue(getDataStore2(splash), "privacy_agreement", false))
    }

    @Test
    fun acceptStoresTheFlagFetchesTheConfigAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        privacyDialog(splash).binding.contentText.performClick()
        // The config requests go to the stand-in; the splash ad then shows for its 3 s.
        var next: Intent? = null
        for (i in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity ?: continue
            break
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(getValue(getDataStore2(splash), "privacy_agreement", false))
        assertEquals(1, InitConfig.getInitConfig()!!.tabShortVideoDisplay)
    }

    @Test
    fun eachBottomTabOpensItsFragment() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        for ((tab, page) in listOf(R.id.dest_comic to VideoFragment::class.java,
            R.id.dest_myself to MyFragment::class.java, R.id.dest_order to ToolsFragment::class.java)) {
            main.viewBinding.bottomNav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
            // The my page shows the app's version.
            (host.childFragmentManager.primaryNavigationFragment as? MyFragment)
                ?.let { assertEquals("1.1.0", it.viewBinding.versionText.text.toString()) }
        }
    }

    @Test
    fun aClosedMainScreenStopsListeningToTheNetwork() {
        val connectivity = shadowOf(getApp().getSystemService(ConnectivityManager::class.java))
        val before = connectivity.networkCallbacks.toSet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(before.size + 1, connectivity.networkCallbacks.size)
        main.pause().stop().destroy()
        assertEquals(before, connectivity.networkCallbacks.toSet())
    }
}
