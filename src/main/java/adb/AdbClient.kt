package adb

import app.common.Logger
import app.datastore.getApp
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import android.util.Base64
import javax.crypto.Cipher

/**
 * A client of the adb protocol over TCP (the TV's "network adb", port 5555): connect with the
 * RSA handshake, push a file through the sync service and run shell commands. One connection per
 * host is kept until [disconnect].
 */
object AdbClient {

    private const val A_CNXN = 0x4e584e43
    private const val A_AUTH = 0x48545541
    private const val A_OPEN = 0x4e45504f
    private const val A_OKAY = 0x59414b4f
    private const val A_CLSE = 0x45534c43
    private const val A_WRTE = 0x45545257
    private const val VERSION = 0x01000000
    private const val MAX_DATA = 256 * 1024
    private const val AUTH_TOKEN = 1
    private const val AUTH_SIGNATURE = 2
    private const val AUTH_RSAPUBLICKEY = 3
    private const val TIMEOUT_MS = 10_000
    /** The DigestInfo prefix of a SHA-1 hash: adb signs its 20-byte token as such a hash. */
    private val SHA1_PREFIX = byteArrayOf(
        0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14
    )

    private val connections = HashMap<String, Connection>()
    private var nextLocalId = 1

    internal class Message(val command: Int, val arg0: Int, val arg1: Int, val data: ByteArray)

    class Connection(val socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val output: OutputStream = socket.getOutputStream()

        fun write(command: Int, arg0: Int, arg1: Int, data: ByteArray = ByteArray(0)) {
            val header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            header.putInt(command).putInt(arg0).putInt(arg1).putInt(data.size)
                .putInt(data.sumOf { it.toInt() and 0xFF }).putInt(command.inv())
            output.write(header.array())
            output.write(data)
            output.flush()
        }

        internal fun read(): Message {
            val header = ByteArray(24)
            input.readFully(header)
            val buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
            val command = buffer.int
            val arg0 = buffer.int
            val arg1 = buffer.int
            val data = ByteArray(buffer.int)
            input.readFully(data)
            return Message(command, arg0, arg1, data)
        }
    }

    /** Connects (or reuses the open connection); null when the TV cannot be reached or refuses. */
    @Synchronized
    fun connect(host: String, port: Int): Connection? {
        connections[host]?.let { if (!it.socket.isClosed) return it }
        return try {
            val socket = Socket()
            socket.connect(InetSocketAddress(host, port), TIMEOUT_MS)
            socket.soTimeout = TIMEOUT_MS
            val connection = Connection(socket)
            connection.write(A_CNXN, VERSION, MAX_DATA, "host::\u0000".toByteArray())
            val keys = loadKeys()
            var signed = false
            while (true) {
                val message = connection.read()
                if (message.command == A_CNXN) break
                if (message.command != A_AUTH || message.arg0 != AUTH_TOKEN) throw IOException("unexpected reply")
                if (!signed) {
                    connection.write(A_AUTH, AUTH_SIGNATURE, 0, sign(keys, message.data))
                    signed = true
                } else {
                    // The TV does not know this key yet: it asks its user to allow it.
                    socket.soTimeout = 60_000
                    connection.write(A_AUTH, AUTH_RSAPUBLICKEY, 0, publicKeyText(keys))
                }
            }
            socket.soTimeout = TIMEOUT_MS
            connections[host] = connection
            connection
        } catch (e: Exception) {
            Logger.error("adb connect $host:$port failed: ${e.message}")
            null
        }
    }

    /**
     * Pushes the APK to /data/local/tmp/<pkg>.apk and installs it with pm. Returns pm's output
     * ("Success" or "Failure [...]"), or "" when anything fails.
     */
    @Synchronized
    fun pushAndRun(pkg: String, apk: InputStream?, host: String, port: Int): String {
        apk ?: return ""
        val connection = connect(host, port) ?: return ""
        val path = "/data/local/tmp/$pkg.apk"
        return try {
            apk.use { push(connection, it, path) }
            shell(connection, "pm install -r $path")
        } catch (e: Exception) {
            Logger.error("adb install failed: ${e.message}")
            closeQuietly(host)
            ""
        }
    }

    /** Runs the command in the TV's shell; its output, or "" when it cannot be run. */
    @Synchronized
    fun shellCommand(command: String, host: String, port: Int): String {
        val connection = connect(host, port) ?: return ""
        return try {
            shell(connection, command.trim())
        } catch (e: Exception) {
            closeQuietly(host)
            ""
        }
    }

    @Synchronized
    fun disconnect(host: String) {
        closeQuietly(host)
    }

    private fun closeQuietly(host: String) {
        try {
            connections.remove(host)?.socket?.close()
        } catch (ignore: IOException) {
        }
    }

