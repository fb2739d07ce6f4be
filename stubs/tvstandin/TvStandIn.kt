package tvstandin

// Stands in for a TV on the LAN (the TV running the app's own server app, and the brand remote
// protocols the control classes speak), on this machine's loopback. Plain JVM, no Android.

import com.sun.net.httpserver.HttpExchange
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptPublishMessage
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import com.sun.net.httpserver.HttpServer
import java.io.DataInputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.Properties
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A TV stand-in at [host] (127.0.0.x). It answers the app's own UDP protocol (discovery, keys,
 * pointer, heartbeat) on 12315 and, for each brand in [brands], that brand's remote protocol:
 * "ali" (TCP 13510), "xiaomi" (HTTP 6095), "honor" (HTTP 7766), "hisense" (HTTP 7779),
 * "iqiyi" (HTTP 8080), "haimeidi" (HTTP 8899), "hisense-mqtt" (an embedded MQTT broker on 36669,
 * whatever the user and password). Every key, touch and command it gets is recorded
 * in [received] and answered from its own state ([name], memory, ...).
 *
 * The TV helper app's jobs (pushes, app management, installers) are [helperApp]'s, started with the
 * services named in [helper] (see TvHelperApp.start): its cache clean reports to the phone through
 * this TV's UDP port, and a rename there renames this TV.
 *
 * To add a protocol: a brand entry in startBrand(), or an HTTP endpoint with [http].
 */
