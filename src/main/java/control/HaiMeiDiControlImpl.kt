/*
 * Sends keys as HTTP GET requests to port 8899 on the device, filling urlFormat with the host and
 * the key code. connect sends key 0 and succeeds only if the response contains "key". No
 * connection is held, so disconnect, command keys and touches do nothing.
 */
package control

import http.HttpClient

class HaiMeiDiControlImpl : BaseControlImpl() {
    private val urlFormat = "http://%s:8899/send?key=%s"
    /**
     * Does nothing when address is null; key 4 fills the query as key=4.
     */
    private fun sendKeyRequest(key: Int) {
        val hostAddress = address?.hostAddress
        if (hostAddress != null) {
            var format = String.format(urlFormat, hostAddress, key)
            HttpClient.instance.get(format)
        }
    }

    override fun disconnect() {

    }

    override fun sendKey(key: Int) {
        executor.execute {
            sendKeyRequest(key)
        }
    }

    override fun sendKeyEvent(keyCode: Int, action: Int) {
        // The action is dropped, so every key event, whatever its action, sends one request.
        sendKey(keyCode)
    }

    override fun sendCommandKey(key: Int) {

    }

    override fun sendTouch(x: Float, y: Float, action: Int, pointerId: Int) {

    }

    override fun supportsKey(key: Int): Boolean {
        return true
    }

    override suspend fun connect(): Boolean {
        val hostAddress = address?.hostAddress
        if (hostAddress != null) {
            var format = String.format(urlFormat, hostAddress, 0)
            // Runs on the caller's thread; a null response or one without "key" gives false.
            val response = HttpClient.instance.get(format)
            if (response?.contains("key") == true) {
                return true
            }
        }
        return false
    }

    override fun getProtocolName(): String {
        return "HaiMeiDiControlImpl"
    }
}
