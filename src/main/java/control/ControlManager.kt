/*
 * Process-wide singleton that picks a protocol for the current Device and routes input to it,
 * falling back to defaultControl. onDeviceChanged keeps the protocol if it still matches the new
 * address; otherwise it disconnects it and calls matchDeviceProtocol. That method sets off a
 * coroutine that tries a resolved class first and then each entry of protocolClasses in order. The
 * first that connects becomes protocol on the main thread, unless a newer probe has started. While
 * matching, key, key-event, command-key and touch input goes to defaultControl and sendCommand is
 * dropped.
 */
package control

import android.util.Log
import app.common.AppExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import device.Device
import device.DeviceClassResolver
import device.DeviceIdResolver

class ControlManager {
    companion object {
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ControlManager() }

        fun getInstance() = instance.value
    }

    private var protocol: BaseControlImpl? = null
    private var device: Device? = null
    /**
     * True from a device change until a probe succeeds; if nothing connects it stays true and
     * input keeps going to defaultControl.
     */
    private var matching = false
    /**
     * Bumped at each probe start. A result is applied only if its captured generation still equals
     * this; for example, device A starts probe 1 and device B starts probe 2, so A's late success
     * sees 2 ≠ 1 and is disconnected.
     */
    private var probeGeneration = 0
    private val defaultControl = DefaultControlImpl()
    /**
     * Order matters: the first class whose connect returns true wins.
     */
    private val protocolClasses: Array<Class<out BaseControlImpl>> = arrayOf(
        CompositeControl::class.java,
        AliControlImpl::class.java,
        KonKaControl::class.java,
        HisenWsControl::class.java,
        HisenWxControl::class.java,
        IqiyiWxControl::class.java,
        HonorControl::class.java,
        HaiMeiDiControlImpl::class.java
    )

    private fun matchDeviceProtocol() {
        val device = device ?: return
        var deviceClass: Class<out BaseControlImpl>? = null
        // The device-id lookup is tried first, then the build model, host and product; if both
        // give null, the probe goes straight to the full list.
        if (device.isKnownId) {
            deviceClass = DeviceIdResolver.resolveClass(device.deviceId)
        }
        val info = device.deviceInfo
        if (deviceClass == null && info != null) {

            deviceClass = DeviceClassResolver
                .resolveDeviceClass(info.deviceBuildModel, info.deviceBuildHost,
                    info.deviceBuildProduct)

        }
        val generation = ++probeGeneration
        // connect can block on network calls, so probing runs on the shared AppExecutors pool.
        CoroutineScope(AppExecutors.executor().asCoroutineDispatcher()).launch {
            var matched = false
            var impl: BaseControlImpl? = null
            deviceClass?.let {
                try {
                    // newInstance needs a public no-argument constructor; any exception from
                    // creation or connect leaves matched false, and the list is tried next.
                    val protocolImpl = it.newInstance()
                    impl = protocolImpl
                    protocolImpl.address = device.address
                    matched = protocolImpl.connect()
                    Log.d("rcdev", "protocolImpl ${protocolImpl.getProtocolName()}  $matched")
                } catch (e: Exception) {
                }
            }
            if (matched) {
                // protocol and matching are assigned, and the generation compared, on
                // Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    if (generation == probeGeneration) {
                        protocol = impl
                        matching = false
                    } else {
                        impl?.disconnect()
                    }
                }
                return@launch
            }
            // Probe every known protocol in turn until one connects.
            protocolClasses.forEach { clazz ->
                try {
                    val protocolImpl = clazz.newInstance()
                    protocolImpl.address = device.address
                    val conn = protocolImpl.connect()
                    if (conn) {
                        withContext(Dispatchers.Main) {
                            if (generation == probeGeneration) {
                                this@ControlManager.protocol = protocolImpl
                                matching = false
                                Log.d("rcdev", "protocolImpl ${protocolImpl.getProtocolName()}  $matched")
                            } else {
                                protocolImpl.disconnect()
                            }
                        }
                        return@launch
                    } else {
                        // A failed probe is disconnected before the next class is tried.
                        protocolImpl.disconnect()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun onDeviceChanged(newDevice: Device) {
        // Uses Device equality; an equal device changes nothing and starts no probe.
        if (newDevice != device) {
            device = newDevice
            // A null host becomes an empty string so matchesAddress always gets a non-null value.
            val hostAddress = newDevice.address.hostAddress ?: ""
            matching = true
            val p = protocol
            if (p == null) {
                matchDeviceProtocol()
            } else if (!p.matchesAddress(hostAddress)) {
                p.disconnect()
                protocol = null
                matchDeviceProtocol()
            } else {
                // Same address: the current protocol is kept and no probe runs.
                matching = false
            }
        }
    }

    fun sendCommand(sscb: ControlCommand) {
        // Unlike the other senders, there is no defaultControl fallback here.
        if (!matching) {
            protocol?.sendCommand(sscb)
        }
    }

    fun sendKey(key: Int) {
        protocol?.apply {
            Log.d("rcdev", "protocolImpl ${getProtocolName()} send key $key")
        }
        if (matching) {
            defaultControl.sendKey(key)
        } else {
            // With matching false and no protocol, such as before any device is set, the key is
            // not sent anywhere.
            protocol?.apply {
                val support = supportsKey(key)
                if (support) {
                    sendKey(key)
                } else {
                    defaultControl.sendKey(key)
                }
            }
        }
    }

    fun sendKeyEvent(keyCode: Int, action: Int) {
        if (matching) {
            defaultControl.sendKeyEvent(keyCode, action)
        } else {
            protocol?.apply {
                val support = supportsKey(keyCode)
                if (support) {
                    sendKeyEvent(keyCode, action)
                } else {
                    defaultControl.sendKeyEvent(keyCode, action)
                }
            }
        }
    }

    fun sendCommandKey(key: Int) {
        if (matching) {
            defaultControl.sendCommandKey(key)
        } else if (protocol?.connected == true) {
            protocol?.sendCommandKey(key)
        } else {
            defaultControl.sendCommandKey(key)
        }
    }

    fun sendTouch(x: Float, y: Float, action: Int, pointerId: Int) {
        if (matching) {
            defaultControl.sendTouch(x, y, action, pointerId)
        } else if (protocol?.connected == true) {
            protocol?.sendTouch(x, y, action, pointerId)
        } else {
            defaultControl.sendTouch(x, y, action, pointerId)
        }
    }

    /** Drops the current protocol and probes the selected TV again (after a network change). */
    fun reconnect() {
        // device is cleared so onDeviceChanged sees current as new; with protocol already null, it
        // goes straight to a fresh probe.
        val current = device ?: return
        protocol?.disconnect()
        protocol = null
        device = null
        onDeviceChanged(current)
    }

    fun getProtocolName(): String {
        // While matching, or with no protocol, the name reported is defaultControl's.
        if (!matching) {
            protocol?.apply {
                return getProtocolName()
            }
        }
        return defaultControl.getProtocolName()
    }
}
