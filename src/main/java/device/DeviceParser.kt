package device

import common.UdpMessage
import org.json.JSONObject
import java.net.InetSocketAddress

/**
 * Reads devices from the own server's UDP replies. The reply payload (cmd 2080/2098) is UTF-8 JSON:
 * {"name", "port", "mac", "deviceId", "model", "host", "product", "info": {flags}}; the address is
 * the reply's sender. The status reply (cmd 2096) carries the state in param1.
 */
object DeviceParser {

    fun parseDeviceReply(msg: UdpMessage): Device? {
        val address = msg.address ?: return null
        if (msg.payloadLength == 0) return null
        return try {
            val json = JSONObject(String(msg.payload, Charsets.UTF_8))
            val model = json.optString("model")
            Device(
                name = json.optString("name").ifEmpty { address.hostAddress ?: "" },
                address = address,
                port = json.optInt("port", msg.port),
                model = model,
                mac = json.optString("mac"),
                state = Device.STATE_ONLINE,
                deviceId = json.optInt("deviceId"),
                info = json.optJSONObject("info")?.let { Device.Info(it.toString()) },
                deviceInfo = Device.DeviceInfo(model, json.optString("host"), json.optString("product")),
                idResolver = DeviceIdResolver.byId(json.optInt("deviceId")),
            )
        } catch (e: Exception) {
            null
        }
    }

    fun parseDeviceStatus(msg: UdpMessage): Device? {
        val address = msg.address ?: return null
        return Device(name = address.hostAddress ?: "", address = address, port = msg.port, state = msg.param1)
    }

    fun deviceFromAddress(socketAddress: InetSocketAddress): Device? = DeviceFactory.fromAddress(socketAddress)
}
