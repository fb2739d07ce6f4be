/*
 * Callback that hands one Device to its implementer through onResult.
 */
package app.callback

import device.Device

interface ResultCallback {
    fun onResult(device: Device)
}
