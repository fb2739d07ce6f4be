package probe

import java.net.InetSocketAddress
import java.net.Socket

object ProbeUtil {

    /** The TV helper app's HTTP port once it runs. */
    private const val SERVER_PORT = 12114

    /** True when the installed TV helper app (pkg) is running, i.e. its HTTP port accepts a connection. */
    fun isServerOpen(pkg: String, host: String): Boolean = try {
        Socket().use { it.connect(InetSocketAddress(host, SERVER_PORT), 300) }
        true
    } catch (e: Exception) {
        false
    }
}
