/*
 * Maps a device's model and host strings to the control class that drives it, or returns null when
 * no rule matches. Inputs are lowercased with the root locale, and the rules are tried in order,
 * so the first match wins.
 */
package device

import control.AliControlImpl
import control.BaseControlImpl
import control.CompositeControl
import control.HisenWsControl
import java.util.Locale

object DeviceClassResolver {

    fun resolveDeviceClass(model: String, host: String, product: String): Class<out BaseControlImpl>? {
        var model = model
        // Matching ignores case and uses the root locale.
        model = model.lowercase(Locale.ROOT)
        var host = host
        host = host.lowercase(Locale.ROOT)

        var product = product
        product = product.lowercase(Locale.ROOT)
        // Model and host are joined so the rules below match either field; for example model "box"
        // with host "mele-tv" gives "boxmele-tv", which contains "mele".
        val search = model + host
        // This rule is checked first and looks only at the model, so a model holding both "mibox"
        // and "mele" resolves to CompositeControl.
        if (model.contains("mitv") || model.contains("mibox")) {
            return CompositeControl::class.java
        }
        if (model.contains("vidaa")) {
            return HisenWsControl::class.java
        }
        if (search.contains("mele") || search.contains("yunos") ||
            search.contains("magicbox") || search.contains("ninss") ||
            search.contains("inphic")) {
            return AliControlImpl::class.java
        }
        return null
    }
}
