package session

/**
 * The second channel RemoteControlClient tries before its TCP 13510 packets. Its wire format is
 * not in the project, so it never reports a connection: the client's TCP packets carry every key,
 * and touches and back presses go through the own UDP protocol instead.
 */
class RemoteSession {
    var host: String? = null
        private set

    fun connect(host: String?) {
        this.host = host
    }

    fun isConnected(): Boolean = false

    fun sendKey(code: Int, action: Int): Boolean = false

    fun sendTouch(x: Int, y: Int) {}

    fun pressBack() {}

    fun requestScreenshot() {}

    fun release() {
        host = null
    }
}
