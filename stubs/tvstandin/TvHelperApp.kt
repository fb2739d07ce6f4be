package tvstandin

// Stands in for the TV side of the push and management jobs: the TV helper app's HTTP interface
// (app.common.RemoteApi), the pulls from the phone's file server, and the install protocols the
// phone's installers speak (install/*). Plain JVM, no Android. TvStandIn (the TV of the remote
// control jobs) can mount it: see the class comment.

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * The TV helper app at [host]: its state (the apps from the data file [appsFile], cache files, name,
 * eye protection, brightness ...) and the protocols of the push and management jobs.
 *
 * [start] serves, per entry of its set: "helper" the helper's HTTP interface (port 12114: app list,
 * upgrade, uninstall, cache clean, screenshot, device properties, rename, eye protection, push);
 * "ali" the upload port 7890; "leshi" the app list on 4004 and the install datagram on 9900;
 * "konka" the app-store socket 8001; "hisense" the file-transfer port 64335; "adb" network adb on
 * 5555; "xiaomi" the install service on HTTP 6095 and TCP 6099 ("xiaomi-socket": TCP 6099 only).
 *
 * TvStandIn mounts it (its "helper" services): the cache clean reports its progress through [udp]
 * (TvStandIn.sendUdp to the phone); a rename is handed to [onRename] (TvStandIn.name); where
 * TvStandIn already serves HTTP 6095 for the Xiaomi keys, its handlers answer through [miRequest].
 */
