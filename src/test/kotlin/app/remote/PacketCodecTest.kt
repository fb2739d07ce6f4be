package app.remote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class PacketCodecTest {

    @Test
    fun moduleInfoPacketIsFramedAndReadBack() {
        val sent = ModuleInfoPacket().apply {
            name = "RemoteControlServer"; version2 = 2100200801; id = 7; online = true; extProp = "电视"
        }
        val wire = sent.encode()
        assertEquals(wire.capacity(), wire.position())

        val read = ByteBuffer.wrap(wire.array())
        assertEquals(130311, read.int)
        assertEquals(-130324, read.int)
        assertEquals(20000, read.int)
        assertEquals(wire.capacity(), read.int)

        val back = ModuleInfoPacket()
        assertTrue(back.parseJson(back.readJson(read)))
        assertEquals(listOf("RemoteControlServer", 2100200801, 7, true, "电视"),
            listOf(back.name, back.version2, back.id, back.online, back.extProp))
        assertEquals(0, read.remaining())
    }

    @Test
    fun lengthPrefixedFieldsRejectBadLengths() {
        val body = ByteBuffer.allocate(32)
        PacketCodec.writeBytes(null, body)
        body.putInt(100).put(byteArrayOf(1, 2))
        body.flip()
        assertEquals(0, PacketCodec.readBytes(body)!!.size)
        assertEquals(null, PacketCodec.readBytes(body))
        assertEquals(14, PacketCodec.bytesLength(ByteArray(10)))
    }
}
