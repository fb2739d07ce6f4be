/*
 * Drives a device over HTTP on port 6095. connect sends an isalive request and reports success
 * only when the JSON reply's msg field equals "success". Each key press becomes a GET request to a
 * controller endpoint that carries a key name. Those requests run on the inherited executor and
 * their result is discarded. Touch and command-key calls do nothing, and disconnect has no state
 * to release.
 */
package app.remote.control

import android.text.TextUtils
import android.view.KeyEvent
import control.BaseControlImpl
import http.HttpClient
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class MiHttpControlImpl : BaseControlImpl() {

    override fun matchesAddress(deviceIp: String): Boolean = true // match any

    override fun sendKey(keyCode: Int) {
        sendKeyEvent(keyCode)
    }
    /**
     * The action is ignored, so each call sends one request whether it is a press or a release.
     */
    override fun sendKeyEvent(keyCode: Int, action: Int) { sendKeyEvent(keyCode) }

    override fun disconnect() {}

    override suspend fun connect(): Boolean {
        val ip = address ?: return false
        if (TextUtils.isEmpty(ip.hostAddress)) return false

        val c = HttpClient.instance
        var result = ""
        c.get(String.format("http://%s:6095/request?action=isalive", ip.hostAddress)).also {
            result = it.orEmpty()
        }
        try {
            // An empty reply sends control to false, and a reply that is not JSON or has no msg
            // field throws into the catch, which also ends in false.
            if (!TextUtils.isEmpty(result)) {
                JSONObject(result).getString("msg").also {
                    if (!TextUtils.isEmpty(it) && "success" == it) {
                        return true
                    }
                }
            }
        } catch (tr: Exception) { }
        return false
    }

    fun sendKeyEvent(key: Int) {
        val url = address ?: return
        val ip = url.hostAddress
        // The key name comes from keyCodeName; a key with no mapping still sends a request, with
        // an empty keycode value.
        val uri = String.format("http://%s:6095/controller?action=keyevent&keycode=%s", ip, keyCodeName(key))
        // The request runs on the executor, off the caller's thread.
        executor.execute { pingUrl(uri) }
    }

    fun keyCodeName(keyCode: Int): String {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> "left"
            KeyEvent.KEYCODE_DPAD_RIGHT -> "right"
            KeyEvent.KEYCODE_DPAD_UP -> ""
            KeyEvent.KEYCODE_DPAD_DOWN -> "down"
            // Every listed gamepad face button is sent as the same enter key as the D-pad center.
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_BUTTON_A,
            KeyEvent.KEYCODE_BUTTON_B,
            KeyEvent.KEYCODE_BUTTON_X,
            KeyEvent.KEYCODE_BUTTON_Y -> "enter"
            KeyEvent.KEYCODE_BACK -> "back"
            KeyEvent.KEYCODE_HOME -> "home"
            KeyEvent.KEYCODE_MENU -> "menu"
            KeyEvent.KEYCODE_VOLUME_UP -> "volumeup"
            KeyEvent.KEYCODE_VOLUME_DOWN -> "volumedown"
            KeyEvent.KEYCODE_POWER -> "power"
            else -> ""
        }
    }

    override fun sendCommandKey(keyCode: Int) {

    }

    override fun sendTouch(x: Float, y: Float, action: Int, pointer: Int) {

    }

    /**
     * Returns true for every code, including codes that keyCodeName leaves unmapped.
     */
    override fun supportsKey(keyCode: Int): Boolean = true

    companion object {
        fun pingUrl(controlKeyUrl: String) {
            try {
                val connection = URL(controlKeyUrl).openConnection()
                (connection as HttpURLConnection).also {
                    // Reading responseCode sends the request and waits for the status; the value
                    // is dropped and any failure is swallowed.
                    it.responseCode
                    it.disconnect()
                }
            } catch (tr: Exception) { }
        }
    }

    override fun getProtocolName(): String = "MiHttpControlImpl"
}
