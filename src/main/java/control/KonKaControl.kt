/*
 * Holds one KonKaConnection to a TV and sends keys, mouse clicks and pointer moves through it.
 * connect opens a new connection under the state lock, stores it, marks the control connected and
 * starts a ping loop on the shared pool; disconnect stops that loop and closes the connection.
 * Each send reads the connection field once and returns if it is null. Otherwise it queues the
 * work on the command executor, where it runs under the same lock the ping loop takes, so pings
 * and sends do not run at once.
 */
package control

import app.common.AppExecutors
import konka.KonKaConnection

class KonKaControl : BaseControlImpl() {

    /**
     * Null until connect succeeds, and null again after disconnect. Both writes happen under the
     * state lock.
     */
    var connection: KonKaConnection? = null
    var running: Boolean = true

    override fun getProtocolName(): String = "KonKaControlImpl"

    override fun disconnect() {
        // Ends the keep-alive loop. Close and clear happen in one locked block, so connect() never
        // interleaves with a half-finished disconnect.
        running = false
        synchronized(getStateLock()) {
            if (connection != null) {
                connection!!.close()
            }
            connection = null
        }
    }

    fun startKeepAlive() {
        // The endless loop runs on the shared pool, not on the one-thread command executor the
        // keys queue on.
        AppExecutors.executor().execute(Runnable {
            // Pings every 4 s while running; disconnect, or an interrupt during the sleep, sets
            // running to false and ends the loop.
            while (running) {
                synchronized(getLock()) {
                    val conn: KonKaConnection? = connection
                    if (conn != null) {
                        conn.keepAlive()
                    }
                }
                try {
                    java.lang.Thread.sleep(4000)
                } catch (e: InterruptedException) {
                    running = false
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The device decides what is supported: a non-empty byte array from queryKey means supported.
     * With no connection, every key is reported as unsupported.
     */
    override fun supportsKey(key: Int): Boolean {
        val conn: KonKaConnection? = connection
        if (conn != null) {
            val bytes: ByteArray? = conn.queryKey(key)
            return bytes != null && !bytes.isEmpty()
        }
        return false
    }

    override fun sendKey(key: Int) {
        val conn: KonKaConnection? = connection
        if (conn == null) {
            return
        }
        // The runnable uses the connection captured above. A disconnect that clears the field
        // after this point does not stop the queued send from reaching that object.
        getExecutor().execute(Runnable {
            synchronized(getLock()) {
                conn.sendKey(key)
            }
        })
    }

    override fun sendKeyEvent(keyCode: Int, action: Int) {
        sendKey(keyCode)
    }

    override fun sendCommandKey(key: Int) {
        val conn: KonKaConnection? = connection
        if (conn == null) {
            return
        }
        getExecutor().execute(Runnable {
            synchronized(getLock()) {
                conn.sendMouse(11, 100f, 100f)
            }
        })
    }

    override fun sendTouch(startX: Float, startY: Float, endX: Int, endY: Int) {
        val conn: KonKaConnection? = connection
        if (conn == null) {
            return
        }
        getExecutor().execute(Runnable {
            synchronized(getLock()) {
                // The deltas are negated before sending, so startX 5 and startY -2 become -5 and
                // 2.
                conn.sendMouse(1, -startX, -startY)
            }
        })
    }

    override suspend fun connect(): Boolean {
        val host: java.net.InetAddress? = getAddress()
        if (host == null) return false
        synchronized(getStateLock()) {
            val candidate: KonKaConnection = KonKaConnection()
            // If connectTo fails, the method returns false and leaves the field and the connected
            // flag unchanged.
            if (candidate.connectTo(host.getHostAddress())) {
                connection = candidate
                setConnected(true)
                startKeepAlive()
                return true
            }
        }
        return false
    }
}
