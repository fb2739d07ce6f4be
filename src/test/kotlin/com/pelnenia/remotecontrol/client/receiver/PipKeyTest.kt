package com.pelnenia.remotecontrol.client.receiver

import android.content.Intent
import android.view.KeyEvent
import com.pelnenia.remotecontrol.client.ui.activity.DebugActivity
import control.ControlManager
import device.Device
import device.DeviceManager
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tvstandin.TvStandIn
import tvstandin.TvStandIn.Received
import java.net.InetAddress

/** The remote keys on the picture-in-picture window of the debug page. */
@RunWith(RobolectricTestRunner::class)
class PipKeyTest {

    @Test
    fun aPipKeyActionReachesTheSelectedTvAsThatKey() {
        val tv = TvStandIn("127.0.0.91").start()
        val controller = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val device = Device(name = "TV", address = InetAddress.getByName("127.0.0.91"), state = Device.STATE_ONLINE)
            DeviceManager.getInstance().setSelectedDevice(device)
            ControlManager.getInstance().onDeviceChanged(device)

            PIPActionReceiver().onReceive(controller.get(), Intent(PIPActionReceiver.ACTION_KEY_UP))
            assertNotNull(tv.await { it == Received("udp", "key", "${KeyEvent.KEYCODE_DPAD_UP}:0") })
            PIPActionReceiver().onReceive(controller.get(), Intent(PIPActionReceiver.ACTION_KEY_OK))
            assertNotNull(tv.await { it == Received("udp", "key", "${KeyEvent.KEYCODE_DPAD_CENTER}:0") })
        } finally {
            controller.destroy()
            DeviceManager.getInstance().deselectDevice()
            tv.stop()
        }
    }
}
