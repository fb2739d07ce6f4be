/*
 * Sends key presses to a TV as HTTP GETs whose path holds the key's command name, using the shared
 * HttpClient on the background executor. Each request goes to port 7779 first and to port 7778
 * only when the first returns no response. connect probes the same URLs with an empty command and
 * accepts the device when the response's server header contains WebServer/1.1. No connection is
 * held between requests, so disconnect, sendTouch and sendCommandKey have empty bodies.
 */
package control

import android.text.TextUtils
import http.HttpClient
import okhttp3.Headers
import okhttp3.Response

class HisenWxControl : BaseControlImpl() {

    val primaryUrlFormat: String = "http://%s:7779/%s..controller"
    val fallbackUrlFormat: String = "http://%s:7778/%s..controller"

    override fun getProtocolName(): String = "HisenWxControlImpl"

    override fun disconnect() {
    }

    override fun sendCommandKey(key: Int) {
    }

    override fun supportsKey(key: Int): Boolean {
        return !TextUtils.isEmpty(keyToCommand(key))
    }

    /**
     * The fallback port is tried only when getResponse returns null for the primary URL. The
     * command is built twice, once for each URL.
     */
    override fun sendKey(key: Int) {
        getExecutor().execute(Runnable {
            val host: java.net.InetAddress? = getAddress()
            if (host == null) return@Runnable
            val target: String? = host.getHostAddress()
            if (target == null) return@Runnable
            val httpClient: HttpClient = HttpClient.instance
            val primaryUrl: String = java.lang.String.format(primaryUrlFormat, target, keyToCommand(key))
            val initialResponse: Response? = httpClient.getResponse(primaryUrl)
            if (initialResponse != null) return@Runnable
            val fallbackUrl: String = java.lang.String.format(fallbackUrlFormat, target, keyToCommand(key))
            HttpClient.instance.getResponse(fallbackUrl)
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
        val httpClient: HttpClient = HttpClient.instance
        // The empty command yields a URL ending in /..controller, which serves only as a probe.
        val requestUrl: String = java.lang.String.format(primaryUrlFormat, host.getHostAddress(), "")
        var response: Response? = httpClient.getResponse(requestUrl)
        if (response == null) {
            val fallbackUrl: String = java.lang.String.format(fallbackUrlFormat, host.getHostAddress(), "")
            response = HttpClient.instance.getResponse(fallbackUrl)
        }
        // If both ports return no response, or the server header is absent, the result is false.
        // Otherwise the result is a substring test on the header's value.
        val headers: Headers? = if (response == null) null else response.headers()
        val serverHeader: String? = if (headers == null) null else headers.get("server")
        if (serverHeader == null) return false
        return serverHeader.contains("WebServer/1.1")
    }

    /**
     * The table matches the one in HisenWsControl. Unknown codes give the empty string, which
     * supportsKey reports as unsupported.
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
