/*
 * Streams pointer movement to a device over a TCP socket on port 6093. connect opens the socket
 * and, on success, writes two payloads. sendTouch queues a sendMove on the executor, which turns
 * the touch into a text command, prefixes a 16-byte header and writes both. A failed write closes
 * the socket and opens a new one. A single lock guards opening, closing and writing, so a write
 * cannot interleave with the socket being replaced. The key methods do nothing.
 */
package app.remote.control

import android.text.TextUtils
import control.BaseControlImpl
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class MiMouseSocketControlImpl: BaseControlImpl() {
    /**
     * Null before connect, after disconnect, and after a reconnect that failed; sendTouch skips
     * all work while it is null.
     */
    private var socket: Socket? = null
    private val socketLock = Any()


    override fun matchesAddress(deviceIp: String): Boolean = true // match any

    override fun sendKeyEvent(keyCode: Int, action: Int) { }

    override fun sendKey(keyCode: Int) {
    }

    override fun disconnect() { closeSocket() }

    override suspend fun connect(): Boolean {
        val ip = address ?: return false
        if (TextUtils.isEmpty(ip.hostAddress)) return false

        return openSocket().also {
            if (it) { writeBytes(byteArrayOf()); writeBytes(byteArrayOf()) }
        }
    }

    override fun sendCommandKey(keyCode: Int) {

    }

    override fun sendTouch(x: Float, y: Float, action: Int, pointer: Int) {
        if (socket == null) return
        executor.execute { sendMove(x, y, pointer) }
    }

    override fun supportsKey(keyCode: Int): Boolean = true

    private fun sendMove(x: Float, y: Float, pointer: Int) {
        // Coordinates are negated and the type is fixed at 2; for example x=10, y=-3 gives dx=-10,
        // dy=3, and pointer 1 marks the press as held.
        val buildMoveCommand = buildMoveCommand(2, (-x).toInt(), (-y).toInt(), pointer == 1) ?: return
        val header: ByteArray = buildPacketHeader(buildMoveCommand)
        // The || short-circuits, so a failed header write skips the payload write.
        if (!writeBytes(header) || !writeBytes(buildMoveCommand)) {
            closeSocket()
            // The result is ignored; if reopening fails, socket stays null and later touches are
            // dropped until connect succeeds.
            openSocket()
        }
    }

    fun openSocket(): Boolean {
        synchronized(socketLock) {
            // openSocket does not close an earlier socket, which is why sendMove calls closeSocket
            // before it.
            val socket = Socket()
            try {
                // The connect error is swallowed with a 3000 ms timeout; isConnected alone decides
                // the result.
                socket.connect(InetSocketAddress(address, 6093), 3000)
            } catch (e: Exception) {
            }
            if (!socket.isConnected) {
                return false
            }
            this.socket = socket
            return true
        }
    }

    // Returns null when there is no movement or a step exceeds 50 in either direction
    fun buildMoveCommand(type: Int, dx: Int, dy: Int, pressed: Boolean): ByteArray? {
        var command: ByteArray? = null
        // Zero movement gives null, and so does any step above 50 in either axis; for example
        // dx=51 returns null.
        if ((dx != 0 || dy != 0) && Math.abs(dx) <= 50 && Math.abs(dy) <= 50) {
            command = String.format(
                "",
                *arrayOf<Any>(
                    Integer.valueOf(dx),
                    Integer.valueOf(dy),
                    Integer.valueOf(type),
                    java.lang.Boolean.valueOf(pressed)
                )
            ).toByteArray(Charsets.UTF_8)
        }
        return command
    }

    // 16-byte header; byte 11 carries the payload length
    fun buildPacketHeader(payload: ByteArray): ByteArray {
        // Bytes that are not set below stay zero.
        val header = ByteArray(16)
        header[0] = 85.toByte()
        // Keeps the low four bits and sets bit 4; on the fresh zeroed array this leaves 16.
        header[1] = ((header[1].toInt() and 15) or 16).toByte()
        header[7] = ((header[7].toInt() and 31.inv()) or 16).toByte()
        // toByte keeps only the low 8 bits of the size.
        header[11] = payload.size.toByte()
        header[12] = 0.toByte()
        header[13] = 5.toByte()
        header[14] = 0.toByte()
        header[15] = 233.toByte()
        return header
    }

    fun closeSocket() {
        synchronized(socketLock) {
            try {
                socket?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Cleared even when close throws.
            socket = null
        }
    }

    fun writeBytes(bytes: ByteArray): Boolean {
        synchronized(socketLock) {
            if (socket != null) {
                try {
                    socket?.getOutputStream()?.write(bytes)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return false
                }
            }
            // A missing socket also returns true, so false means only that a write failed.
            return true
        }
    }

    override fun getProtocolName(): String = "MiMouseSocketControlImpl"
}
