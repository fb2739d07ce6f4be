/*
 * Reads boolean feature flags from the selected device's JSON info, and reports whether any device
 * is selected.
 */
package device

import org.json.JSONException
import org.json.JSONObject

object DeviceFlags {
    fun hasFlag(info: String): Boolean {
        val deviceInfo = DeviceManager.getInstance().getSelectedDevice()?.info ?: return false
        return try {
            val json = JSONObject(deviceInfo.json)
            json.optBoolean(info)
        } catch (e: JSONException) {
            false
        }
    }

    fun isConnected(): Boolean {
        return DeviceManager.getInstance().getSelectedDevice() != null
    }
}
