package common

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.nio.BufferUnderflowException

/** The own UDP protocol's packets as the listener reads them from its 1024-byte buffer. */
@RunWith(RobolectricTestRunner::class)
class UdpMessageTest {
    private val tv = InetAddress.getByName("127.0.0.41")

    @Test
    fun messageIsReadBackFromAWholeReceiveBuffer() {
        val sent = UdpMessage.obtain(tv, 12315).apply {
            cmd = 2087; param1 = -3; param2 = 7; payload = "电视".toByteArray()
        }.toByteArray()
        // The buffer still holds an earlier, longer datagram past this one.
        val buffer = ByteArray(1024) { 0x5A }
        sent.copyInto(buffer)

        val read = UdpMessage.parse(tv, 12315, buffer)!!
        assertEquals(listOf(2087, -3, 7, tv, 12315), listOf(read.cmd, read.param1, read.param2, read.address, read.port))
        assertArrayEquals("电视".toByteArray(), read.payload)
    }

    @Test
    fun foreignOrCutDatagramsAreNotMessages() {
        assertNull(UdpMessage.parse(tv, 12315, ByteArray(12)))
        assertNull(UdpMessage.parse(tv, 12315, "M-SEARCH * HTTP/1.1\r\n\r\n".toByteArray()))
        val cut = UdpMessage.obtain(tv, 12315).apply { cmd = 2103; payload = ByteArray(40) }.toByteArray().copyOf(30)
        assertNull(UdpMessage.parse(tv, 12315, cut))
    }

    @Test
    fun payloadsTooShortForTheirContentGiveNoInfo() {
        assertEquals(HeartBeatInfo(1000, 4000), HeartBeatInfo.parse(byteArrayOf(0, 0, 3, -24, 0, 0, 15, -96)))
        assertNull(HeartBeatInfo.parse(ByteArray(4)))
        try {
            AppInfo.parse(ByteArray(2))
            throw AssertionError("a payload without a version must not parse")
        } catch (expected: BufferUnderflowException) {
        }
        assertEquals(AppInfo(130, "{}"), AppInfo.parse(byteArrayOf(0, 0, 0, -126, '{'.code.toByte(), '}'.code.toByte())))
    }
}
