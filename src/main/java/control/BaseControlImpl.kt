/*
 * Base type for every remote-control protocol. Subclasses implement connect, disconnect and the
 * key and touch senders, and share a command executor from AppExecutors plus two locks: stateLock
 * for connecting and disconnecting, lock for sends. address must be set before connect is called.
 */
package control

import app.common.AppExecutors
import java.net.InetAddress
import java.util.concurrent.Executor

abstract class BaseControlImpl {
    @JvmField protected val executor: Executor = AppExecutors.commandExecutor()
    @JvmField var address: InetAddress? = null
    @JvmField var connected = false
    @JvmField protected val stateLock = Any()
    @JvmField protected val lock = Any()
    // The brand classes reach these fields through their Java-style accessors.
    fun getExecutor(): Executor = executor
    fun getAddress(): InetAddress? = address
    fun setConnected(value: Boolean) { connected = value }
    fun getStateLock(): Any = stateLock
    fun getLock(): Any = lock
    abstract fun disconnect()
    open fun getProtocolName(): String {
        return javaClass.simpleName
    }

    abstract fun sendKey(key: Int)
    abstract fun sendKeyEvent(keyCode: Int, action: Int)

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun sendCommand(sscb: ControlCommand) {

    }

    abstract fun sendCommandKey(key: Int)
    abstract fun sendTouch(x: Float, y: Float, action: Int, pointerId: Int);
    open fun matchesAddress(ip: String): Boolean {
        // A null address gives a null host, which never equals ip, so the result is false.
        return ip == address?.hostAddress
    }

    abstract suspend fun connect(): Boolean
    abstract fun supportsKey(key: Int): Boolean
}
