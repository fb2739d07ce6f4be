/*
 * Installs the server app over ADB on the currently selected device, then launches it.
 * `installServer` takes the device's IP and delegates to the base installer's `adbInstall`. It
 * shows a main-thread toast for each known result code, and on success calls `checkServer`.
 * `checkServer` runs an `am start` shell command on port 5555. It disconnects only when that
 * output is non-empty and has no "Error". Both methods return silently when no device is selected.
 */
package install

import android.text.TextUtils
import adb.AdbClient
import androidx.fragment.app.FragmentActivity
import com.pelnenia.remotecontrol.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import device.DeviceManager
import app.datastore.showToast

class AdbInstall(val activity: FragmentActivity) : BaseInstaller(activity) {
    /**
     * This is a shell command that starts the server's main activity for user 0.
     */
    private val startCommand = " am start --user 0 -n com.pelnenia.remotecontrol.server/.MainActivity"

    suspend fun installServer() {
        val currentDevice = DeviceManager.getInstance().getSelectedDevice() ?: return
        val ip = currentDevice.address.hostAddress
        // Without a host address there is nothing to connect to, so the install is skipped with no
        // toast.
        if (TextUtils.isEmpty(ip)) {
            return
        }
        // The result is -1 for a connect error, 0 for success and 1 for insufficient storage on the
        // TV. Any other value gives no feedback.
        val ret = super.adbInstall(ip)
        when (ret) {
            -1 -> {
                // The toast touches UI, so it is posted on the main dispatcher rather than the
                // caller's context.
                withContext(Dispatchers.Main){
                    activity.showToast(R.string.adb_connect_error)
                }
                return
            }
            0 -> {
                withContext(Dispatchers.Main){
                    activity.showToast(R.string.adb_connect_success)
                }
                checkServer()
            }
            1 -> {
                withContext(Dispatchers.Main){
                    activity.showToast(R.string.adb_insufficient_storage)
                }
                return
            }
        }
    }

    suspend fun checkServer() {
        val currentDevice = DeviceManager.getInstance().getSelectedDevice() ?: return
        val ip = currentDevice.address.hostAddress
        val shellCommand = AdbClient.shellCommand(startCommand, ip, 5555)
        // When the output is empty or has "Error", no disconnect is issued.
        if (!TextUtils.isEmpty(shellCommand) && !shellCommand.contains("Error")) {
            AdbClient.disconnect(ip)
        }
    }
}
