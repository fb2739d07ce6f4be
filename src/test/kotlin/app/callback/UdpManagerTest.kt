package app.callback

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import common.HeartBeatInfo
import device.Device
import device.DeviceIdResolver
import device.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tvstandin.TvStandIn
import tvstandin.idleUntil
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress

/** What the phone's UDP listener accepts, and from whom. */
@RunWith(RobolectricTestRunner::class)
class UdpManagerTest {
    private val selected = TvStandIn("127.0.0.51").apply { memoryUsedMb = 3000; memoryTotalMb = 4000 }
    private val other = TvStandIn("127.0.0.52")
    private val udp get() = UdpManager.instance
    private val phone = InetAddress.getByName("127.0.0.1")

    @After
    fun tearDown() {
        selected.stop()
        other.stop()
        DeviceManager.getInstance().deselectDevice()
    }

    @Test
    fun heartbeatCountsOnlyFromTheSelectedTv() {
        selected.start()
        other.start()
        DeviceManager.getInstance().setSelectedDevice(Device(name = "tv", address = InetAddress.getByName("127.0.0.51")))
        udp.heartBeatLiveData.value = null
        val heartbeat = java.nio.ByteBuffer.allocate(8).putInt(100).putInt(200).array()

        other.sendUdp(phone, 12820, 2103, 0, 0, heartbeat)
        assertNull(idleUntil(500) { udp.heartBeatLiveData.value })

        selected.sendUdp(phone, 12820, 2103, 0, 0, heartbeat)
        assertEquals(HeartBeatInfo(100, 200), idleUntil { udp.heartBeatLiveData.value })
    }

    @Test
    fun ssdpTextReplyFromAnotherPortIsALeTv() {
        val found = ArrayList<Device>()
        udp.findDevices(ApplicationProvider.getApplicationContext<Context>(), object : ResultCallback {
            override fun onResult(device: Device) {
                found += device
            }
        })
        DatagramSocket(InetSocketAddress("127.0.0.53", 8008)).use {
            val text = "HTTP/1.1 200 OK\r\nFRIENDNAME: tv\r\nLocation: http://127.0.0.53/\r\nuuid: 1\r\n\r\n".toByteArray()
            it.send(DatagramPacket(text, text.size, phone, 12820))
        }
        val leTv = idleUntil { found.firstOrNull { d -> d.address.hostAddress == "127.0.0.53" } }
        assertNotNull(leTv)
        assertEquals(DeviceIdResolver.P_LESHI, leTv!!.resolver)
        assertEquals(DeviceIdResolver.P_LESHI.port, leTv.port)
        assertEquals("乐视电视", leTv.name)
    }
}