    /** Opens a stream to the service; returns the TV's id of it. */
    private fun open(connection: Connection, localId: Int, service: String): Int {
        connection.write(A_OPEN, localId, 0, (service + "\u0000").toByteArray())
        while (true) {
            val message = connection.read()
            if (message.arg1 != localId) continue
            if (message.command == A_OKAY) return message.arg0
            throw IOException("$service refused")
        }
    }

    private fun shell(connection: Connection, command: String): String {
        val localId = nextLocalId++
        val remoteId = open(connection, localId, "shell:$command")
        val output = StringBuilder()
        while (true) {
            val message = connection.read()
            if (message.arg1 != localId) continue
            when (message.command) {
                A_WRTE -> {
                    output.append(String(message.data))
                    connection.write(A_OKAY, localId, remoteId)
                }
                A_CLSE -> {
                    connection.write(A_CLSE, localId, remoteId)
                    return output.toString()
                }
            }
        }
    }

    /** Sends one WRTE and waits for the TV's OKAY, as adb's flow control asks. */
    private fun writeAndWait(connection: Connection, localId: Int, remoteId: Int, data: ByteArray) {
        connection.write(A_WRTE, localId, remoteId, data)
        while (true) {
            val message = connection.read()
            if (message.arg1 != localId) continue
            if (message.command == A_OKAY) return
            if (message.command == A_CLSE) throw IOException("stream closed")
        }
    }

    private fun syncRequest(id: String, length: Int, payload: ByteArray = ByteArray(0)): ByteArray =
        ByteBuffer.allocate(8 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(id.toByteArray()).putInt(length).put(payload).array()

    private fun push(connection: Connection, input: InputStream, path: String) {
        val localId = nextLocalId++
        val remoteId = open(connection, localId, "sync:")
        val target = "$path,${"644".toInt(8)}".toByteArray()
        writeAndWait(connection, localId, remoteId, syncRequest("SEND", target.size, target))
        val chunk = ByteArray(64 * 1024)
        while (true) {
            val read = input.read(chunk)
            if (read < 0) break
            writeAndWait(connection, localId, remoteId, syncRequest("DATA", read, chunk.copyOf(read)))
        }
        writeAndWait(connection, localId, remoteId, syncRequest("DONE", (System.currentTimeMillis() / 1000).toInt()))
        // The TV answers the whole transfer with "OKAY" or "FAIL" + message.
        while (true) {
            val message = connection.read()
            if (message.arg1 != localId) continue
            if (message.command == A_WRTE) {
                connection.write(A_OKAY, localId, remoteId)
                val status = String(message.data, 0, minOf(4, message.data.size))
                writeAndWait(connection, localId, remoteId, syncRequest("QUIT", 0))
                if (status != "OKAY") throw IOException("push failed: " + String(message.data))
                return
            }
            if (message.command == A_CLSE) throw IOException("push closed")
        }
    }

    /** The app's adb key pair, made on first use and kept in its files. */
    private fun loadKeys(): KeyPair {
        val dir = File(getApp().filesDir, "adb").apply { mkdirs() }
        val privateFile = File(dir, "adbkey")
        val publicFile = File(dir, "adbkey.pub")
        if (privateFile.exists() && publicFile.exists()) {
            val factory = KeyFactory.getInstance("RSA")
            return KeyPair(
                factory.generatePublic(X509EncodedKeySpec(publicFile.readBytes())),
                factory.generatePrivate(PKCS8EncodedKeySpec(privateFile.readBytes()))
            )
        }
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048)
        val keys = generator.generateKeyPair()
        privateFile.writeBytes(keys.private.encoded)
        publicFile.writeBytes(keys.public.encoded)
        return keys
    }

    private fun sign(keys: KeyPair, token: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keys.private)
        return cipher.doFinal(SHA1_PREFIX + token)
    }

    /** The public key in adb's format (little-endian words with Montgomery values), base64, named. */
    private fun publicKeyText(keys: KeyPair): ByteArray {
        val key = keys.public as RSAPublicKey
        val words = 2048 / 32
        val r32 = BigInteger.ONE.shiftLeft(32)
        val n = key.modulus
        val rr = BigInteger.ONE.shiftLeft(2048).modPow(BigInteger.valueOf(2), n)
        val n0inv = n.remainder(r32).modInverse(r32).negate().mod(r32)
        val buffer = ByteBuffer.allocate(4 + 4 + words * 4 * 2 + 4).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(words).putInt(n0inv.toInt())
        for (value in listOf(n, rr)) {
            var rest = value
            repeat(words) {
                buffer.putInt(rest.remainder(r32).toInt())
                rest = rest.shiftRight(32)
            }
        }
        buffer.putInt(key.publicExponent.toInt())
        return (Base64.encodeToString(buffer.array(), Base64.NO_WRAP) + " remotecontrol@phone\u0000").toByteArray()
    }
}