class TvHelperApp(
    val host: String = "127.0.0.2",
    var name: String = "客厅电视",
    private val appsFile: File = File("stubs/tvstandin/apps.json"),
    /** Where pulled and delivered files are kept. */
    val storeDir: File = File(System.getProperty("java.io.tmpdir"), "tv-standin-$host"),
    /** Sends one message of the app's own UDP protocol (cmd, param1, param2, payload) to the phone. */
    private val udp: (Int, Int, Int, ByteArray) -> Unit = { _, _, _, _ -> },
    private val onRename: (String) -> Unit = {},
) {
    /** One thing the TV got: protocol, kind and value (as in TvStandIn). */
    data class Received(val protocol: String, val kind: String, val value: String)

    class App(
        var label: String = "",
        var pkg: String = "",
        var versionName: String = "",
        var size: Long = 0,
        var latestVersion: String = "",
        var changelog: String = "",
        var downloadUrl: String = "",
        /** Cache files: path and size in bytes. */
        var cache: MutableList<CacheFile> = mutableListOf(),
    )

    class CacheFile(var path: String = "", var size: Long = 0)

    private class Data(
        var apps: MutableList<App> = mutableListOf(),
        var otherCache: MutableList<CacheFile> = mutableListOf(),
        var properties: JsonObject = JsonObject(),
    )

    val received = CopyOnWriteArrayList<Received>()
    val apps = CopyOnWriteArrayList<App>()
    /** Files left by other programs (logs, temp files) that the cache clean also removes. */
    val otherCache = CopyOnWriteArrayList<CacheFile>()
    /** Packages installed through the installers' protocols. */
    val installedPackages = CopyOnWriteArrayList<String>()
    /** Files pulled from the phone or delivered by an installer, in arrival order. */
    val files = CopyOnWriteArrayList<File>()
    var eyeModeOn = false
    var eyeModeProgress = 30
    var brightness = 80
    var memoryUsedMb = 1536
    /** True: installs fail for want of storage. */
    var storageFull = false
    /** The code the TV shows when an APK is pushed or installed from the phone; null: none asked. */
    var verifyCode: String? = null
    /** The screenshot the TV answers with (a JPEG). */
    var screenshotJpeg: ByteArray = image(320, 180, Color(30, 90, 160))
    val properties: JsonObject

    private val gson = Gson()
    private val address: InetAddress = InetAddress.getByName(host)
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "tv-helper").apply { isDaemon = true } }
    private val closeables = CopyOnWriteArrayList<AutoCloseable>()
    @Volatile private var running = false

    init {
        val data = gson.fromJson(appsFile.readText(Charsets.UTF_8), Data::class.java)
        apps += data.apps
        otherCache += data.otherCache
        properties = data.properties
        storeDir.mkdirs()
    }

    fun start(services: Set<String> = setOf("helper")): TvHelperApp {
        running = true
        services.forEach {
            when (it) {
                "helper" -> serveHttp(HELPER_PORT) { path, query, body -> helperRequest(path, query, body) }
                "ali" -> serveHttp(ALI_PORT) { path, _, body -> aliUpload(path, body) }
                "leshi" -> {
                    serveHttp(LESHI_PORT) { _, _, _ -> Answer(gson.toJson(installedList())) }
                    serveLeShiDatagrams()
                }
                "konka" -> serveTcp(KONKA_PORT) { serveKonka(it) }
                "hisense" -> serveTcp(TRANSFER_PORT) { serveFileTransfer(it) }
                "adb" -> serveTcp(ADB_PORT) { AdbServer(it).serve() }
                "xiaomi" -> {
                    serveHttp(MI_PORT) { path, query, body -> Answer(miRequest(path, query, body)) }
                    serveTcp(MI_SOCKET_PORT) { serveMiSocket(it) }
                }
                "xiaomi-socket" -> serveTcp(MI_SOCKET_PORT) { serveMiSocket(it) }
            }
        }
        return this
    }

    fun stop() {
        running = false
        closeables.forEach { runCatching { it.close() } }
        closeables.clear()
        pool.shutdownNow()
    }

    /** Waits up to timeoutMs for a received item that matches; null when none came. */
    fun await(timeoutMs: Long = 5000, match: (Received) -> Boolean): Received? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            received.firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        return received.firstOrNull(match)
    }

    private fun record(protocol: String, kind: String, value: String) {
        received += Received(protocol, kind, value)
        if (verbose) println("[tv helper $host] $protocol $kind $value")
    }

    // ---- the helper's HTTP interface ----

    class Answer(val body: ByteArray, val type: String = "text/plain; charset=utf-8") {
        constructor(text: String) : this(text.toByteArray(Charsets.UTF_8))
    }

    /** Answers one request of the helper's interface (http://<tv>:12114/?action=...). */
    fun helperRequest(path: String, query: Map<String, String>, body: ByteArray): Answer {
        val action = query["action"] ?: ""
        return when (action) {
            "app_list" -> Answer(gson.toJson(apps.map { appJson(it) }))
            "upgrade_list" -> Answer(upgradeList())
            "device_property" -> Answer(deviceProperties().toString())
            "device_info" -> Answer(deviceInfo().toString())
            "app_icon" -> Answer(image(48, 48, Color((query["pkg"] ?: "").hashCode() or 0x404040)), "image/jpeg")
            "open_app", "app_detail", "open_setting", "child_lock" -> {
                record("helper", action, query.filterKeys { it != "action" }.values.joinToString(","))
                Answer(SUCCESS)
            }
            "clean_memory" -> {
                record("helper", action, "")
                memoryUsedMb = memoryUsedMb * 2 / 3
                Answer(SUCCESS)
            }
            "clean_cache" -> {
                record("helper", action, "")
                pool.execute { cleanCache() }
                Answer(SUCCESS)
            }
            "uninstall" -> Answer(if (uninstall(query["pkg"] ?: "", action)) SUCCESS else ERROR)
            "batch_uninstall" -> {
                val list = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject.getAsJsonArray("userApp")
                list?.forEach { uninstall(it.asString, action) }
                Answer(SUCCESS)
            }
            "install" -> Answer(if (upgrade(query["url"] ?: "", query["title"] ?: "", query["version"] ?: "")) SUCCESS else ERROR)
            "rename" -> {
                name = query["name"] ?: name
                record("helper", action, name)
                onRename(name)
                Answer(SUCCESS)
            }
            "eye_mode" -> {
                eyeModeOn = query["switch"] == "on"
                eyeModeProgress = query["progress"]?.toIntOrNull() ?: eyeModeProgress
                record("helper", action, "${query["switch"]},$eyeModeProgress")
                Answer(SUCCESS)
            }
            "brightness" -> {
                brightness = query["value"]?.toIntOrNull() ?: brightness
                record("helper", action, "$brightness")
                Answer(SUCCESS)
            }
            "screenshot" -> {
                record("helper", action, "")
                Answer("http://$host:$HELPER_PORT/?action=screenshot_image&t=${System.nanoTime()}")
            }
            "screenshot_image" -> Answer(screenshotJpeg, "image/jpeg")
            "push" -> Answer(push(String(body, Charsets.UTF_8)))
            "push_apk" -> Answer(pushApk(query["mode"] ?: "0", query["d"] ?: ""))
            else -> Answer(ERROR)
        }
    }

    private fun appJson(app: App) = mapOf(
        "label" to app.label, "pkg" to app.pkg, "versionName" to app.versionName,
        "size" to app.size + app.cache.sumOf { it.size }, "size_readable" to readable(app.size + app.cache.sumOf { it.size }),
        "hasUpdate" to hasUpdate(app), "status" to 2,
    )

    private fun hasUpdate(app: App) = app.latestVersion.isNotEmpty() && app.latestVersion != app.versionName

    private fun upgradeList(): String = gson.toJson(mapOf("data" to apps.filter { hasUpdate(it) }.map {
        mapOf(
            "packageName" to it.pkg, "title" to it.label, "latestVersion" to it.latestVersion,
            "changelog" to it.changelog, "sizeText" to readable(it.size), "downloadUrl" to it.downloadUrl,
            "iconUrl" to "http://$host:$HELPER_PORT/?action=app_icon&pkg=${it.pkg}",
        )
    }))

    private fun uninstall(pkg: String, how: String): Boolean {
        val app = apps.firstOrNull { it.pkg == pkg } ?: return false
        apps.remove(app)
        record("helper", "uninstall", "$pkg ($how)")
        return true
    }

    /** The app whose download or title this is gets the new version. */
    private fun upgrade(url: String, title: String, version: String): Boolean {
        val app = apps.firstOrNull { it.downloadUrl == url && it.label == title } ?: return false
        app.versionName = version
        record("helper", "upgrade", "${app.pkg} $version")
        return true
    }

    private fun deviceProperties(): JsonObject = properties.deepCopy().apply {
        addProperty("totalMemory", 4096)
        addProperty("availableDiskSize", 8L * 1024 * 1024 * 1024 - apps.sumOf { it.size + it.cache.sumOf { c -> c.size } })
    }

    private fun deviceInfo(): JsonObject = JsonObject().apply {
        addProperty("device_model", properties.get("deviceName")?.asString ?: "")
        addProperty("device_host", host)
        addProperty("device_open_root", "false")
        addProperty("device_open_adb", "true")
        addProperty("device_tv_version", "1.0")
        addProperty("device_tv_channel", "standin")
        addProperty("device_current_protocal", "udp")
        addProperty("device_screenshot_type", "http")
        addProperty("eyemode_switcher", if (eyeModeOn) "on" else "off")
        addProperty("eyemode_progress", "$eyeModeProgress")
    }

    /**
     * Scans the cache files (2130 each: size and path; 2131 at the end: their total), deletes them
     * and frees memory (2134 per step: the bytes of memory freed) and reports 2132; 2135 when there
     * is nothing to clean.
     */
    private fun cleanCache() {
        val all = apps.flatMap { it.cache } + otherCache
        if (all.isEmpty()) {
            udp(2135, 0, 0, ByteArray(0))
            return
        }
        all.forEach { udp(2130, it.size.toInt(), 0, it.path.toByteArray(Charsets.UTF_8)); pause() }
        val total = all.sumOf { it.size }
        udp(2131, total.toInt(), 0, ByteArray(0))
        pause()
        apps.forEach { it.cache.clear() }
        otherCache.clear()
        repeat(MEMORY_STEPS) {
            memoryUsedMb -= MEMORY_STEP_MB
            udp(2134, MEMORY_STEP_MB * 1024 * 1024, 0, ByteArray(0))
            pause()
        }
        record("helper", "cache cleaned", "$total")
        udp(2132, 0, 0, ByteArray(0))
    }

    private fun pause() = Thread.sleep(30)

    // ---- pushes: the TV pulls the file from the phone ----

    /** The pull address is in "d" (documents) or in the intent's extras i, v or curMusic. */
    private fun push(json: String): String {
        val params = JsonParser.parseString(json).asJsonObject
        record("helper", "push", json)
        val pullUrl = params.get("d")?.asString
            ?: params.get("i")?.asString?.let { intent ->
                intent.split(';').firstNotNullOfOrNull { part ->
                    listOf("S.i=", "S.v=", "S.curMusic=").firstOrNull { part.startsWith(it) }
                        ?.let { URLDecoder.decode(part.substringAfter('='), "UTF-8") }
                }
            } ?: return ERROR
        pool.execute { pull(pullUrl) }
        return SUCCESS
    }

    private fun pushApk(mode: String, pullUrl: String): String {
        if (verifyCode != null && mode != verifyCode) return "verify error"
        pool.execute { pull(pullUrl)?.let { installedPackages += it.name } }
        return "installed"
    }

    /** Downloads the file the phone serves and keeps it under its own name. */
    private fun pull(url: String): File? = try {
        val query = URI(url).rawQuery.split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val path = query["filepath"] ?: query["imagepath"] ?: query["videopath"] ?: "file"
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 15000
        val target = File(storeDir, path.substringAfterLast('/'))
        connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        files += target
        record("pull", "file", target.name)
        target
    } catch (e: Exception) {
        record("pull", "error", "$url: $e")
        null
    }

    // ---- installers ----

    /** This stand-in is the TV helper app: an APK delivered to it installs it (its own package). */
    private fun installDelivered(protocol: String, bytes: ByteArray, name: String, pkg: String = OWN_PACKAGE) {
        val target = File(storeDir, name)
        target.writeBytes(bytes)
        files += target
        installedPackages += pkg
        record(protocol, "install", "$pkg ${bytes.size}")
    }

    private fun installedList() = apps.map { it.pkg } + installedPackages

    /** Ali: multipart POST /upload, part "file1". */
    private fun aliUpload(path: String, body: ByteArray): Answer {
        if (path != "/upload") return Answer(ERROR)
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("name=\"file1\"")) + 4
        val boundary = text.substring(0, text.indexOf("\r\n"))
        val end = text.indexOf("\r\n" + boundary, start)
        if (start < 4 || end < 0) return Answer(ERROR)
        installDelivered("ali", body.copyOfRange(start, end), "server.apk")
        return Answer(SUCCESS)
    }

    /** LeShi: one datagram whose text names the package and its download address. */
    private fun serveLeShiDatagrams() {
        val socket = DatagramSocket(InetSocketAddress(address, LESHI_UDP_PORT))
        closeables += socket
        pool.execute {
            val buffer = ByteArray(4096)
            while (running) {
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    socket.receive(packet)
                } catch (e: IOException) {
                    return@execute
                }
                val text = String(packet.data, 0, packet.length, Charsets.UTF_8)
                val pkg = Regex("apk_package\\\\\":\\\\\"([^\\\\]+)").find(text)?.groupValues?.get(1) ?: continue
                installedPackages += pkg
                record("leshi", "install", pkg)
            }
        }
    }

    /** KonKa: the install frame (see protocol.PacketBuilder); answers an ack and progress frames. */
    private fun serveKonka(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val length = input.readUnsignedShort()
        input.readUnsignedShort()
        val content = ByteBuffer.wrap(ByteArray(length).also { input.readFully(it) })
        val fields = List(5) {
            val bytes = ByteArray(content.short.toInt())
            content.get(bytes)
            String(bytes, Charsets.UTF_8)
        }
        installedPackages += fields[2]
        record("konka", "install", "${fields[2]} ${fields[3]} ${fields[1]}")
        val out = socket.getOutputStream()
        out.write(ByteBuffer.allocate(4).putShort(0).putShort(0x4001).array())
        listOf(50, 100).forEach { out.write(ByteBuffer.allocate(8).putShort(4).putShort(0x4002).putInt(it).array()) }
        out.flush()
        socket.close()
    }

    /**
     * The file-transfer protocol (file/transfer): frames of a native-order length and data; the
     * handshake messages come as a key-index frame and a data frame, the file as plain frames.
     */
    private fun serveFileTransfer(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        fun frame(): ByteArray {
            val length = ByteBuffer.wrap(ByteArray(4).also { input.readFully(it) }).order(ByteOrder.nativeOrder()).int
            return ByteArray(length).also { input.readFully(it) }
        }
        fun message(): String {
            frame()
            return String(frame(), Charsets.UTF_8)
        }
        fun send(data: ByteArray) {
            output.write(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(data.size).array())
            output.write(data)
        }
        fun reply(text: String) {
            send(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0).array())
            send(text.toByteArray(Charsets.UTF_8))
            output.flush()
        }
        val hello = message()
        if (!hello.startsWith("FILE_CONNECT_REQUEST")) return
        record("hisense", "connect", hello.substringAfter("PHONENAME:", ""))
        reply("FILE_CONNECT_ACK")
        if (message() != "FILETYPE_SUPPORT_REQUEST") return
        reply("FILETYPE_SUPPORT#APK#MP4#JPG#MP3")
        val info = message()
        val size = info.substringAfter("#FILESIZE:").substringBefore('#').toLongOrNull() ?: return
        val fileName = info.substringAfter("#FILENAME:")
        reply("FILEINFO_ACK")
        val data = ByteArrayOutputStream()
        var chunks = 0
        while (data.size() < size) {
            data.write(frame())
            chunks++
        }
        val end = String(frame(), Charsets.UTF_8)
        record("hisense", "transfer", "$chunks chunks $end")
        if (end != "FILE_FINISH") return
        if (fileName.endsWith(".apk", ignoreCase = true)) {
            installDelivered("hisense", data.toByteArray(), fileName)
        } else {
            files += File(storeDir, fileName).apply { writeBytes(data.toByteArray()) }
        }
        socket.close()
    }

    /** Xiaomi's install service on HTTP 6095: isalive, install (POST, with the code) and the installed apps. */
    fun miRequest(path: String, query: Map<String, String>, body: ByteArray): String = when {
        query["action"] == "isalive" -> """{"msg":"success"}"""
        query["action"] == "install" && path == "/request" ->
            if (verifyCode == null || query["code"] == verifyCode) {
                installDelivered("xiaomi", body, "mi.apk")
                SUCCESS
            } else {
                ERROR
            }
        query["action"] == "getinstalledapp" ->
            gson.toJson(mapOf("msg" to "success", "data" to installedList().map { mapOf("packageName" to it) }))
        else -> """{"msg":"success"}"""
    }

    /** Xiaomi's install socket (probe.SocketProber): PROBE, then INSTALL <code> <length> and the APK. */
    private fun serveMiSocket(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        fun line(): String {
            val text = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0 || c == '\n'.code) return text.toString()
                text.append(c.toChar())
            }
        }
        val request = line().split(' ')
        val out = socket.getOutputStream()
        when (request[0]) {
            "PROBE" -> out.write("VERIFY\n".toByteArray())
            "INSTALL" -> {
                val bytes = ByteArray(request[2].toInt()).also { input.readFully(it) }
                val ok = verifyCode == null || request[1] == verifyCode
                if (ok) installDelivered("xiaomi-socket", bytes, "mi.apk")
                out.write(if (ok) "SUCCESS\n".toByteArray() else "FAIL\n".toByteArray())
            }
        }
        out.flush()
        socket.close()
    }

    /**
     * Network adb: asks for a signature, accepts any, and serves sync pushes and shell commands
     * ("shell:" plain, "shell,v2,...:" in shell protocol v2 packets, as dadb asks).
     */
    private inner class AdbServer(private val socket: Socket) {
        private val input = DataInputStream(socket.getInputStream())
        private val output: OutputStream = socket.getOutputStream()
        private var nextId = 100

        private fun write(command: Int, arg0: Int, arg1: Int, data: ByteArray = ByteArray(0)) {
            val header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(command).putInt(arg0).putInt(arg1).putInt(data.size)
                .putInt(data.sumOf { it.toInt() and 0xFF }).putInt(command.inv())
            synchronized(output) {
                output.write(header.array())
                output.write(data)
                output.flush()
            }
        }

        private fun read(): Triple<Int, Pair<Int, Int>, ByteArray> {
            val header = ByteBuffer.wrap(ByteArray(24).also { input.readFully(it) }).order(ByteOrder.LITTLE_ENDIAN)
            val command = header.int
            val arg0 = header.int
            val arg1 = header.int
            val data = ByteArray(header.int).also { input.readFully(it) }
            return Triple(command, arg0 to arg1, data)
        }

        fun serve() {
            while (running) {
                val (command, args, data) = try {
                    read()
                } catch (e: IOException) {
                    return
                }
                when (command) {
                    A_CNXN -> write(A_AUTH, 1, 0, ByteArray(20).also { SecureRandom().nextBytes(it) })
                    A_AUTH -> {
                        record("adb", "auth", if (args.first == 2) "signature" else "public key")
                        write(A_CNXN, 0x01000000, 256 * 1024, "device::ro.product.name=standin;features=shell_v2".toByteArray())
                    }
                    A_OPEN -> open(args.first, String(data, Charsets.UTF_8).trimEnd('\u0000'))
                }
            }
        }

        private fun open(remoteId: Int, service: String) {
            val localId = nextId++
            write(A_OKAY, localId, remoteId)
            if (service == "sync:") sync(localId, remoteId)
            else shell(localId, remoteId, service.substringAfter(':'), service.startsWith("shell,v2"))
        }

        /** Reads the next WRTE for the stream and acknowledges it. */
        private fun nextData(localId: Int, remoteId: Int): ByteArray {
            while (true) {
                val (command, _, data) = read()
                if (command == A_WRTE) {
                    write(A_OKAY, localId, remoteId)
                    return data
                }
            }
        }

        private fun sync(localId: Int, remoteId: Int) {
            val file = ByteArrayOutputStream()
            var target = ""
            var pending = ByteArray(0)
            while (true) {
                pending += nextData(localId, remoteId)
                while (pending.size >= 8) {
                    val id = String(pending, 0, 4, Charsets.US_ASCII)
                    val length = ByteBuffer.wrap(pending, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int
                    val payloadSize = if (id == "DONE" || id == "QUIT") 0 else length
                    if (pending.size < 8 + payloadSize) break
                    val payload = pending.copyOfRange(8, 8 + payloadSize)
                    pending = pending.copyOfRange(8 + payloadSize, pending.size)
                    when (id) {
                        "SEND" -> target = String(payload, Charsets.UTF_8).substringBefore(',')
                        "DATA" -> file.write(payload)
                        "DONE" -> {
                            pushed[target] = file.toByteArray()
                            record("adb", "push", "$target ${file.size()}")
                            write(A_WRTE, localId, remoteId, "OKAY".toByteArray() + ByteArray(4))
                        }
                        "QUIT" -> {
                            write(A_CLSE, localId, remoteId)
                            return
                        }
                    }
                }
            }
        }

        private fun shell(localId: Int, remoteId: Int, command: String, v2: Boolean) {
            record("adb", "shell", command)
            val output = when {
                command.startsWith("pm install") -> {
                    val path = command.substringAfterLast(' ')
                    val bytes = pushed[path]
                    if (bytes == null) {
                        "Failure [INSTALL_FAILED_INVALID_URI]\n"
                    } else if (storageFull) {
                        "Failure [INSTALL_FAILED_INSUFFICIENT_STORAGE]\n"
                    } else {
                        installDelivered("adb", bytes, path.substringAfterLast('/'), path.substringAfterLast('/').removeSuffix(".apk"))
                        "Success\n"
                    }
                }
                command.startsWith("am start") -> "Starting: Intent { cmp=${command.substringAfter("-n ")} }\n"
                else -> "\n"
            }
            if (v2) {
                // Shell protocol v2: packets of id (1 stdout, 3 exit code), length, data.
                write(A_WRTE, localId, remoteId, shellPacket(1, output.toByteArray()))
                write(A_WRTE, localId, remoteId, shellPacket(3, byteArrayOf(if (output.startsWith("Failure")) 1 else 0)))
            } else {
                write(A_WRTE, localId, remoteId, output.toByteArray())
            }
            write(A_CLSE, localId, remoteId)
        }

        private fun shellPacket(id: Int, data: ByteArray): ByteArray =
            ByteBuffer.allocate(5 + data.size).order(ByteOrder.LITTLE_ENDIAN).put(id.toByte()).putInt(data.size).put(data).array()
    }

    /** Files pushed over adb, by their path on the TV. */
    private val pushed = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    // ---- serving ----

    private fun serveHttp(port: Int, handler: (String, Map<String, String>, ByteArray) -> Answer) {
        val server = HttpServer.create(InetSocketAddress(address, port), 16)
        server.executor = pool
        server.createContext("/") { exchange -> answer(exchange, handler) }
        server.start()
        closeables += AutoCloseable { server.stop(0) }
    }

    private fun answer(exchange: HttpExchange, handler: (String, Map<String, String>, ByteArray) -> Answer) {
        exchange.use {
            val query = (it.requestURI.rawQuery ?: "").split('&').filter { p -> p.isNotEmpty() }.associate { p ->
                URLDecoder.decode(p.substringBefore('='), "UTF-8") to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8")
            }
            val result = try {
                handler(it.requestURI.path, query, it.requestBody.readBytes())
            } catch (e: Exception) {
                Answer(e.toString())
            }
            it.responseHeaders.add("Content-Type", result.type)
            it.sendResponseHeaders(200, if (result.body.isEmpty()) -1 else result.body.size.toLong())
            if (result.body.isNotEmpty()) it.responseBody.write(result.body)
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
                pool.execute {
                    try {
                        socket.soTimeout = 30_000
                        client(socket)
                    } catch (e: Exception) {
                        record("tcp", "error", "$port: $e")
                    }
                }
            }
        }
    }

    companion object {
        const val HELPER_PORT = 12114
        const val ALI_PORT = 7890
        const val LESHI_PORT = 4004
        const val LESHI_UDP_PORT = 9900
        const val KONKA_PORT = 8001
        const val TRANSFER_PORT = 64335
        const val ADB_PORT = 5555
        const val MI_PORT = 6095
        const val MI_SOCKET_PORT = 6099
        /** The TV helper app's own package, which this stand-in stands in for. */
        const val OWN_PACKAGE = "com.pelnenia.remotecontrol.server"
        const val SUCCESS = "success"
        /** A cache clean frees memory in this many steps of this many MB. */
        const val MEMORY_STEPS = 2
        const val MEMORY_STEP_MB = 64
        const val ERROR = "error"
        private const val A_CNXN = 0x4e584e43
        private const val A_AUTH = 0x48545541
        private const val A_OPEN = 0x4e45504f
        private const val A_OKAY = 0x59414b4f
        private const val A_CLSE = 0x45534c43
        private const val A_WRTE = 0x45545257
        @Volatile var verbose = false

        private fun readable(size: Long): String = when {
            size >= 1 shl 30 -> String.format("%.1fG", size / (1024.0 * 1024 * 1024))
            size >= 1 shl 20 -> String.format("%.1fM", size / (1024.0 * 1024))
            else -> String.format("%.1fK", size / 1024.0)
        }

        /** A plain JPEG of one colour with a lighter band, as the TV's screen or an app icon. */
        fun image(width: Int, height: Int, color: Color): ByteArray {
            val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            val graphics = picture.createGraphics()
            graphics.color = color
            graphics.fillRect(0, 0, width, height)
            graphics.color = color.brighter()
            graphics.fillRect(0, height / 3, width, height / 3)
            graphics.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }.toByteArray()
        }

        /** Usage: TvHelperApp [host] [service,service,...]; prints what it receives until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("java.awt.headless", "true")
            verbose = true
            val host = args.getOrElse(0) { "127.0.0.2" }
            val services = args.getOrElse(1) { "helper" }.split(',').filter { it.isNotBlank() }.toSet()
            TvHelperApp(host).start(services)
            println("TV helper stand-in at $host (${services.joinToString()}); Ctrl-C stops it")
            Thread.currentThread().join()
        }
    }
}
