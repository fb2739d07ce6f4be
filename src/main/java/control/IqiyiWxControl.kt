/*
 * Sends remote operations to a TV as JSONP-style HTTP GETs on port 8080, naming the operation in
 * the op parameter. sendKey maps Android key codes to operation words and sends the request on the
 * executor without reading the reply. connect sends an empty operation and strips the wkremote
 * callback wrapper from the reply. It accepts the device only when the JSON status is the string
 * 0.
 */
package control

import android.text.TextUtils
import http.HttpClient
import org.json.JSONException
import org.json.JSONObject

class IqiyiWxControl : BaseControlImpl() {

    /**
     * Takes three arguments in order: the host, the operation word and the current time in
     * milliseconds, so requests made in different milliseconds have different URLs.
     */
    val opUrlFormat: String = "http://%s:8080/control_op?callback=wkremote&op=%s&_=%s"

    override fun getProtocolName(): String = "IqiyiWxControlImpl"

    override fun disconnect() {
    }

    override fun sendCommandKey(key: Int) {
    }

    override fun supportsKey(key: Int): Boolean {
        return !TextUtils.isEmpty(keyToCommand(key))
    }

    override fun sendKey(key: Int) {
        getExecutor().execute(Runnable {
            val host: java.net.InetAddress? = getAddress()
            val target: String = host?.getHostAddress().toString()
            val requestUrl: String = java.lang.String.format(opUrlFormat, target, keyToCommand(key), java.lang.System.currentTimeMillis())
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
        val target: String = host?.getHostAddress().toString()
        val requestUrl: String = java.lang.String.format(opUrlFormat, target, "", java.lang.System.currentTimeMillis())
        val body: String? = HttpClient.instance.getBody(requestUrl)
        if (body == null) return false
        if (TextUtils.isEmpty(body)) return false
        // Strip the JSONP callback wrapper around the JSON payload
        val raw: String = body.replace("wkremote", "")
        // Index 1 skips the opening parenthesis left after the callback name is removed. For
        // example, wkremote({"status":"0"}) becomes ({"status":"0"}), and the text up to the last
        // ) is {"status":"0"}.
        val prefixIndex: Int = 1
        val endIndex: Int = raw.lastIndexOf(")")
        // A body with no closing parenthesis gives -1 here and returns false. A body of just ()
        // passes this check, but its empty payload fails to parse and is caught below.
        if (endIndex < prefixIndex) return false
        val payload: String = raw.substring(prefixIndex, endIndex)
        try {
            val result: JSONObject = JSONObject(payload)
            val status: String = result.getString("status")
            // Any status other than 0 counts as failure. A missing status makes getString throw,
            // which is caught as a failure.
            return !TextUtils.isEmpty(status) && "0" == status
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * There is no case for 0xa4, so mute is unsupported here, unlike the two Hisense tables.
     */
    fun keyToCommand(key: Int): String {
        when (key) {
            0x03 -> return "home"
            0x04 -> return "back"
            0x07 -> return "0"
            0x08 -> return "1"
            0x09 -> return "2"
            0x0a -> return "3"
            0x0b -> return "4"
            0x0c -> return "5"
            0x0d -> return "6"
            0x0e -> return "7"
            0x0f -> return "8"
            0x10 -> return "9"
            0x52 -> return "menu"
            0x13 -> return "up"
            0x14 -> return "down"
            0x15 -> return "left"
            0x16 -> return "right"
            0x17 -> return "ok"
            0x18 -> return "addVolume"
            0x19 -> return "decVolume"
            0x1a -> return "power"
            else -> return ""
        }
    }
}
