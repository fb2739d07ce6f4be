/*
 * Fallback protocol that sends everything through UdpManager.instance and holds no connection:
 * connect always returns true, disconnect does nothing and every key counts as supported.
 */
package control

import app.callback.UdpManager

open class DefaultControlImpl : BaseControlImpl() {
    override fun disconnect() {

    }

    override fun sendKey(key: Int) {
        UdpManager.instance.sendCleanCache(key)
    }

    override fun sendKeyEvent(keyCode: Int, action: Int) {
        UdpManager.instance.sendCleanCacheWithFlag(keyCode, action)
    }

    override fun sendCommandKey(key: Int) {
        // The key argument is not used; each call sends the same simple command.
        UdpManager.instance.sendSimpleCommand()
    }

    override fun sendTouch(x: Float, y: Float, action: Int, pointerId: Int) {
        // pointerId is not forwarded.
        UdpManager.instance.sendPointerEvent(x, y, action)
    }

    override fun supportsKey(key: Int): Boolean {
        return true
    }


    override fun getProtocolName(): String {
        return "DefaultControlImpl"
    }

    override suspend fun connect(): Boolean {
        return true
    }

    override fun matchesAddress(ip: String): Boolean {
        // Never matches any address.
        return false
    }
}
