package common

import device.DeviceIdResolver

/** The name a TV is listed under when only its brand is known; "" for an unknown brand. */
object DeviceNameResolver {
    fun resolve(id: Int): String = when (DeviceIdResolver.byId(id)) {
        DeviceIdResolver.P_XIAOMI -> "小米电视"
        DeviceIdResolver.P_ALIYUN -> "阿里云电视盒子"
        DeviceIdResolver.P_KONKA -> "康佳电视"
        DeviceIdResolver.P_HAIXIN_WS, DeviceIdResolver.P_HAIXIN_WX -> "海信电视"
        DeviceIdResolver.P_IQIYI -> "爱奇艺电视果"
        DeviceIdResolver.P_HONOR -> "荣耀智慧屏"
        DeviceIdResolver.P_HAIMEIDI -> "海美迪电视"
        DeviceIdResolver.P_LESHI -> "乐视电视"
        null -> ""
    }
}
