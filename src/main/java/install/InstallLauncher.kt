/*
 * Chooses an installer for the selected device by its resolver value and starts it on a coroutine,
 * so startInstall returns at once. Nothing runs when no device is selected, the device is offline
 * or the resolver matches none of the five handled values.
 */
package install

import androidx.fragment.app.FragmentActivity
import app.common.AppExecutors
import device.DeviceIdResolver
import device.DeviceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class InstallLauncher {
    /**
     * Jobs run on the shared AppExecutors executor and belong to no activity lifecycle, so an
     * install keeps running after the caller has returned.
     */
    private val scope = CoroutineScope(AppExecutors.executor().asCoroutineDispatcher())
    fun startInstall(act: FragmentActivity) {
        val device = DeviceManager.getInstance().getSelectedDevice() ?: return
        if (device.isOffline()) return
        when (device.resolver) {
            DeviceIdResolver.P_XIAOMI -> {
                scope.launch {
                    // Only this branch wraps its call in runCatching, so an exception here is
                    // discarded rather than reaching the scope.
                    runCatching {
                        MiInstall(act).installServer()
                    }
                }
            }
            DeviceIdResolver.P_KONKA -> {
                scope.launch {
                    SocketInstaller(act).sendInstallRequest()
                }
            }
            DeviceIdResolver.P_ALIYUN -> {
                scope.launch {
                    AliInstall(act).installServer()
                }
            }
            DeviceIdResolver.P_LESHI -> {
                scope.launch {
                    LeShiInstaller(act).installServer()
                }
            }
            DeviceIdResolver.P_HAIXIN_WS -> {
                scope.launch {
                    HisenInstall(act).installServer()
                }
            }
            else -> {
            }
        }
    }

    companion object
}
