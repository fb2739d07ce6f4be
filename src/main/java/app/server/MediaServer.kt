package app.server

import android.content.Context
import android.net.Uri
import app.common.AppExecutors
import app.common.Logger
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLConnection
import java.util.Collections

/**
 * The phone's file server, from which the TV pulls what the push screens send it. DeviceViewModel
 * builds the addresses: http://<phone>:[port]/?action=pull_file|pull_image|pull_video with the file's
 * path in filepath|imagepath|videopath, and offers that file ([offer]); only offered files are served.
 * HttpService starts it (attachContext) and stops it.
 */
class MediaServer private constructor() {

    /** Fixed, so push addresses built before the server starts point at it. */
    val port = PORT

    private var context: Context? = null
    private var serverSocket: ServerSocket? = null
    private val offered = Collections.synchronizedSet(HashSet<String>())

    /** Lets the TV pull this file. */
    fun offer(file: File) {
        offered.add(file.absolutePath)
    }

    /** Starts serving if not yet running. A port already taken is logged and leaves it stopped. */
    @Synchronized
    fun attachContext(context: Context) {
        this.context = context.applicationContext
        if (serverSocket != null) return
        try {
            val socket = ServerSocket()
            socket.reuseAddress = true
            socket.bind(InetSocketAddress(port))
            serverSocket = socket
            Thread({ acceptLoop(socket) }, "media-server").apply { isDaemon = true }.start()
        } catch (e: IOException) {
            Logger.error("MediaServer cannot listen on $port: ${e.message}")
        }
    }

    @Synchronized
    fun stop() {
        try {
            serverSocket?.close()
        } catch (ignore: IOException) {
        }
        serverSocket = null
    }

    private fun acceptLoop(socket: ServerSocket) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: IOException) {
                break
            }
            AppExecutors.executor().execute { serve(client) }
        }
    }

    private fun serve(client: Socket) {
        try {
            client.use {
                val input = it.getInputStream()
                val requestLine = readLine(input) ?: return
                var range: String? = null
                while (true) {
                    val header = readLine(input) ?: break
                    if (header.isEmpty()) break
                    if (header.startsWith("Range:", ignoreCase = true)) range = header.substring(6).trim()
                }
                val parts = requestLine.split(" ")
                val method = parts[0]
                val uri = Uri.parse("http://phone" + parts.getOrElse(1) { "/" })
                val key = PATH_KEYS[uri.getQueryParameter("action")]
                val path = key?.let { k -> uri.getQueryParameter(k) }
                val file = path?.let { p -> File(p) }
                if (file == null || file.absolutePath !in offered || !file.isFile || !file.canRead()) {
                    writeHead(it.getOutputStream(), "404 Not Found", "text/plain", 0, null)
                    return
                }
                sendFile(it.getOutputStream(), file, range, method == "HEAD")
            }
        } catch (e: IOException) {
            Logger.debug("MediaServer: ${e.message}")
        }
    }

    /** The whole file, or the part a "bytes=start-[end]" range asks for. */
    private fun sendFile(out: OutputStream, file: File, range: String?, headOnly: Boolean) {
        val length = file.length()
        var start = 0L
        var end = length - 1
        val match = range?.let { Regex("bytes=(\\d*)-(\\d*)").find(it) }
        if (match != null && match.groupValues[1].isNotEmpty()) {
            start = match.groupValues[1].toLong()
            if (match.groupValues[2].isNotEmpty()) end = minOf(end, match.groupValues[2].toLong())
        }
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val count = maxOf(0L, end - start + 1)
        if (match != null) {
            writeHead(out, "206 Partial Content", type, count, "bytes $start-$end/$length")
        } else {
            writeHead(out, "200 OK", type, count, null)
        }
        if (headOnly) return
        file.inputStream().use { input ->
            input.skip(start)
            val buffer = ByteArray(64 * 1024)
            var left = count
            while (left > 0) {
                val read = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                if (read < 0) break
                out.write(buffer, 0, read)
                left -= read
            }
        }
        out.flush()
    }

    private fun writeHead(out: OutputStream, status: String, type: String, length: Long, contentRange: String?) {
        val head = StringBuilder("HTTP/1.1 $status\r\n")
            .append("Content-Type: $type\r\n")
            .append("Content-Length: $length\r\n")
            .append("Accept-Ranges: bytes\r\n")
        contentRange?.let { head.append("Content-Range: $it\r\n") }
        head.append("Connection: close\r\n\r\n")
        out.write(head.toString().toByteArray(Charsets.ISO_8859_1))
        out.flush()
    }

    /** One header line without its CRLF, or null at the end of the stream. */
    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    companion object {
        const val PORT = 12116

        /** The query key that carries the file's path, per pull action. */
        private val PATH_KEYS = mapOf(
            "pull_file" to "filepath",
            "pull_image" to "imagepath",
            "pull_video" to "videopath",
        )

        private val shared by lazy { MediaServer() }

        fun getInstance(): MediaServer = shared
    }
}
