package device

import control.AliControlImpl
import control.BaseControlImpl
import control.CompositeControl
import control.DefaultControlImpl
import control.HaiMeiDiControlImpl
import control.HisenWsControl
import control.HisenWxControl
import control.HonorControl
import control.IqiyiWxControl
import control.KonKaControl

/**
 * The TV brands the app knows: each with the id the own server reports, the port the TCP scan
 * probes it on and its control class.
 */
enum class DeviceIdResolver(val id: Int, val port: Int, val impl: Class<out BaseControlImpl>) {
    P_XIAOMI(1, 6095, CompositeControl::class.java),
    P_ALIYUN(2, 13510, AliControlImpl::class.java),
    P_KONKA(3, 8001, KonKaControl::class.java),
    P_HAIXIN_WS(4, 36669, HisenWsControl::class.java),
    P_HAIXIN_WX(5, 7779, HisenWxControl::class.java),
    P_IQIYI(6, 8080, IqiyiWxControl::class.java),
    P_HONOR(7, 7766, HonorControl::class.java),
    P_HAIMEIDI(9, 8899, HaiMeiDiControlImpl::class.java),
    /** Found by the SSDP search; keys go through the own UDP protocol. */
    P_LESHI(8, 4004, DefaultControlImpl::class.java);

    companion object {
        fun byId(id: Int): DeviceIdResolver? = values().firstOrNull { it.id == id }

        fun byPort(port: Int): DeviceIdResolver? = values().firstOrNull { it.port == port }

        /** The control class for a resolver id; DefaultControlImpl for an unknown one. */
        fun getImpl(type: Int): Class<out BaseControlImpl> = byId(type)?.impl ?: DefaultControlImpl::class.java

        fun resolveClass(deviceId: Int): Class<out BaseControlImpl>? = byId(deviceId)?.impl

        /** The ports the TCP scan tries on each host, in this order. */
        fun allOptions(): IntArray = values().filter { it != P_LESHI }.map { it.port }.toIntArray()
    }
}
