package com.pelnenia.remotecontrol.client.ui.activity

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.datastore.getDataStore2
import app.datastore.putData
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.ui.fragment.DpadFragment
import com.pelnenia.remotecontrol.client.ui.fragment.MouseFragment
import com.pelnenia.remotecontrol.client.ui.fragment.NumberFragment
import control.ControlManager
import device.Device
import device.DeviceManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvstandin.TvStandIn
import tvstandin.TvStandIn.Received
import java.net.InetAddress
import java.time.Duration

/** The remote's pads, chosen by the stored control_mode, send their presses to the selected TV. */
@RunWith(RobolectricTestRunner::class)
class RemotePadsTest {
    private val tv = TvStandIn("127.0.0.81")

    @Before
    fun setUp() {
        tv.start()
        val device = Device(name = "tv", address = InetAddress.getByName("127.0.0.81"), state = Device.STATE_ONLINE)
        DeviceManager.getInstance().setSelectedDevice(device)
        // As MainActivity does on a new selection.
        ControlManager.getInstance().onDeviceChanged(device)
    }

    @After
    fun tearDown() {
        tv.stop()
        DeviceManager.getInstance().deselectDevice()
    }

    private fun pad(mode: Int): Fragment {
        putData(getDataStore2(ApplicationProvider.getApplicationContext<Context>()), "control_mode", mode)
        val activity = Robolectric.buildActivity(RemoteControlActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.bottom_frame)!!
    }

    @Test
    fun dpadPressReachesTheTvAsKeyDownThenUp() {
        val dpad = pad(0) as DpadFragment
        dpad.onNavKeyDown(1)
        dpad.onNavKeyUp(1)
        assertNotNull(tv.await { it == Received("udp", "key", "19:1") })
        assertNotNull(tv.await { it == Received("udp", "key", "19:2") })
    }

    @Test
    fun numberKeyReachesTheTvAsItsKeyCode() {
        val numbers = pad(3) as NumberFragment
        numbers.requireView().findViewWithTag<View>("5").performClick()
        assertNotNull(tv.await { it == Received("udp", "key", "12:0") })
    }

    @Test
    fun touchPadDragReachesTheTvAsPointerMoves() {
        val mouse = pad(2) as MouseFragment
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0)
        val move = MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_MOVE, 90f, 105f, 0)
        // The first scroll of a pad only starts the timing.
        mouse.onScroll(down, move, 10f, -5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        mouse.onScroll(down, move, 10f, -5f)
        assertNotNull(tv.await { it.protocol == "udp" && it.kind == "touch" && it.value.startsWith("10.0,-5.0,") })
    }
}
