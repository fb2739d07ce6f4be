/*
 * Scans host numbers 1 to 254 around the given subnet for TCP listeners, driving every connection
 * attempt through one non-blocking selector. startScan opens the selector, starts a connect on the
 * first port for each host, then loops on select until the scope is cancelled or no keys remain. A
 * completed connection is turned into a Device, and a supported device is reported only if its
 * control class can connect to it. A refused host moves on to the next port in ports. Keys idle
 * longer than the timeout are closed.
 */
package app.callback

import android.os.SystemClock
import android.util.Log
import app.common.NetworkUtils
import control.BaseControlImpl
import control.DefaultControlImpl
import device.Device
import device.DeviceFactory
import device.DeviceIdResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.ConnectException
import java.net.InetSocketAddress
import java.nio.channels.SelectableChannel
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel

class TcpScanner(val subnet: Int, val ports: IntArray) {
    /**
     * Travels with each registered key. nextPortIndex is the index into ports that this attempt
     * uses. time is taken when the attachment is created, so a retry on the next port starts its
     * own timeout.
     */
    data class Attachment(val address: InetSocketAddress, val nextPortIndex: Int, val time: Long = SystemClock.uptimeMillis())

    /**
     * Serves both as the select wait and as the age limit per key. For example, a key created at
     * 1000 and still silent at an idle select at 1500 is closed, because 500 > 400.
     */
    val timeoutMillis = 400L
    /**
     * Stays null until startScan opens it. While it is null, connect does nothing.
     */
    var selector: Selector? = null
    /**
     * Shuts down input, then output, then closes the socket and the channel. Each step has its own
     * try, so a failure in one step does not skip the rest. A channel that is not a SocketChannel
     * only gets closed.
     */
    fun closeChannel(channel: SelectableChannel) {
        if (channel is SocketChannel) {
            val socket = channel.socket()
            try {
                if (!socket.isInputShutdown) {
                    socket.shutdownInput()
                }
            } catch (e: IOException) {
                // ignored expected
            }

            try {
                if (!socket.isOutputShutdown) {
                    socket.shutdownOutput()
                }
            } catch (e: IOException) {
                // ignored expected
            }
            try {
                socket.close()
            } catch (e: IOException) {
                // ignored expected
            }
        }
        try {
            channel.close()
        } catch (e: IOException) {
            // ignored expected
        }
    }

    /**
     * If opening, configuring, connecting or registering throws, the channel is closed before the
     * exception is rethrown. During the first loop in startScan this exception is not caught per
     * host, so it ends the scan through the outer catch. Retries on later ports swallow it
     * instead.
     */
    fun connect(address: InetSocketAddress, portIndex: Int) {
        selector?.let {
            SocketChannel.open().apply {
                try {
                    configureBlocking(false)
                    connect(address)
                    // A non-blocking connect usually returns before it completes. OP_CONNECT fires
                    // when it finishes or fails, and finishConnect then tells which.
                    register(it, SelectionKey.OP_CONNECT, Attachment(address, portIndex))
                } catch (e: Exception) {
                    closeChannel(this)
                    throw e
                }
            }
        }
    }

    /**
     * An invalid key has already been cancelled, so closing it again is skipped. Detaching the
     * attachment keeps the expiry pass from reading it.
     */
    fun closeKey(connectKey: SelectionKey) {
        if (!connectKey.isValid) {
            return
        }
        val channel = connectKey.channel()
        closeChannel(channel)
        connectKey.attach(null)
        connectKey.cancel()
    }

