/*
 * Asks the selected TV to install the server app by sending a JSON-style command over UDP, then
 * checks an HTTP app list for the package. installServer checks first and sends the datagram only
 * when the package is missing, then waits and checks again three times. Both methods read the
 * selected device from DeviceManager on each call.
 */
package install

import android.util.Log
import androidx.fragment.app.FragmentActivity
import http.HttpClient
import device.DeviceManager
import kotlinx.coroutines.delay
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress

class LeShiInstaller(act: FragmentActivity) : BaseInstaller(act) {

    private val urlFormat = "http://%s:%s/GetAppList"

    suspend fun installServer() {
        val device = DeviceManager.getInstance().getSelectedDevice() ?: return
        // 1. 检测服务是否安装，未检测到已安装的，否则向电视发送安装指令
        val isInstalled = isAppInstalled()
        if (!isInstalled) {
            var socket: DatagramSocket? = null
            try {
                socket = DatagramSocket()
                // The inner InstallId value is itself an escaped JSON string carrying the app
                // name, download URL and package name from the overridable getters.
                val mess =
                    "{\t\"CONTROL_ACTION\":\t\"install_package\",\n" + "\t\"InstallId\":\t\"{\\\"app_name\\\":\\\"" + this.getAppName() + "\\\"," + "\\\"apk_url\\\":\\\"" + getDownloadUrl() + "\\\"," + "\\\"apk_package\\\":\\\"" + getPackageName() + "\\\"},}"
                val sendMessage = mess.toByteArray(Charsets.UTF_8)
                val len = mess.toByteArray(Charsets.UTF_8).size
                // The datagram goes to UDP port 9900 on the device host; send errors are ignored
                // and the socket is closed in finally.
                val send = DatagramPacket(sendMessage, len, InetSocketAddress(device.host, 9900))
                socket.send(send)
            } catch (e: Exception) {
            } finally {
                socket?.close()
            }
        }
        // 2. 间隔3秒一次反复检测是否已安装成功，最多三次
        var time = 0
        // Three rounds of a 3-second delay, so this returns about 9 seconds after sending,
        // whatever each check reports.
        while (time < 3) {
            delay(3000)
            isAppInstalled()
            ++time
        }
    }


    suspend fun isAppInstalled(): Boolean {
        val device = DeviceManager.getInstance().getSelectedDevice() ?: return false
        // The host address and port 4004 fill the two placeholders; the package counts as
        // installed only if the response text contains its name, and a null response means not
        // installed.
        val url = String.format(urlFormat, device.host.hostAddress, 4004)
        val response = HttpClient.instance.get(url)
        Log.d("baok", "response : $response")
        if (response != null) {
            return response.contains(getPackageName())
        }
        return false
    }
}
