package control

import app.remote.control.MiHttpControlImpl
import app.remote.control.MiMouseSocketControlImpl
import app.remote.control.MiSocketControl
import java.net.InetAddress

/**
 * Xiaomi TVs and boxes: keys over HTTP 6095 (whose isalive answer decides connect), key presses
 * and releases over the key socket 6091 when it opens, pointer moves over the mouse socket 6093.
 */
class CompositeControl : BaseControlImpl() {
    private val http = MiHttpControlImpl()
    private val keySocket = MiSocketControl()
    private val mouse = MiMouseSocketControlImpl()
    private var keySocketOpen = false

    override suspend fun connect(): Boolean {
        val host: InetAddress = address ?: return false
        listOf(http, keySocket, mouse).forEach { it.address = host }
        if (!http.connect()) return false
        keySocketOpen = keySocket.connect()
        mouse.connect()
        connected = true
        return true
    }

    override fun disconnect() {
        keySocket.disconnect()
        mouse.disconnect()
        http.disconnect()
        connected = false
    }

    override fun sendKey(key: Int) = http.sendKey(key)

    override fun sendKeyEvent(keyCode: Int, action: Int) {
        if (keySocketOpen) keySocket.sendKeyEvent(keyCode, action) else http.sendKeyEvent(keyCode, action)
    }

    override fun sendCommandKey(key: Int) = http.sendCommandKey(key)

    override fun sendTouch(x: Float, y: Float, action: Int, pointerId: Int) = mouse.sendTouch(x, y, action, pointerId)

    override fun supportsKey(key: Int): Boolean = http.keyCodeName(key).isNotEmpty()

    override fun getProtocolName(): String = "CompositeControl"
}
