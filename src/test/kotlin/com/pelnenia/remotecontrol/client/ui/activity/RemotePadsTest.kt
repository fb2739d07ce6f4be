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
import com.pelnenia.remotecontrol.client.ui.fragment.TouchFragment
import control.ControlManager
import device.Device
import device.DeviceManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

    /**
     * A finger on the pad as the window delivers it: down at the first point, up at the last,
     * 16 ms apart (x and y from the pad's centre), held still after the point holdAfter; then the
     * pad's timers run out.
     */
    private fun gesture(pad: Fragment, vararg points: Pair<Float, Float>, holdAfter: Int = -1) {
        val view = pad.requireView().findViewById<View>(R.id.touch_pad)!!
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action,
                at[0] + view.width / 2 + x, at[1] + view.height / 2 + y, 0)
            pad.requireActivity().window.decorView.dispatchTouchEvent(event)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The pad tells a swipe from a drag by the wall clock.
            if (i == holdAfter) Thread.sleep(350)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun touchPadSwipesAndTapsReachTheTvAsDpadKeys() {
        val touch = pad(1) as TouchFragment
        gesture(touch, 0f to 0f, -60f to 0f, -120f to 0f, -150f to 0f, -150f to 0f)
        gesture(touch, 0f to 0f, 0f to -60f, 0f to -120f, 0f to -150f, 0f to -150f)
        gesture(touch, 0f to 0f, 0f to 0f)
        // A slow drag that comes back onto its reference point sends nothing and keeps the pad up.
        gesture(touch, 0f to 0f, -30f to 0f, 0f to 0f, 0f to 0f, holdAfter = 1)

        assertNotNull(tv.await { it == Received("udp", "key", "21:0") })
        assertNotNull(tv.await { it == Received("udp", "key", "19:0") })
        assertNotNull(tv.await { it == Received("udp", "key", "23:0") })
        assertTrue("no gesture is taken for a long press", tv.received.none { it.value == "82:0" })
    }

    @Test
    fun mousePadDragMovesThePointerAndATapClicks() {
        val mouse = pad(2) as MouseFragment
        // The first scroll of a pad only starts the timing.
        gesture(mouse, 0f to 0f, 20f to 10f, 40f to 20f, 60f to 30f, 60f to 30f)
        assertNotNull(tv.await { it.protocol == "udp" && it.kind == "touch" && it.value.startsWith("-20.0,-10.0,") })

        gesture(mouse, 0f to 0f, 0f to 0f)
        assertNotNull(tv.await { it == Received("udp", "command", "click") })
    }
}
