package adb

import app.common.Logger
import app.datastore.getApp
import dadb.AdbKeyPair
import dadb.Dadb
import okio.Okio
import java.io.File
import java.io.InputStream

/**
 * A client of the TV's network adb (port 5555), through dadb: connect with the app's key pair,
 * push a file and run shell commands. One connection per host is kept until [disconnect].
 */
object AdbClient {

    private val connections = HashMap<String, Dadb>()

    /** Connects (or reuses the open connection); null when the TV cannot be reached or refuses. */
    @Synchronized
    fun connect(host: String, port: Int): Dadb? {
        connections[host]?.let { return it }
        val dadb = Dadb.create(host, port, loadKeys())
        return try {
            // dadb connects on first use: this makes it connect (and authenticate) now.
            dadb.supportsFeature("shell_v2")
            connections[host] = dadb
            dadb
        } catch (e: Exception) {
            Logger.error("adb connect $host:$port failed: ${e.message}")
            dadb.close()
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
        val dadb = connect(host, port) ?: return ""
        val path = "/data/local/tmp/$pkg.apk"
        return try {
            apk.use { dadb.push(Okio.source(it), path, "644".toInt(8), System.currentTimeMillis()) }
            dadb.shell("pm install -r $path").allOutput
        } catch (e: Exception) {
            Logger.error("adb install failed: ${e.message}")
            disconnect(host)
            ""
        }
    }

    /** Runs the command in the TV's shell; its output, or "" when it cannot be run. */
    @Synchronized
    fun shellCommand(command: String, host: String, port: Int): String {
        val dadb = connect(host, port) ?: return ""
        return try {
            dadb.shell(command.trim()).allOutput
        } catch (e: Exception) {
            disconnect(host)
            ""
        }
    }

    @Synchronized
    fun disconnect(host: String) {
        try {
            connections.remove(host)?.close()
        } catch (ignore: Exception) {
        }
    }

    /** The app's adb key pair, made on first use and kept in its files. */
    private fun loadKeys(): AdbKeyPair {
        val dir = File(getApp().filesDir, "adb").apply { mkdirs() }
        val privateFile = File(dir, "adbkey")
        val publicFile = File(dir, "adbkey.pub")
        if (!privateFile.exists() || !publicFile.exists()) {
            AdbKeyPair.generate(privateFile, publicFile)
        }
        return AdbKeyPair.read(privateFile, publicFile)
    }
}
