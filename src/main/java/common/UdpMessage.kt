package common

import java.net.InetAddress
import java.nio.ByteBuffer

/**
 * A datagram of the app's own UDP protocol with its TV server. Layout, big-endian:
 * int MAGIC, int cmd, int param1, int param2, int payloadLength, then payloadLength bytes.
 * The length field lets parse take the whole receive buffer.
 */
class UdpMessage private constructor() {
    var address: InetAddress? = null
    var port = 0
    var cmd = 0
    var param1 = 0
    var param2 = 0
    var payload: ByteArray = EMPTY
    val payloadLength: Int get() = payload.size

    fun toByteArray(): ByteArray = ByteBuffer.allocate(HEADER_SIZE + payload.size)
        .putInt(MAGIC).putInt(cmd).putInt(param1).putInt(param2).putInt(payload.size).put(payload)
        .array()

    /** Gives the message back to the pool; it must not be used afterwards. */
    fun recycle() {
        address = null
        port = 0
        cmd = 0
        param1 = 0
        param2 = 0
        payload = EMPTY
        synchronized(pool) {
            if (pool.size < POOL_SIZE) pool.add(this)
        }
    }

    override fun toString(): String =
        "UdpMessage(cmd=$cmd, param1=$param1, param2=$param2, payload=${payload.size} B, to=$address:$port)"

    companion object {
        const val MAGIC = 0x52434D31
        const val HEADER_SIZE = 20
        private const val POOL_SIZE = 16
        private val EMPTY = ByteArray(0)
        private val pool = ArrayList<UdpMessage>()

        fun obtain(address: InetAddress?, port: Int): UdpMessage {
            val msg = synchronized(pool) { pool.removeLastOrNull() } ?: UdpMessage()
            msg.address = address
            msg.port = port
            return msg
        }

        /** Null when data does not hold a whole message. */
        fun parse(address: InetAddress?, port: Int, data: ByteArray): UdpMessage? {
            if (data.size < HEADER_SIZE) return null
            val buffer = ByteBuffer.wrap(data)
            if (buffer.int != MAGIC) return null
            val cmd = buffer.int
            val param1 = buffer.int
            val param2 = buffer.int
            val length = buffer.int
            if (length < 0 || length > buffer.remaining()) return null
            return obtain(address, port).also {
                it.cmd = cmd
                it.param1 = param1
                it.param2 = param2
                it.payload = ByteArray(length).also { bytes -> buffer.get(bytes) }
            }
        }
    }
}
