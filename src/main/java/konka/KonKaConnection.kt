package konka

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer

/**
 * The KonKa TV's control socket, TCP 8001: frames of a 2-byte content length, a 2-byte command and
 * the content (big-endian), the framing the KonKa installer reads on the same port.
 */
class KonKaConnection {
    private var socket: Socket? = null

    fun connectTo(host: String?): Boolean {
        val candidate = Socket()
        return try {
            candidate.connect(InetSocketAddress(host, PORT), 3000)
            socket = candidate
            true
        } catch (e: Exception) {
            false
        }
    }

    fun keepAlive() {
        write(frame(CMD_KEEP_ALIVE, ByteArray(0)))
    }

    /** The frame that sends this Android key code, or null when the TV has no such key. */
    fun queryKey(key: Int): ByteArray? =
        if (key in KEYS) frame(CMD_KEY, ByteBuffer.allocate(4).putInt(key).array()) else null

    fun sendKey(key: Int) {
        queryKey(key)?.let { write(it) }
    }

    fun sendMouse(action: Int, dx: Float, dy: Float) {
        write(frame(CMD_MOUSE, ByteBuffer.allocate(12).putInt(action).putFloat(dx).putFloat(dy).array()))
    }

    fun close() {
        try {
            socket?.close()
        } catch (e: IOException) {
        }
        socket = null
    }

    private fun write(bytes: ByteArray) {
        try {
            socket?.getOutputStream()?.write(bytes)
        } catch (e: IOException) {
            close()
        }
    }

    companion object {
        const val PORT = 8001
        const val CMD_KEEP_ALIVE = 0x1000
        const val CMD_KEY = 0x1001
        const val CMD_MOUSE = 0x1002

        /** Home, back, digits, d-pad and OK, volume, power, menu. */
        private val KEYS = setOf(3, 4, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 26, 82)

        fun frame(cmd: Int, content: ByteArray): ByteArray = ByteBuffer.allocate(4 + content.size)
            .putShort(content.size.toShort()).putShort(cmd.toShort()).put(content).array()
    }
}
