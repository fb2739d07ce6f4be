package probe

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The install service on TCP [PORT], one text line per step: "PROBE" is answered "VERIFY" when the
 * TV waits for a code; "INSTALL <code> <length>" followed by the APK's bytes is answered "SUCCESS"
 * once installed.
 */
class SocketProber : Prober {

    private var host = ""

    private fun <T> talk(block: (DataInputStream, DataOutputStream) -> T): T? = try {
        Socket().use { socket ->
            socket.connect(InetSocketAddress(host, PORT), 3000)
            socket.soTimeout = 30_000
            block(DataInputStream(socket.getInputStream()), DataOutputStream(socket.getOutputStream()))
        }
    } catch (e: Exception) {
        null
    }

    private fun DataInputStream.readLineText(): String = bufferedReader().readLine() ?: ""

    override fun probe(host: String): Int {
        this.host = host
        val reply = talk { input, output ->
            output.write("PROBE\n".toByteArray())
            output.flush()
            input.readLineText()
        }
        return if (reply == "VERIFY") Prober.RESULT_NEED_CODE else Prober.RESULT_NONE
    }

    override fun install(code: String, apk: InputStream?): Boolean {
        apk ?: return false
        val bytes = apk.use { it.readBytes() }
        val reply = talk { input, output ->
            output.write("INSTALL $code ${bytes.size}\n".toByteArray())
            output.write(bytes)
            output.flush()
            input.readLineText()
        }
        return reply == "SUCCESS"
    }

    companion object {
        const val PORT = 6099
    }
}