class TvStandIn(
    val host: String = "127.0.0.2",
    val brands: Set<String> = emptySet(),
    var name: String = "客厅电视",
    val helper: Set<String> = emptySet(),
) {
    /** One thing the TV got: protocol ("udp", "ali", "honor", ...), kind ("key", "touch", ...) and its value. */
    data class Received(val protocol: String, val kind: String, val value: String)

    /** An HTTP request as handlers see it. */
    class HttpRequest(val method: String, val path: String, val query: Map<String, String>, val body: ByteArray)

    /** An HTTP answer: status, body and extra headers. */
    class HttpAnswer(val body: ByteArray, val status: Int = 200, val headers: Map<String, String> = emptyMap()) {
        constructor(text: String, status: Int = 200, headers: Map<String, String> = emptyMap()) :
            this(text.toByteArray(Charsets.UTF_8), status, headers)
    }

    val received = CopyOnWriteArrayList<Received>()
    var mac = "02:00:00:00:00:01"
    var model = "STANDIN-TV"
    var memoryUsedMb = 1536
    var memoryTotalMb = 4096
    /** The session id the Ali box hands out. */
    var aliSession = 4242
    /** The image the TV answers a screenshot request with (a JPEG, FF D8 ... FF D9). */
    var screenshotJpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0, 0x10, 0xFF.toByte(), 0xD9.toByte())

    private val address: InetAddress = InetAddress.getByName(host)
    private val closeables = CopyOnWriteArrayList<AutoCloseable>()
    private val httpServers = HashMap<Int, HttpServer>()
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "tv-standin").apply { isDaemon = true } }
    @Volatile private var running = false
    private var udp: DatagramSocket? = null
    /** Where the phone's UDP messages come from: the app's socket, 12820 on this machine until one arrives. */
    @Volatile private var phone = InetSocketAddress(InetAddress.getLoopbackAddress(), 12820)

    /** The TV helper app on this TV. */
    val helperApp: TvHelperApp by lazy {
        TvHelperApp(host, name, udp = { cmd, param1, param2, payload ->
            sendUdp(phone.address, phone.port, cmd, param1, param2, payload)
        }, onRename = { name = it })
    }

    fun start(): TvStandIn {
        running = true
        val socket = DatagramSocket(InetSocketAddress(address, UDP_PORT))
        udp = socket
        closeables += socket
        pool.execute { serveUdp(socket) }
        // Discovery goes to the /24 broadcast address, which on loopback is a plain local address.
        val broadcast = address.address.clone().also { it[3] = 255.toByte() }
        try {
            val listener = DatagramSocket(InetSocketAddress(InetAddress.getByAddress(broadcast), UDP_PORT))
            closeables += listener
            pool.execute { serveUdp(listener) }
        } catch (e: IOException) {
            log("broadcast address busy: ${e.message}")
        }
        brands.forEach { startBrand(it) }
        if (helper.isNotEmpty()) {
            // Xiaomi's HTTP port is already this TV's: its install requests go to the helper there.
            helperApp.start(if ("xiaomi" in brands) helper - "xiaomi" + "xiaomi-socket" else helper)
        }
        return this
    }

    fun stop() {
        if (helper.isNotEmpty()) helperApp.stop()
        running = false
        closeables.forEach { runCatching { it.close() } }
        closeables.clear()
        synchronized(httpServers) {
            httpServers.values.forEach { it.stop(0) }
            httpServers.clear()
        }
        pool.shutdownNow()
        // A closed UDP socket keeps its port until the thread blocked in receive() has left it.
        pool.awaitTermination(5, TimeUnit.SECONDS)
    }

    /** Adds (or replaces) the handler of an HTTP path on a port of this TV. */
    fun http(port: Int, path: String, handler: (HttpRequest) -> HttpAnswer) {
        val server = synchronized(httpServers) {
            httpServers.getOrPut(port) {
                HttpServer.create(InetSocketAddress(address, port), 16).also {
                    it.executor = pool
                    it.start()
                }
            }
        }
        runCatching { server.removeContext(path) }
        server.createContext(path) { exchange -> answer(exchange, handler) }
    }

    /** Waits up to timeoutMs for a received item that matches; null when none came. */
    fun await(timeoutMs: Long = 3000, match: (Received) -> Boolean): Received? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            received.firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        return received.firstOrNull(match)
    }

    private fun record(protocol: String, kind: String, value: String) {
        received += Received(protocol, kind, value)
        log("$protocol $kind $value")
    }

    private fun log(text: String) {
        if (verbose) println("[tv $host] $text")
    }

    // ---- the app's own UDP protocol ----

    private fun serveUdp(socket: DatagramSocket) {
        val buffer = ByteArray(2048)
        while (running) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: IOException) {
                return
            }
            val data = ByteBuffer.wrap(packet.data, 0, packet.length)
            if (packet.length < 20 || data.int != UDP_MAGIC) continue
            val cmd = data.int
            val param1 = data.int
            val param2 = data.int
            val length = data.int
            if (length < 0 || length > data.remaining()) continue
            val payload = ByteArray(length).also { data.get(it) }
            onUdp(cmd, param1, param2, payload, packet.address, packet.port)
        }
    }

    private fun onUdp(cmd: Int, param1: Int, param2: Int, payload: ByteArray, from: InetAddress, port: Int) {
        phone = InetSocketAddress(from, port)
        when (cmd) {
            2073 -> {
                record("udp", "discover", "$param1")
                sendUdp(from, port, 2080, 0, 0, deviceJson().toByteArray(Charsets.UTF_8))
                sendUdp(from, port, 2103, 0, 0, ByteBuffer.allocate(8).putInt(memoryUsedMb).putInt(memoryTotalMb).array())
            }
            2081 -> record("udp", "key", "$param1:$param2")
            2089 -> record("udp", "command", "click")
            2088 -> record("udp", "touch", "${java.lang.Float.intBitsToFloat(param1)},${java.lang.Float.intBitsToFloat(param2)}," +
                (if (payload.size >= 4) ByteBuffer.wrap(payload).int else -1))
            2086 -> record("udp", "appinfo", String(payload, Charsets.UTF_8))
            else -> record("udp", "cmd", "$cmd:$param1:$param2")
        }
    }

    fun deviceJson(): String =
        """{"name":${quote(name)},"port":$SERVER_PORT,"mac":${quote(mac)},"deviceId":0,""" +
            """"model":${quote(model)},"host":"standin","product":"standin","info":{}}"""

    /** Sends one message of the own protocol from this TV's port 12315. */
    fun sendUdp(to: InetAddress, port: Int, cmd: Int, param1: Int, param2: Int, payload: ByteArray = ByteArray(0)) {
        val bytes = ByteBuffer.allocate(20 + payload.size).putInt(UDP_MAGIC).putInt(cmd).putInt(param1)
            .putInt(param2).putInt(payload.size).put(payload).array()
        runCatching { udp?.send(DatagramPacket(bytes, bytes.size, to, port)) }
    }

    // ---- brand protocols ----

    private fun startBrand(brand: String) {
        when (brand) {
            "ali" -> serveTcp(13510) { serveAli(it) }
            "xiaomi" -> {
                http(6095, "/request") { req ->
                    if (helper.isEmpty()) HttpAnswer("""{"msg":"success"}""")
                    else HttpAnswer(helperApp.miRequest(req.path, req.query, req.body))
                }
                http(6095, "/controller") { req ->
                    if (req.query["action"] == "getinstalledapp" && helper.isNotEmpty()) {
                        return@http HttpAnswer(helperApp.miRequest(req.path, req.query, req.body))
                    }
                    if (req.query["action"] == "keyevent") record("xiaomi", "key", req.query["keycode"] ?: "")
                    HttpAnswer("""{"msg":"success"}""")
                }
            }
            "honor" -> http(7766, "/remote") { req ->
                val key = req.query["key"] ?: ""
                if (key != "-1") record("honor", "key", key)
                HttpAnswer("""{"status":"ok"}""")
            }
            "hisense" -> http(7779, "/") { req ->
                val key = req.path.removePrefix("/").removeSuffix("..controller")
                if (key.isNotEmpty()) record("hisense", "key", key)
                HttpAnswer("ok", headers = mapOf("Server" to "WebServer/1.1"))
            }
            "iqiyi" -> http(8080, "/control_op") { req ->
                val op = req.query["op"] ?: ""
                if (op.isNotEmpty()) record("iqiyi", "key", op)
                HttpAnswer("""${req.query["callback"] ?: "wkremote"}({"status":"0"})""")
            }
            "hisense-mqtt" -> serveMqtt(36669)
            "haimeidi" -> http(8899, "/send") { req ->
                val key = req.query["key"] ?: ""
                if (key != "0") record("haimeidi", "key", key)
                HttpAnswer("""{"key":$key}""")
            }
            else -> log("unknown brand $brand")
        }
    }

    private fun serveTcp(port: Int, client: (Socket) -> Unit) {
        val server = ServerSocket()
        server.reuseAddress = true
        server.bind(InetSocketAddress(address, port))
        closeables += server
        pool.execute {
            while (running) {
                val socket = try {
                    server.accept()
                } catch (e: IOException) {
                    return@execute
                }
                closeables += socket
                pool.execute { runCatching { client(socket) } }
            }
        }
    }

    /** The Hisense broker: records each sendkey publish and answers a screenshot request. */
    private fun serveMqtt(port: Int) {
        val broker = Server()
        val config = MemoryConfig(Properties().apply {
            setProperty("host", host)
            setProperty("port", port.toString())
            setProperty("websocket_port", "disabled")
            setProperty("persistence_enabled", "false")
            setProperty("allow_anonymous", "true")
            setProperty("netty.epoll", "false")
        })
        broker.startServer(config, listOf(object : AbstractInterceptHandler() {
            override fun getID() = "tv-standin"
            override fun onSessionLoopError(error: Throwable) {}
            override fun onPublish(msg: InterceptPublishMessage) {
                val topic = msg.topicName
                val text = msg.payload.toString(Charsets.UTF_8)
                when {
                    topic.endsWith("/sendkey") -> record("hisense-mqtt", "key", text)
                    topic.endsWith("/screenshot") -> {
                        record("hisense-mqtt", "screenshot", "")
                        val clientId = topic.substringAfter("/hiservice_cmd/").substringBefore("/actions")
                        val reply = MqttMessageBuilders.publish()
                            .topicName("/remoteapp/mobile/$clientId/hiservice/actions/screenshot")
                            .qos(MqttQoS.AT_MOST_ONCE).retained(false)
                            .payload(Unpooled.wrappedBuffer(screenshotJpeg)).build()
                        pool.execute { broker.internalPublish(reply, "tv-standin") }
                    }
                    else -> record("hisense-mqtt", "cmd", topic)
                }
            }
        }))
        closeables += AutoCloseable { broker.stopServer() }
        // The broker loads most of its classes on its first session; one throwaway session here
        // keeps that out of the phone's handshake, which the app gives 2 s.
        MqttClient("tcp://$host:$port", "tv-standin-ready", MemoryPersistence()).apply {
            connect(MqttConnectOptions().apply { connectionTimeout = 10 })
            disconnect()
            close()
        }
    }

    /** The Ali box: 16-byte header (magic 130311, session, type, total length) and a body. */
    private fun serveAli(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        while (running) {
            if (input.readInt() != ALI_MAGIC) return
            input.readInt()
            val type = input.readInt()
            val total = input.readInt()
            val body = ByteArray(total - 16).also { input.readFully(it) }
            val data = ByteBuffer.wrap(body)
            when (type) {
                10000 -> {
                    record("ali", "hello", aliString(data))
                    val modules = listOf(
                        """{"m_name":"RemoteControlServer","m_ver":2100200801,"m_id":7,"isOnline":true}""",
                        """{"m_name":"com.yunos.idc.appstore","m_ver":1,"m_id":12,"isOnline":true}""",
                    ).map { it.toByteArray(Charsets.UTF_8) }
                    val bodyOut = ByteBuffer.allocate(modules.sumOf { 4 + it.size })
                    modules.forEach { bodyOut.putInt(it.size).put(it) }
                    socket.getOutputStream().write(aliPacket(20000, bodyOut.array()))
                }
                10500 -> record("ali", "key", "${data.int}:${data.int}")
                10200 -> record("ali", "screenshot", "${data.int}")
                else -> record("ali", "cmd", "$type")
            }
        }
    }

    private fun aliString(data: ByteBuffer): String {
        val length = data.int
        return String(ByteArray(length).also { data.get(it) }, Charsets.UTF_8)
    }

    fun aliPacket(type: Int, body: ByteArray): ByteArray = ByteBuffer.allocate(16 + body.size)
        .putInt(ALI_MAGIC).putInt(aliSession).putInt(type).putInt(16 + body.size).put(body).array()

    private fun answer(exchange: HttpExchange, handler: (HttpRequest) -> HttpAnswer) {
        exchange.use {
            val query = (it.requestURI.rawQuery ?: "").split('&').filter { p -> p.isNotEmpty() }.associate { p ->
                val key = p.substringBefore('=')
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8")
            }
            val request = HttpRequest(it.requestMethod, it.requestURI.path, query, it.requestBody.readBytes())
            val result = try {
                handler(request)
            } catch (e: Exception) {
                HttpAnswer(e.toString(), 500)
            }
            result.headers.forEach { (k, v) -> it.responseHeaders.add(k, v) }
            it.sendResponseHeaders(result.status, if (result.body.isEmpty()) -1 else result.body.size.toLong())
            if (result.body.isNotEmpty()) it.responseBody.write(result.body)
        }
    }

    private fun quote(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    companion object {
        const val UDP_PORT = 12315
        const val UDP_MAGIC = 0x52434D31
        const val ALI_MAGIC = 130311
        /** The own server's port, reported in the discovery reply. */
        const val SERVER_PORT = 12114
        @Volatile var verbose = false

        /** Usage: TvStandIn [host] [brand,brand,...]; prints what it receives until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            verbose = true
            val host = args.getOrElse(0) { "127.0.0.2" }
            val brands = args.getOrElse(1) { "" }.split(',').filter { it.isNotBlank() }.toSet()
            TvStandIn(host, brands).start()
            println("TV stand-in at $host (UDP ${UDP_PORT}; brands: ${brands.ifEmpty { setOf("none") }}); Ctrl-C stops it")
            Thread.currentThread().join()
        }
    }
}
