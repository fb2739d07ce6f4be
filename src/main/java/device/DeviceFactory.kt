package device

import common.DeviceNameResolver
import java.net.InetSocketAddress

/** Builds the device the TCP scan found at an open brand port. */
object DeviceFactory {
    fun fromAddress(socketAddress: InetSocketAddress): Device? {
        val address = socketAddress.address ?: return null
        val resolver = DeviceIdResolver.byPort(socketAddress.port)
        return Device(
            name = DeviceNameResolver.resolve(resolver?.id ?: 0).ifEmpty { address.hostAddress ?: "" },
            address = address,
            port = socketAddress.port,
            idResolver = resolver,
        )
    }
}
