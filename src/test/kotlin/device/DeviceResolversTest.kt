package device

import common.UdpMessage
import control.AliControlImpl
import control.CompositeControl
import control.DefaultControlImpl
import control.HisenWsControl
import control.HonorControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** Which control class a TV gets, and what the scan and the replies turn into. */
@RunWith(RobolectricTestRunner::class)
class DeviceResolversTest {

    @Test
    fun buildPropertiesPickTheControlClass() {
        assertEquals(CompositeControl::class.java, DeviceClassResolver.resolveDeviceClass("MiTV4A", "", ""))
        assertEquals(HisenWsControl::class.java, DeviceClassResolver.resolveDeviceClass("VIDAA_TV", "", ""))
        // Brand words are looked for in model and host together.
        assertEquals(AliControlImpl::class.java, DeviceClassResolver.resolveDeviceClass("box", "MeleTV", ""))
        assertNull(DeviceClassResolver.resolveDeviceClass("generic", "host", "product"))
    }

    @Test
    fun brandIdsAndPortsLeadToTheirControlClass() {
        assertEquals(HonorControl::class.java, DeviceIdResolver.getImpl(DeviceIdResolver.P_HONOR.id))
        assertEquals(DefaultControlImpl::class.java, DeviceIdResolver.getImpl(999))
        assertNull(DeviceIdResolver.resolveClass(0))
        // The scan tries every brand port; the SSDP-found LeTV port is not scanned.
        val ports = DeviceIdResolver.allOptions().toList()
        assertEquals(listOf(6095, 13510, 8001, 36669, 7779, 8080, 7766, 8899), ports)

        val scanned = DeviceFactory.fromAddress(java.net.InetSocketAddress("127.0.0.31", 7766))!!
        assertEquals(DeviceIdResolver.P_HONOR, scanned.resolver)
        assertEquals(Device.STATE_FOUND, scanned.state)
        assertEquals(false, DeviceFactory.fromAddress(java.net.InetSocketAddress("127.0.0.31", 1234))!!.isSupported)
    }

    @Test
    fun serverReplyIsReadFromItsJsonAndAnythingElseIsDropped() {
        val reply = UdpMessage.obtain(InetAddress.getByName("127.0.0.32"), 12315).apply {
            cmd = 2080
            payload = """{"name":"客厅","port":12114,"deviceId":1,"model":"MiTV","host":"h","product":"p","info":{"eye":true}}"""
                .toByteArray()
        }
        val device = DeviceParser.parseDeviceReply(reply)!!
        assertEquals(listOf("客厅", 12114, DeviceIdResolver.P_XIAOMI, "MiTV", true),
            listOf(device.name, device.port, device.resolver, device.deviceInfo!!.deviceBuildModel, device.isKnownId))
        assertEquals("""{"eye":true}""", device.info!!.json)

        reply.payload = "not json".toByteArray()
        assertNull(DeviceParser.parseDeviceReply(reply))
    }
}
