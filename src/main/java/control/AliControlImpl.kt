/*
 * Drives a TV through RemoteControlClient. connect() builds a client for the address under
 * stateLock and waits for a session. On success it stores the client, copies the session state
 * into connected and starts a heartbeat. Key, touch and command calls are each queued on the
 * inherited executor and run under lock, and do nothing while client is null. The heartbeat
 * requests a screenshot every four seconds under the same lock until running turns false, which
 * disconnect sets before dropping the client under stateLock.
 */
package control

import app.common.AppExecutors
import app.remote.RemoteControlClient

class AliControlImpl : BaseControlImpl() {
    private var client: RemoteControlClient? = null
    /**
     * Starts true and is only ever set false here; the heartbeat loop exits once it is false.
     */
    private var running = true
    override fun disconnect() {
        // Cleared before taking stateLock so the heartbeat stops after its current sleep even if
        // the lock is busy.
        running = false
        synchronized(stateLock) {
            client?.disconnect()
            client = null
        }
    }

    /**
     * Nothing is sent here; the command is stored on the client as its screenshot callback.
     */
    override fun sendCommand(sscb: ControlCommand) {
        executor.execute {
            synchronized(lock) {
                client?.setScreenshotCallback(sscb)
            }
        }
    }


    /**
     * The key goes out with a fixed action value of 3 rather than one chosen by the caller.
     */
    override fun sendKey(key: Int) {
        executor.execute {
            synchronized(lock) {
                client?.sendKeyEvent(key, 3)
            }
        }
    }

    override fun sendKeyEvent(keyCode: Int, action: Int) {
        executor.execute {
            synchronized(lock) {
                client?.sendKeyEvent(keyCode, action)
            }
        }
    }

    /**
     * The key argument is not passed on; every call becomes pressBack on the client.
     */
    override fun sendCommandKey(key: Int) {
        executor.execute {
            synchronized(lock) {
                client?.pressBack()
            }
        }
    }

    /**
     * Only x and y reach the client; action and pointerId are not used.
     */
    override fun sendTouch(x: Float, y: Float, action: Int, pointerId: Int) {
        executor.execute {
            synchronized(lock) {
                client?.sendTouch(x, y)
            }
        }
    }

    /**
     * Returns false when address is null or the session wait fails; a connection that fails the
     * wait is not kept.
     */
    override suspend fun connect(): Boolean {
        (address)?.apply {

            synchronized(stateLock) {
                val connection = RemoteControlClient()
                connection.connectToHost(hostAddress)
                if (connection.waitForSession()) {
                    client = connection
                    // connected mirrors isSessionActive, so it can be false even though connect
                    // returns true.
                    connected = connection.isSessionActive
                    startHeartbeat()
                    return true
                }
            }
        }
        return false
    }

    private fun startHeartbeat() {
        // The endless loop runs on the shared pool, not on the one-thread command executor the
        // keys queue on.
        AppExecutors.executor().execute { heartbeatLoop() }
    }

    /**
     * Sleeps outside the lock so queued key and touch calls can take lock between requests; an
     * interrupt ends the loop by clearing running.
     */
    private fun heartbeatLoop() {
        while (running) {
            synchronized(lock) {
                client?.sendScreenshotRequest()
            }
            try {
                Thread.sleep(4000)
            } catch (e: InterruptedException) {
                running = false
                e.printStackTrace()
            }
        }
    }

    override fun supportsKey(key: Int): Boolean {
        return true
    }

    override fun getProtocolName(): String {
        return "ALiControlImpl"
    }
}
