package device

import java.net.InetAddress

/**
 * A TV found on the LAN: by the own server's UDP reply (state 1), by the TCP port scan or by the
 * SSDP search (state 0). Two devices are equal when they stand at the same address, so the same TV
 * found twice is one entry.
 */
data class Device(
    var name: String,
    var address: InetAddress,
    var port: Int = 0,
    var model: String = "",
    var mac: String = "",
    var state: Int = STATE_FOUND,
    /** The brand id the own server reports, one of the DeviceIdResolver ids (0 = unknown). */
    var deviceId: Int = 0,
    var info: Info? = null,
    var deviceInfo: DeviceInfo? = null,
    var idResolver: DeviceIdResolver? = null,
) {
    /** The TV's build properties, which DeviceClassResolver maps to a control class. */
    data class DeviceInfo(val deviceBuildModel: String, val deviceBuildHost: String, val deviceBuildProduct: String)

    /** The feature flags the own server reports, as JSON (DeviceFlags reads them). */
    data class Info(val json: String)

    val resolver: DeviceIdResolver? get() = idResolver
    val type: Int get() = idResolver?.id ?: 0
    val isSupported: Boolean get() = idResolver != null
    val isKnownId: Boolean get() = DeviceIdResolver.byId(deviceId) != null
    val serverOnline: Boolean get() = state == STATE_ONLINE
    val isExpired: Boolean get() = isOffline()
    val host: InetAddress get() = address

    fun getInetAddress(): InetAddress = address
    fun isOffline(): Boolean = state == STATE_OFFLINE
    fun isAppInstalled(): Boolean = state == STATE_ONLINE

    override fun equals(other: Any?): Boolean = other is Device && other.address == address
    override fun hashCode(): Int = address.hashCode()

    companion object {
        /** Found, but the own server app on it has not answered. */
        const val STATE_FOUND = 0
        /** The own server app answered: the TV is ready. */
        const val STATE_ONLINE = 1
        /** The own server said it is going away. */
        const val STATE_OFFLINE = -1

        /**
         * A newer report of the same TV takes over when its state or port changed, but a found
         * report never lowers a TV whose own server is online.
         */
        fun shouldReplace(old: Device, new: Device): Boolean =
            (old.state != new.state || old.port != new.port) && !(old.serverOnline && new.state == STATE_FOUND)
    }
}
