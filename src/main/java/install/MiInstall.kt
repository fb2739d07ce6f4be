/*
 * Installs and launches this app's server component on the currently selected device over the
 * network. installServer first asks the device, via an HTTP query on port 6095, whether the
 * package is listed, and if so only waits for the server to open. Otherwise it probes the host
 * with HTTP, then with a socket, and shows an install dialog only for result 6. The code entered
 * in that dialog and the bundled APK go to the matching prober's install call, and openServer then
 * polls until the server answers.
 */
package install

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.common.AppExecutors
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.ui.activity.MiInstallActivity
import com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog
import device.DeviceManager
import http.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.datastore.showToast
import probe.HttpProber
import probe.ProbeUtil
import probe.Prober
import probe.SocketProber

/**
 * 适用于小米的apk安装
 */
class MiInstall(act: FragmentActivity) : BaseInstaller(act) {

    suspend fun installServer() {
        val device = DeviceManager.getInstance().getSelectedDevice() ?: return
        val host = device.getInetAddress().hostAddress

        if (TextUtils.isEmpty(host)) {
            return
        }

        if (isAppInstalled()) {
            openServer()
            return
        }
        // Declared as var because whichever prober answered is the one later used for install
        // inside the dialog callback.
        var prober: Prober = HttpProber()
        var ret = prober.probe(host)

        // HTTP 探测返回 0 时改用 Socket 探测
        if (ret == 0) {
            prober = SocketProber()
            ret = prober.probe(host)
            if (ret == 0) {
                return
            }
        }

        // 仅在返回 6 时弹出安装对话框
        if (ret != 6) {
            return
        }

        // The dialog must be built on the main thread; if activityRef has been cleared, nothing is
        // shown but the log line still runs.
        withContext(Dispatchers.Main) {
            val activity = activityRef.get()
            if (activity != null) {
                InstallAppDialog().setInputType(1).setCallback {
                    // 安装
                    Log.d("MiInstall", "code : $it ")
                    postMessage(activity, R.string.installing_and_open_apk_tip)

                    // A fresh scope on the app executor keeps the network install off the main
                    // thread and is not cancelled when the dialog closes.
                    CoroutineScope(AppExecutors.executor().asCoroutineDispatcher()).launch {
                        if (prober.install(it, openBundledApk())) {
                            postMessage(activity, R.string.install_and_run_success_tip)
                            openServer()
                        } else {
                            // On failure it waits five seconds, then returns to Main to show the
                            // error and open MiInstallActivity.
                            delay(5000)
                            withContext(Dispatchers.Main) {
                                activity.showToast(R.string.error_install_failed)
                                activity.startActivity(Intent(activity, MiInstallActivity::class.java))
                            }
                        }
                    }
                }.showSafely(activity)
            }
            Log.d("MiInstall", "show dialog")
        }
    }

    fun isAppInstalled(): Boolean {
        val device = DeviceManager.getInstance().getSelectedDevice() ?: return false
        val addr = device.getInetAddress().hostAddress
        val url =
            String.format("http://%s:6095/controller?action=getinstalledapp&count=999&changeIcon=1", addr)
        val json = HttpClient.instance.getString(url)
        json?.let {
            // A plain substring match; a null response falls through to false.
            return it.contains(getPackageName())
        }
        return false
    }

    suspend fun openServer() {
        val device = DeviceManager.getInstance().getSelectedDevice() ?: return
        val addr = device.getInetAddress().hostAddress

        // 检测是否成功
        for (i in 0..4) {
            delay(300)
            if (ProbeUtil.isServerOpen(getPackageName(), addr)) {
                Log.d("MiInstall", "MiInstall open success")
                return
            }
        }
    }

    /**
     * Non-positive ids and a null activity do nothing, and any error from posting to the UI thread
     * is swallowed.
     */
    fun postMessage(act: Activity?, resId: Int) {
        if (resId <= 0) return
        act?.run {
            try {
                runOnUiThread { showToast(resId) }
            } catch (e: Throwable) {
            }
        }
    }
}
