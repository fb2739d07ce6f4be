package event

import device.Device

/** Posted on the event bus when a TV reports that its server app is online. */
class DeviceEvent(private val device: Device) {
    fun getDevice(): Device = device
}
