/*
 * Runs the client side of a UDP command protocol with remote devices: one shared DatagramSocket
 * sends commands, and a background listener thread receives replies. Outgoing requests are built
 * from UdpMessage, addressed to the selected device or to a broadcast address, and sent on
 * coroutines; discovery also sends SSDP-style M-SEARCH packets. The listener parses each datagram
 * on its own thread and forwards results as Messages to a Handler, which feeds the discovery
 * callback, the event bus and the LiveData fields. openSocket must succeed before send is called,
 * which the lazily built companion instance arranges.
 */
package app.callback

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.common.AppUtils
import app.common.Logger
import app.common.NetworkUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.datastore.getApp
import com.pelnenia.remotecontrol.client.R
import device.Device
import device.DeviceIdResolver
import device.DeviceManager
import device.DeviceParser
import common.AppInfo
import common.DeviceNameResolver
import common.HeartBeatInfo
import common.PointerEncoder
import common.UdpMessage
import events.CleanCacheProgressEvent
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.BufferUnderflowException
import java.nio.charset.Charset
import org.json.JSONObject
import event.DeviceEvent
import event.bus.Event

/**
 * The companion's instance is the usual entry point; building one directly without calling
 * openSocket leaves no socket and no listener.
 */
class UdpManager {

    /**
     * Cached version sent as param1; 0 means not yet read (see getVersionCode).
     */
    private var versionCode = 0
    /**
     * Shared by send, sendSsdpSearch and the UdpListener thread; set by openSocket and never
     * replaced while non-null.
     */
    private var socket: DatagramSocket? = null


    /**
     * Receives clean-cache progress events for commands 2130 to 2135, set from the handler.
     */
    val cleanCacheLiveData = MutableLiveData<CleanCacheProgressEvent>()
    /**
     * Replaced on each findDevices call that finds a broadcast address, so only one callback gets
     * discovery results at a time.
     */
    private var discoverListener: ResultCallback? = null

