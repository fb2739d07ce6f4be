/*
 * Drives a TV through a shared MQTT client, sending every input as a command string through
 * sendKey on that client. Key codes become names through keyToCommand, and pointer moves and
 * scrolls become MOUSE strings. connect must succeed first: it opens the client to the device's
 * host on port 36669 and marks the control connected only if the client reports a link after a
 * fixed wait. A failed key send queues a background reconnect, and sendCommand turns image bytes
 * received by the client into a cached file for the command.
 */
package control

import android.text.TextUtils
import com.pelnenia.remotecontrol.client.MyApp
import app.common.ImageLoader
import kotlinx.coroutines.delay
import app.remote2.MqttRemoteClient

class HisenWsControl : BaseControlImpl() {

    override fun getProtocolName(): String = "HisenWsControlImpl"

    override fun disconnect() {
        MqttRemoteClient.getInstance().disconnect()
    }

    /**
     * Sends nothing itself. It registers a listener, and each non-null byte payload is written
     * into the app cache directory; onCapture is called only when saving returns a non-empty path.
     */
    override fun sendCommand(command: ControlCommand) {
        MqttRemoteClient.getInstance().listen { bs ->
            if (bs != null) {
                val path: java.io.File = MyApp.sInstance.getCacheDir()
                val filePath: String = ImageLoader.saveImageBytes(bs, path)
                if (!TextUtils.isEmpty(filePath)) {
                    command.onCapture(filePath)
                }
            }
        }
    }

    override fun supportsKey(key: Int): Boolean {
        return !TextUtils.isEmpty(keyToCommand(key))
    }

    override fun sendKey(key: Int) {
        val command: String = keyToCommand(key)
        if (TextUtils.isEmpty(command)) return
        // The second argument is always 0 in this class. When the send reports failure, the key is
        // not sent again; only a reconnect to the same host and port is queued.
        val sent: Boolean = MqttRemoteClient.getInstance().sendKey(command, 0)
        if (!sent) {
            // Sending failed, so reconnect in the background
            getExecutor().execute(Runnable {
                val host: java.net.InetAddress? = getAddress()
                if (host == null) return@Runnable
                val remote: String? = host.getHostAddress()
                if (remote == null) return@Runnable
                MqttRemoteClient.getInstance().connect(remote, "36669")
            })
        }
    }

    override fun sendKeyEvent(keyCode: Int, action: Int) {
        sendKey(keyCode)
    }

    override fun sendCommandKey(key: Int) {
        MqttRemoteClient.getInstance().sendKey("MOUSE_0_1_0_1", 0)
        MqttRemoteClient.getInstance().sendKey("MOUSE_0_1_0_0", 0)
    }

    /**
     * An endY of 2 selects a scroll, judged by the sign of startY. Any other value moves the
     * pointer by the start values times -1.5, truncated toward zero, so startX 10 and startY -4.3
     * give MOUSE_0_7_-15_6.
     */
    override fun sendTouch(startX: Float, startY: Float, endX: Int, endY: Int) {
        if (endY != 2) {
            val dx: Double = -1.5 * startX
            val dy: Double = -1.5 * startY
            val command: String = "MOUSE_0_7_" + dx.toInt() + "_" + dy.toInt()
            MqttRemoteClient.getInstance().sendKey(command, 0)
        } else {
            // A positive startY sends the -1 form; zero or a negative value sends the 1 form.
            if (startY > 0) {
                MqttRemoteClient.getInstance().sendKey("MOUSE_0_8_0_-1", 0)
            } else {
                MqttRemoteClient.getInstance().sendKey("MOUSE_0_8_0_1", 0)
            }
        }
    }

    override suspend fun connect(): Boolean {
        val host: java.net.InetAddress? = getAddress()
        val remote: String? = if (host == null) null else host.getHostAddress()
        if (remote == null) return false
        MqttRemoteClient.getInstance().connect(remote, "36669")
        // isConnected is read only after this fixed two-second suspension. A false result returns
        // false and leaves the connected flag untouched.
        delay(2000L)
        val connected: Boolean = MqttRemoteClient.getInstance().isConnected()
        if (connected) {
            setConnected(true)
        }
        return connected
    }

    /**
     * Maps Android key codes to command names. Any code outside the table returns the empty
     * string, which supportsKey and sendKey treat as unsupported; for example, 0x17 gives KEY_OK
     * and 0x1b gives the empty string.
     */
    fun keyToCommand(key: Int): String {
        when (key) {
            0x03 -> return "KEY_HOME"
            0x04 -> return "KEY_RETURNS"
            0x07 -> return "KEY_0"
            0x08 -> return "KEY_1"
            0x09 -> return "KEY_2"
            0x0a -> return "KEY_3"
            0x0b -> return "KEY_4"
            0x0c -> return "KEY_5"
            0x0d -> return "KEY_6"
            0x0e -> return "KEY_7"
            0x0f -> return "KEY_8"
            0x10 -> return "KEY_9"
            0x52 -> return "KEY_MENU"
            0x13 -> return "KEY_UP"
            0x14 -> return "KEY_DOWN"
            0x15 -> return "KEY_LEFT"
            0x16 -> return "KEY_RIGHT"
            0x17 -> return "KEY_OK"
            0x18 -> return "KEY_VOLUMEUP"
            0x19 -> return "KEY_VOLUMEDOWN"
            0xa4 -> return "KEY_MUTE"
            0x1a -> return "KEY_POWER"
            else -> return ""
        }
    }
}
