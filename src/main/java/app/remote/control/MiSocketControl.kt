/*
 * Sends key commands to a remote device over one TCP socket kept in the `socket` field, which is
 * guarded by the base class `lock`. `connect` opens the socket. `sendKey` and `sendKeyEvent` queue
 * work on the base class `executor`, which writes the command while holding the lock and
 * reconnects when the write reports failure. Sends are dropped while `socket` is null, so
 * `connect` must succeed first.
 */
package app.remote.control

import android.text.TextUtils
import android.util.Log
import control.BaseControlImpl
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer

class MiSocketControl : BaseControlImpl() {
    var socket: Socket? = null

    /**
     * The write runs under the lock so it cannot interleave with open or close. Any false result,
     * including a socket cleared in the meantime or an unknown key code, closes the connection and
     * makes one fresh connect attempt. The failed command is not resent.
     */
    private fun sendAndReconnect(target: MiSocketControl, code: Int, mode: Int) {
        val succeeded = synchronized(target.lock) {
            target.writeCommand(code, mode)
        }
        if (!succeeded) {
            target.closeSocket()
            target.openSocket()
        }
    }

    /**
     * This always uses mode 3, so key codes in the first group write both buffers.
     */
    override fun sendKey(keyCode: Int) {
        if (socket != null) {
            sendAsync(keyCode, 3)
        }
    }

    override fun sendCommandKey(siId: Int) {
    }

    override fun sendKeyEvent(keyCode: Int, keyMode: Int) {
        sendAsync(keyCode, keyMode)
    }

    override fun sendTouch(x: Float, y: Float, mode: Int, type: Int) {
    }

    /**
     * Returns false without any network attempt when there is no address or its host address is
     * empty.
     */
    override suspend fun connect(): Boolean {
        if (address != null && !TextUtils.isEmpty(address!!.hostAddress)) {
            if (openSocket()) {
                return true
            }
        }
        return false
    }

    override fun disconnect() {
        closeSocket()
    }

    override fun matchesAddress(address: String): Boolean {
        return true
    }

    override fun getProtocolName(): String = "MiSocketControlImpl"

    override fun supportsKey(keyCode: Int): Boolean = true

    /**
     * The field is replaced only by a socket that reports connected. A failed attempt leaves the
     * previous value in place.
     */
    fun openSocket(): Boolean {
        synchronized(lock) {
            val candidate = Socket()
            try {
                // Port 6091 is fixed, and the connect times out after 3000 ms.
                candidate.connect(InetSocketAddress(address, 6091), 3000)
                if (candidate.isConnected) {
                    socket = candidate
                    return true
                }
            } catch (exception: Exception) {
                Log.d("baok", exception.message.toString())
                exception.printStackTrace()
            }
            return false
        }
    }

    fun closeSocket() {
        synchronized(lock) {
            try {
                socket?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
            // The field is cleared even when close throws, so later sends are skipped until a
            // reopen succeeds.
            socket = null
        }
    }

    fun sendAsync(keyCode: Int, keyMode: Int) {
        // This check runs on the caller's thread. `writeCommand` checks again under the lock
        // because the socket may be closed before the task runs.
        if (socket != null) {
            executor.execute { sendAndReconnect(this, keyCode, keyMode) }
        }
    }

    /**
     * Returns true only after a write completes. For the first key group, mode 3 writes header
     * then payload, mode 1 only the header, mode 2 only the payload, and any other mode gives
     * false. For example, key 4 with mode 1 writes the header alone.
     */
    fun writeCommand(keyCode: Int, keyMode: Int): Boolean {
        val localSocket = socket ?: return false

        var headerBuffer: ByteBuffer? = null
        var payloadBuffer: ByteBuffer? = null

        when (keyCode) {
            3, 4, 24, 25, 22, 21, 20, 19, 26, 82 -> {
                headerBuffer = ByteBuffer.wrap(byteArrayOf(), 0, 68)
                payloadBuffer = ByteBuffer.wrap(byteArrayOf(), 0, 68)
            }

            // This group writes a single buffer and ignores keyMode.
            23, 96, 97, 99, 100 -> {
                return try {
                    localSocket.getOutputStream().write(ByteBuffer.wrap(byteArrayOf(), 0, 68).array())
                    true
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    false
                }
            }
        }

        if (headerBuffer != null && payloadBuffer != null && keyMode == 3) {
            return try {
                socket!!.getOutputStream().write(headerBuffer.array())
                socket!!.getOutputStream().write(payloadBuffer.array())
                true
            } catch (exception: IOException) {
                exception.printStackTrace()
                false
            }
        }
        if (headerBuffer != null && keyMode == 1) {
            return try {
                socket!!.getOutputStream().write(headerBuffer.array())
                true
            } catch (exception: IOException) {
                exception.printStackTrace()
                false
            }
        }
        if (payloadBuffer != null && keyMode == 2) {
            return try {
                socket!!.getOutputStream().write(payloadBuffer.array())
                true
            } catch (exception: IOException) {
                exception.printStackTrace()
                false
            }
        }
        return false
    }
}