    /**
     * Handler(Callback) binds to the Looper of the constructing thread, which for the companion
     * instance is whichever thread first reads instance; the LiveData value setter needs the main
     * thread, so that first read should happen there. Messages come from the UdpListener thread
     * via sendMessage.
     */
    private val handler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {

            Log.d("UdpManager", "mHandler handleUdpMsg: $msg")

            // Returns true for codes it accepts, even those with no action, and false for any
            // other so the message counts as unhandled.
            when (msg.what) {
                // 2144 comes from handleDiscoveryReply and 2080 from a protocol reply; both reach
                // only the listener, not the event bus.
                2080, 2144 -> {

                    val device = msg.obj as Device?
                    if (device != null && discoverListener != null) {
                        discoverListener!!.onResult(device)
                    }
                }
                // 2098 devices go to the event bus as well, even if no discovery listener is set.
                2098 ->{
                    val device = msg.obj as Device?
                    if (device != null) {
                        Event.getInstance().post(DeviceEvent(device))
                        if (discoverListener != null) {
                            discoverListener!!.onResult(device)
                        }
                    }
                }

                // msg.obj is a CleanCacheProgressEvent built by handleUdpMessage; an obj of any
                // other type is ignored.
                2130, 2131, 2132 -> {
                    if (msg.obj != null) {
                        if (msg.obj is CleanCacheProgressEvent) {
                            cleanCacheLiveData.value = msg.obj as CleanCacheProgressEvent
                        }
                    }
                    return true
                }

                2134, 2135 ->{
                    if (msg.obj != null) {
                        if (msg.obj is CleanCacheProgressEvent) {
                            cleanCacheLiveData.value = msg.obj as CleanCacheProgressEvent
                        }
                    }
                    return true
                }
                // Codes the listener forwards that need no action here; returning true marks them
                // handled.
                2087, 2096, 2105, 2146, 2161,
                2099, 2100, 2101, 2102, 2136 ->
                    return true
                // Reads heartBeatLiveData, which is declared below handler; this works because the
                // callback runs only after construction has finished.
                2103 -> if (msg.obj != null && msg.obj is HeartBeatInfo) {
                    heartBeatLiveData.value = msg.obj as HeartBeatInfo
                }
                else -> return false
            }

            return true
        }
    })
    val heartBeatLiveData = MutableLiveData<HeartBeatInfo>()
    /**
     * Datagrams longer than this are cut to 1024 bytes by receive, since the excess of a UDP
     * packet is discarded.
     */
    private val bufferSize = 1024
    val nameLiveData = MutableLiveData<String>()

    val aliveLiveData = MutableLiveData<Boolean>()

    /**
     * Sends command 2086 to the selected device with the version as param1 and a UTF-8 JSON
     * payload of app name, channel and platform; does nothing when no device is selected.
     */
    fun sendAppInfo() {
        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device != null) {
            val request = UdpMessage.obtain(device.address, udpPort)
            request.cmd = 2086
            request.param1 = getVersionCode(getApp())
            // If building the JSON throws, the request still goes out, just without a payload.
            try {
                val jsonObject = JSONObject()
                jsonObject.put("name", getApp().getString(R.string.app_name))
                jsonObject.put("channel", "channel")
                jsonObject.put("dev", "android")
                val jsonStr = jsonObject.toString()
                request.payload = jsonStr.toByteArray(charset("UTF-8"))
            } catch (ignored: Exception) {
            }

            send(request)
        }
    }

    /**
     * Reads the version once and caches it, raising any value below 110 to 110: a read of 95
     * caches and returns 110, while a read of 120 returns 120. If the read throws, versionCode
     * stays 0 and the next call tries again.
     */
    private fun getVersionCode(context: Context): Int {
        if (versionCode == 0) {
            try {
                versionCode = AppUtils.getVersionCode(context)
                if (versionCode < 110) {
                    versionCode = 110
                }
            } catch (ignored: Exception) {
            }

        }
        return versionCode
    }

    /**
     * Idempotent while a socket exists. If both the fixed and the random port fail, socket stays
     * null, no listener starts, and a later call retries. Returns this so instance can chain it.
     */
    fun openSocket(): UdpManager {
        if (socket == null) {
            try {
                // fixed local port; falls back to a random one below
                socket = DatagramSocket(12820)
            } catch (e: SocketException) {
                android.util.Log.e("UdpManager", "create udp socket failed" + e.message)
            }

            if (socket == null) {
                try {
                    socket = DatagramSocket()
                } catch (e: SocketException) {
                    android.util.Log.e("UdpManager", "create udp socket failed at random port" + e.message)
                }

            }
            // Starts one listener per socket created here, since this block runs only when socket
            // was null.
            if (socket != null) {
                android.util.Log.d("UdpManager", "start UdpListener")
                UdpListener().start()
            }

        }
        return this
    }

    /**
     * Precondition: openSocket has produced a socket, since the send dereferences it with !!.
     * Errors during the send are swallowed, so a failed send is not reported.
     */
    fun send(msg: UdpMessage) {
        if (msg.address == null)
            return
        // coroutineScope builds a new scope on every read, so each send is an independent
        // coroutine with no ordering between sends.
        coroutineScope.launch {
            // Serialization runs on Dispatchers.Default; only the blocking socket send moves to
            // IO.
            val bytes = msg.toByteArray()
            val packet = DatagramPacket(bytes, bytes.size,
                    msg.address, msg.port)
            withContext(Dispatchers.IO) {
                try {
                    socket!!.send(packet)
                } catch (ignored: Exception) {
                }
            }
            Log.d("UdpManager", "send message $msg ${Thread.currentThread().name} ")
            // msg is recycled asynchronously after the send attempt, so callers must not reuse it
            // after calling send.
            msg.recycle()
        }
    }

    /**
     * Sends command 2073 three times, at 0, 500 and 1000 ms. Each round goes to udpPort with the
     * app version and to oldUdpPort with param1 414, six datagrams in total.
     */
    fun sendDiscoveryBroadcast(broadcastAddress: InetAddress?,context: Context) {
        Log.d("UdpManager", "UdpManager broadcastAddress : $broadcastAddress")
        val version = getVersionCode(context)
        val request = UdpMessage.obtain(broadcastAddress, udpPort)
        request.cmd = 2073
        request.param1 = version
        send(request)

        // listeners on the old port get a fixed version code
        val request2 = UdpMessage.obtain(broadcastAddress, oldUdpPort)
        request2.cmd = 2073
        request2.param1 = 414
        send(request2)

        // The delayed rounds run on the handler's Looper and build fresh messages, because the
        // earlier ones may already have been recycled by send.
        handler.postDelayed({
            val request = UdpMessage.obtain(broadcastAddress, udpPort)
            request.cmd = 2073
            request.param1 = version
            send(request)

            val request2 = UdpMessage.obtain(broadcastAddress, oldUdpPort)
            request2.cmd = 2073
            request2.param1 = 414
            send(request2)
        }, 500)
        handler.postDelayed({
            val request = UdpMessage.obtain(broadcastAddress, udpPort)
            request.cmd = 2073
            request.param1 = version
            send(request)

            val request2 = UdpMessage.obtain(broadcastAddress, oldUdpPort)
            request2.cmd = 2073
            request2.param1 = 414
            send(request2)
        }, 1000)
    }

    /**
     * A single unicast 2073 to udpPort only, with no repeat and no old-port copy.
     */
    fun sendVersionTo(address: InetAddress?,context: Context) {
        val version = getVersionCode(context)
        val request = UdpMessage.obtain(address, udpPort)
        request.cmd = 2073
        request.param1 = version
        send(request)
    }

    /**
     * Works out a broadcast address, sends both discovery probes, then records the callback;
     * replies reach it through the handler as codes 2080, 2098 and 2144.
     */
    fun findDevices(context: Context, discoverDeviceListener: ResultCallback) {
        android.util.Log.d("UdpManager", "UdpManager findDevices")
        val address = NetworkUtils.getWifiIpAddress(context)
        var broadcastAddress: InetAddress? = null
        // With no Wi-Fi address, falls back to the limited broadcast address: each byte -1 is 255
        // unsigned, giving 255.255.255.255.
        if (address == null) {
            try {
                broadcastAddress = InetAddress.getByAddress(byteArrayOf(-0x1, -0x1, -0x1, -0x1))
            } catch (e: UnknownHostException) {
                android.util.Log.e("UdpManager", "error getting broadcastAddress" + e.message)
            }

        } else {
            broadcastAddress = NetworkUtils.getBroadcastAddress(address)
        }
        // If no broadcast address could be made, nothing is sent and the previous callback stays
        // in place.
        if (broadcastAddress != null) {
            sendDiscoveryBroadcast(broadcastAddress,context)
            sendSsdpSearch(broadcastAddress)
            this.discoverListener = discoverDeviceListener
        }
    }

    /**
     * Sends one SSDP-style M-SEARCH datagram three times to port 8008 of the broadcast address.
     * Replies come back from a port other than the protocol ports and are handled by
     * handleDiscoveryReply.
     */
    fun sendSsdpSearch(broadcastAddress: InetAddress) {
        val payload = "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: 255.255.255.255:1900\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "WuKong\r\n" +
                "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n" +
                "Server: letv_android\r\n" +
                "\r\n"

        // Kotlin's toByteArray encodes as UTF-8 by default.
        val bytes = payload.toByteArray()
        val searchPacket = DatagramPacket(bytes, bytes.size, broadcastAddress, 8008)


        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // An exception on any send ends the loop, so the remaining copies are skipped;
                    // a null socket sends nothing.
                    for (i in 0..2) {
                        socket?.send(searchPacket)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

/**
 * Each read returns a new scope with its own SupervisorJob, so a failing launch cancels nothing
 * else, and there is no shared job through which pending sends could be cancelled.
 */
val coroutineScope: CoroutineScope
        get() {

        return CoroutineScope(
            SupervisorJob()
                    + Dispatchers.Default
                    + CoroutineName("UdpManager")
        )
    }

    /**
     * Clean-cache request 2081 with the level in param1 and param2 set to 0; progress replies
     * arrive as 2130 to 2135.
     */
    fun sendCleanCache(level: Int) {
        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device != null) {
            val request = UdpMessage.obtain(device.address, udpPort)
            request.cmd = 2081
            request.param1 = level
            request.param2 = 0
            send(request)
        }
    }

    /**
     * Same as sendCleanCache, but with the caller's flag in param2.
     */
    fun sendCleanCacheWithFlag(level: Int, flag: Int) {
        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device != null) {
            val request = UdpMessage.obtain(device.address, udpPort)
            request.cmd = 2081
            request.param1 = level
            request.param2 = flag
            send(request)
        }
    }

    /**
     * Command 2089 to the selected device, with no parameters or payload.
     */
    fun sendSimpleCommand() {
        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device != null) {
            val request = UdpMessage.obtain(device.address, udpPort)
            request.cmd = 2089
            send(request)
        }
    }


    /**
     * Coordinates travel as raw IEEE 754 bits in the int params: x = 1.0f is sent as 0x3F800000,
     * and the receiver must use Float.intBitsToFloat to recover it. The action is encoded into the
     * payload.
     */
    fun sendPointerEvent(x: Float, y: Float, action: Int) {
        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device != null) {
            val request = UdpMessage.obtain(device.address, udpPort)
            request.cmd = 2088
            request.param1 = java.lang.Float.floatToIntBits(x)
            request.param2 = java.lang.Float.floatToIntBits(y)
            request.payload = PointerEncoder.encode(action)
            send(request)
        }
    }

    /**
     * Blocks on socket.receive in a loop on its own thread and routes each datagram by source
     * port; results leave this thread only through handler messages.
     */
    private inner class UdpListener : Thread() {
        private var receiveBuffer = ByteArray(bufferSize)
        private var running = true

        override fun run() {
            // One packet and one buffer are reused for every receive, so each datagram is handled
            // on this thread before the next receive overwrites it.
            val packet = DatagramPacket(receiveBuffer, receiveBuffer.size)
            while (running) {
                try {
                    // receive shrinks packet.length to the size of the last datagram, so it is
                    // reset to the full buffer each time; without this reset, a short packet would
                    // truncate later, longer ones.
                    packet.length = receiveBuffer.size
                    socket!!.receive(packet)
                } catch (e: Exception) {
                    android.util.Log.e("UdpManager", "error when receive udp packets " + e.message)
                    // Nothing new arrived: stop once the socket is closed, else wait for the next.
                    if (socket?.isClosed != false) running = false
                    continue
                }

                val received = packet.data

                // Packets from either protocol port are parsed as UdpMessage; any other source
                // port is treated as a discovery reply.
                if (packet.port == udpPort || packet.port == oldUdpPort) {
                    val message = UdpMessage.parse(packet.address, packet.port, received)
                    if (message != null) {
                        handleUdpMessage(message)
                    }
                } else {
                    handleDiscoveryReply(packet)
                }
            }
        }

        /**
         * Only replies containing FRIENDNAME, Location and uuid are accepted. The device is built
         * from the sender's address plus the resolver's port, not the port the reply came from.
         */
        private fun handleDiscoveryReply(packet: DatagramPacket) {
            val port = packet.port

            val data = packet.data
            // Decodes only the received length, as UTF-8 (Kotlin's default), so bytes beyond it
            // are ignored.
            val text = String(data, 0, packet.length)
            var resolver: DeviceIdResolver? = null
            if (text.contains("FRIENDNAME") && text.contains("Location") && text.contains("uuid")) {
                resolver = DeviceIdResolver.P_LESHI
            }

            if (resolver != null) {

                val socketAddress = InetSocketAddress(packet.address,resolver.port)
                val device = DeviceParser.deviceFromAddress(socketAddress)
                if (device != null) {
                    device.idResolver = resolver
                    // An empty resolved name keeps whatever name DeviceParser gave.
                    val name = DeviceNameResolver.resolve(resolver.id)
                    if (!TextUtils.isEmpty(name)) {
                        device.name = name
                    }
                    val message = Message.obtain(handler, 2144)
                    message.obj = device
                    handler.sendMessage(message)
                }
            }
        }

        /**
         * Dispatches in two passes. The first switch handles discovery and status codes from any
         * sender. The second runs only when the sender's address equals the selected device's
         * address, so app, heartbeat and clean-cache replies from other devices are dropped.
         */
        private fun handleUdpMessage(msg: UdpMessage) {
            Log.i("UdpManager", "UdpListener handleUdpMsg: $msg")
            if (msg.address == null) return
            val cmd = msg.cmd
            when (cmd) {

                // A reply DeviceParser cannot parse is dropped; the obtained Message is never
                // sent.
                2080 -> {
                    val message = Message.obtain(handler, 2080)
                    val device = DeviceParser.parseDeviceReply(msg)
                    if (device != null) {
                        message.obj = device
                        handler.sendMessage(message)
                    }
                }
                // Message.obtain() has no target here; handler.sendMessage assigns it.
                2096 -> {
                    val message = Message.obtain()
                    message.what = 2096
                    val device = DeviceParser.parseDeviceStatus(msg)
                    if (device != null) {
                        message.obj = device
                        handler.sendMessage(message)
                    }
                }
                2098 -> {
                    val message = Message.obtain(handler, 2098)
                    val device = DeviceParser.parseDeviceReply(msg)
                    if (device != null) {
                        message.obj = device
                        handler.sendMessage(message)
                    }
                }
                // Forwarded even with an empty payload, in which case obj is null.
                2087 -> {
                    val message = Message.obtain(handler, 2087)
                    if (msg.payloadLength > 0) {
                        message.obj = String(msg.payload, Charset.forName("UTF-8"))
                    } else {
                        message.obj = null
                    }
                    handler.sendMessage(message)
                }
                // The payload must be decimal text that fits in a Long; anything else, including
                // an empty payload, sends nothing.
                2146 ->{
                    val m = msg.payload
                    val s = String(m, Charsets.UTF_8)
                    val mac = s.toLongOrNull()
                    if (mac != null) {
                        val message = Message.obtain(handler, 2146)
                        message.obj = mac
                        handler.sendMessage(message)
                    }
                }
                else -> {
                }
            }

            val device = DeviceManager.getInstance().getSelectedDevice()

            // InetAddress == compares the addresses with equals, not by identity.
            if (device != null && msg.address == device.address) {
                when (cmd) {
                    2099 -> {
                        val p = msg.payload
                        var info: AppInfo? = null
                        // A truncated payload makes AppInfo.parse throw BufferUnderflowException;
                        // it is swallowed and nothing is sent.
                        try {
                            info = AppInfo.parse(p)
                        } catch (ignored: BufferUnderflowException) {
                        }

                        if (info != null) {
                            val message = Message.obtain(handler, 2099, 0, 0, info)
                            handler.sendMessage(message)
                        }
                    }
                    2100 -> handler.sendEmptyMessage(2100)
                    2101 -> {
                        val message1 = Message.obtain(handler, 2101, msg.param1, msg.param2)
                        handler.sendMessage(message1)
                    }
                    2102 -> {
                        val message1 = Message.obtain(handler, 2102, msg.param1, msg.param2)
                        handler.sendMessage(message1)

                    }
                    // A payload that HeartBeatInfo.parse returns as null sends nothing, so
                    // heartBeatLiveData keeps its last value.
                    2103 -> {
                        val heartBeat = HeartBeatInfo.parse(msg.payload)
                        if (heartBeat != null) {
                            val message1 = Message.obtain(handler, 2103, 0, 0, heartBeat)
                            handler.sendMessage(message1)
                        }
                    }
                    2161 -> if (msg.payloadLength > 0) {
                        val port = msg.param1
                    }
                    2105 -> {
                        val delay = msg.param1
                        val length = msg.payloadLength
                    }

                    2130 -> {
                        val progress = msg.param1
                        Logger.debug("MSG_CLEAN_CACHE_PROGRESS : $progress")
                        // The progress event is only sent when text accompanies it; a 2130 with an
                        // empty payload is logged and dropped.
                        if (msg.payloadLength > 0) {
                            val payload = msg.payload
                            val pase = String(payload, 0, msg.payload.size)

                            // The third argument marks the kind of event sent into
                            // cleanCacheLiveData: 2 here, 0 for 2131, 4 for 2134, 1 for 2132 and 5
                            // for 2135.
                            val progressEvent = CleanCacheProgressEvent(
                                progress,pase, 2, 0)

                            val message1 = Message.obtain(handler, 2130, progressEvent)
                            handler.sendMessage(message1)
                        }

                    }
                    2131 -> {
                        val progress = msg.param1

                        val progressEvent = CleanCacheProgressEvent(
                            progress, "", 0, 0)

                        val message1 = Message.obtain(handler, 2131, progressEvent)
                        handler.sendMessage(message1)

                    }
                    // param1 goes into the last field of the event, with progress set to 0.
                    2134 ->{
                        val code = msg.param1

                        val progressEvent = CleanCacheProgressEvent(
                            0, "", 4, code)

                        val message1 = Message.obtain(handler, 2134, progressEvent)
                        handler.sendMessage(message1)

                    }
                    2132 -> {
                        val progressEvent = CleanCacheProgressEvent(
                            0, "", 1, 0)

                        val message1 = Message.obtain(handler, 2132,progressEvent)
                        handler.sendMessage(message1)

                    }
                    2135 -> {
                        val progressEvent = CleanCacheProgressEvent(
                            0, "", 5, 0)

                        val message1 = Message.obtain(handler, 2135, progressEvent)
                        handler.sendMessage(message1)

                    }
                    2136 -> {
                        val message1 = Message.obtain(handler, 2136)
                        handler.sendMessage(message1)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The ports are read at every send and for every received packet, so changing them affects
     * only later traffic.
     */
    companion object {


        /**
         * The first access creates the manager and opens the socket and listener; with
         * SYNCHRONIZED, concurrent first reads still create only one manager.
         */
        val instance: UdpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UdpManager().openSocket()
        }
        var udpPort = 12315
        /**
         * Replies from this port are also parsed as protocol messages.
         */
        var oldUdpPort = 12305
    }
}