    suspend fun startScan(scope: CoroutineScope, callback: (Device) -> Unit) {
        try {
            selector = Selector.open()
        } catch (e: IOException) {
            Log.d("TcpScanner", "Selector.open() error ${e.message}")
        }

        selector?.let {
            try {
                for (i in 1..254) {
                    // Skips the host number that equals the top eight bits of subnet.
                    if (i == subnet ushr 24) {
                        continue
                    }
                    // Every host starts at port index 0. Later ports are tried only after a
                    // refusal.
                    val port = ports[0]
                    val address = NetworkUtils.intToInetAddress(NetworkUtils.withAlpha(subnet, i))
                    val socketAddress = InetSocketAddress(address, port)
                    Log.d("TcpScanner", "ip ${address.hostAddress} $i  ")
                    connect(socketAddress, 0)
                }

                // Cancelled keys leave keys() only after a later select, so the loop runs once
                // more after the last key closes.
                while (scope.isActive && it.keys().size > 0) {
                    val selectNow = it.select(timeoutMillis)
                    if (selectNow > 0) {
                        val iterator = it.selectedKeys().iterator()
                        while (iterator.hasNext()) {
                            val connectKey = iterator.next()
                            try {
                                if (connectKey.isValid && connectKey.isConnectable) {
                                    val attachment = connectKey.attachment()
                                    try {
                                        val socketChannel = connectKey.channel() as SocketChannel
                                        // A refused connection throws ConnectException here, which
                                        // the catch below handles.
                                        socketChannel.finishConnect()
                                        if (attachment is Attachment) {
                                            Log.d("baok", "TcpScanner ${attachment.address}")
                                            val device = DeviceFactory.fromAddress(attachment.address)
                                            // Stays false unless the probe connects. A reachable
                                            // device whose type is unsupported, or that has only
                                            // the default control class, is therefore never
                                            // reported.
                                            var connect = false
                                            device?.takeIf { found ->
                                                found.isSupported
                                            }?.let { found ->
                                                    DeviceIdResolver.getImpl(found.type).takeIf { impl ->
                                                        impl != DefaultControlImpl::class.java
                                                    }?.let { protocolImpl ->
                                                        // a failed probe only means the device is not reported
                                                        try {
                                                            val baseControlImpl =
                                                                protocolImpl.newInstance() as BaseControlImpl
                                                            baseControlImpl.address = found.address
                                                            connect = baseControlImpl.connect()
                                                            baseControlImpl.disconnect()
                                                            Log.d("baok", "tcp scanner protocolImpl ${baseControlImpl.getProtocolName()}  $connect")
                                                        } catch (e: Exception) {
                                                        }
                                                    }
                                                }
                                            if (connect && device != null) {
                                                // The callback runs on the main dispatcher. The
                                                // select loop is suspended until it returns.
                                                withContext(Dispatchers.Main) {
                                                    callback(device)
                                                }
                                            }
                                        }
                                        // The channel is closed even after a success, because the
                                        // scan only tests that the host can be reached.
                                        closeKey(connectKey)
                                    } catch (e: ConnectException) {
                                        // Only a refusal moves on to the next port. With three
                                        // ports, a refusal at index 0 retries on ports[1] with
                                        // index 1. A refusal at index 2 gives 3, which is not < 3,
                                        // so the host is dropped. A timeout or any other error
                                        // gives no retry.
                                        if (attachment is Attachment && "${e.message}".contains("Connection refused")) {
                                            val newPortIndex = attachment.nextPortIndex + 1
                                            if (newPortIndex < ports.size) {
                                                try {
                                                    connect(InetSocketAddress(attachment.address.address, ports[newPortIndex]), newPortIndex)
                                                } catch (e: Exception) {

                                                }
                                            }
                                        }
                                        closeKey(connectKey)
                                    } catch (e: Exception) {
                                        closeKey(connectKey)
                                    }
                                }
                            } finally {
                                // Without this removal the key would stay in the selected set and
                                // be handled again after the next select.
                                iterator.remove()
                            }
                        }
                    } else {
                        // Expiry runs only when select returns zero keys. While other keys keep
                        // firing, old keys wait longer than timeoutMillis.
                        val nowTime = SystemClock.uptimeMillis()
                        for (register in it.keys()) {
                            val attachment = register.attachment()
                            if (attachment is Attachment) {
                                if (nowTime - attachment.time > timeoutMillis) {
                                    closeKey(register)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.message?.let { it1 -> Log.d("TcpScanner", it1) }
            } finally {
                // Closes any keys still pending and then the selector, whether the loop ended by
                // cancellation, by running out of keys or by an exception.
                if (it.isOpen) {
                    for (register in it.keys()) {
                        closeKey(register)
                    }
                    try {
                        it.close()
                    } catch (e: Exception) {
                        e.message?.let { it1 -> Log.d("TcpScanner", it1) }
                    }
                }
                Log.d("TcpScanner", "over")
            }
        }
    }
}
