/*
 * Controls a TV through an HTTP endpoint on port 7766 that takes a numeric key in its query
 * string. sendKey remaps Android key codes to the device's own numbers and issues the request on
 * the executor, ignoring the body. connect sends key -1 and treats a JSON reply whose status is ok
 * as proof that the endpoint answers.
 */
package control

import http.HttpClient
import org.json.JSONObject

class HonorControl : BaseControlImpl() {

    val keyUrlFormat: String = "http://%s:7766/remote?key=%s"
    /**
     * Android codes for home, the D-pad and its center, back, menu and volume. These are the same
     * ten codes remapped in sendKey.
     */
    val keyCodes: IntArray = intArrayOf(3, 19, 23, 20, 21, 22, 4, 82, 24, 25)

    override fun getProtocolName(): String = "HonorControlImpl"

    override fun disconnect() {
    }

    override fun sendCommandKey(key: Int) {
    }

    override fun supportsKey(key: Int): Boolean {
        return keyCodes.contains(key)
    }

    override fun sendKey(key: Int) {
        // Map Android key codes to the TV's remote key numbers
        var remappedKey: Int = key
        when (key) {
            // A code with no case is sent unchanged. For example, 0x17 becomes 0, which puts key=0
            // in the URL.
            0x03 -> remappedKey = 6
            0x04 -> remappedKey = 5
            0x52 -> remappedKey = 7
            0x13 -> remappedKey = 4
            0x14 -> remappedKey = 2
            0x15 -> remappedKey = 1
            0x16 -> remappedKey = 3
            0x17 -> remappedKey = 0
            0x18 -> remappedKey = 9
            0x19 -> remappedKey = 10
        }
        getExecutor().execute(Runnable {
            val host: java.net.InetAddress? = getAddress()
            if (host == null) return@Runnable
            val target: String? = host.getHostAddress()
            if (target == null) return@Runnable
            val requestUrl: String = java.lang.String.format(keyUrlFormat, target, remappedKey)
            HttpClient.instance.getBody(requestUrl)
        })
    }

    override fun sendKeyEvent(keyCode: Int, action: Int) {
        sendKey(keyCode)
    }

    override fun sendTouch(startX: Float, startY: Float, endX: Int, endY: Int) {
    }

    override suspend fun connect(): Boolean {
        val host: java.net.InetAddress? = getAddress()
        if (host == null) return false
        val target: String? = host.getHostAddress()
        if (target == null) return false
        val httpClient: HttpClient = HttpClient.instance
        // The value -1 is sent only to probe the endpoint.
        val requestUrl: String = java.lang.String.format(keyUrlFormat, target, -1)
        val body: String? = httpClient.getBody(requestUrl)
        if (body == null) return false
        // Malformed JSON or a missing status field throws an exception, and the method then
        // returns false.
        try {
            val result: JSONObject = JSONObject(body)
            return "ok" == result.getString("status")
        } catch (e: Exception) {
            return false
        }
    }
}
