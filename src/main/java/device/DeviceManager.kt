/*
 * A single shared instance tracks devices found on the local network, chooses the selected one and
 * keeps it alive. Devices are found by UDP probing and by a timed TCP port scan, and both report
 * each hit to onResult. onResult updates the selection and the sorted list in devicesLiveData.
 * Selection changes go out through selectedDeviceEvent and save the device IP, so that device is
 * preferred on later discovery. A main-thread Handler runs a 3-second heartbeat, which needs
 * attachContext to have been called first.
 */
package device

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.callback.ResultCallback
import app.callback.TcpScanner
import app.callback.UdpManager
import app.common.AppUtils
import app.common.Logger
import app.common.NetworkUtils
import app.datastore.createScope
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import com.pelnenia.remotecontrol.client.MainActivity
import com.pelnenia.remotecontrol.client.common.SingleLiveEvent
import com.pelnenia.remotecontrol.client.ui.activity.WebViewActivity
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class DeviceManager : ResultCallback {

    /**
     * Built on the first startPortScan and reused after that, so it keeps the local IP and options
     * read on that first call.
     */
    private var scanner: TcpScanner? = null
    private var portScanJob: Job? = null

    fun cancelPortScan() {
        portScanJob?.cancel()
    }

    fun stopPolling() {
        // Removes only the pending heartbeat run; other queued tasks, such as a delayed save, stay
        // queued.
        mainHandler.removeCallbacks(heartbeatRunnable)
    }

    //发现设备，遍历设备进行维护
    override fun onResult(device: Device) {
        // Selection rules, in order: with nothing selected, the first reported device is taken. A
        // report for the selected address replaces it when Device.shouldReplace allows. Otherwise
        // a device whose IP equals the last saved IP takes over.
        if (getSelectedDevice() == null) {
            //默认选择第一个
            setSelectedDevice(device)
        } else {
            val currentDevice = getSelectedDevice()
            if (currentDevice != null && currentDevice.address == device.address) {
                if (Device.shouldReplace(currentDevice, device)) {
                    setSelectedDevice(device)
                }
            } else {
                // The empty default means no IP has been saved, and the isEmpty check below
                // rejects it.
                val lastSelectIp = getValue(getDataStore2(getApp()), "last_connect_device_ip", "")
                Log.d("DevLog","onDeviceDiscovered lastSelectIp $lastSelectIp ")
                if (!TextUtils.isEmpty(lastSelectIp)  && lastSelectIp == device.address?.hostAddress){
                    // Skips reselecting a device with the same IP, because setSelectedDevice would
                    // clear the handler queue again.
                    if (lastSelectIp != getSelectedDevice()?.address?.hostAddress){
                        setSelectedDevice(device)
                    }
                }
            }
        }
        var newAdd = false
        var hasChanged = false
        for (temp in discoveredDevices) {
            if (temp == device) {
                newAdd = true
                hasChanged = Device.shouldReplace(temp, device)
            }
        }
        if (!newAdd) {
            discoveredDevices.add(device)
            hasChanged = true
        }
        if (hasChanged) {
            // Sorts by state, lowest first, and publishes the same list instance each time;
            // setValue must run on the main thread.
            discoveredDevices.sortWith(DeviceComparator)
            devicesLiveData.value = discoveredDevices
        }
    }

    /**
     * Returns whether a device is selected. If none is, it shows a Wi-Fi dialog when Wi-Fi is off,
     * otherwise a not-connected dialog that opens the device list inside MainActivity.
     */
    fun checkDeviceSelected(act: FragmentActivity): Boolean {
        val selectedDevice = getSelectedDevice()
        if (selectedDevice == null) {
            if (!NetworkUtils.isWifiConnected(act)) {
                SimpleDialog.createWifiDialog(act).setOnSure {
                    AppUtils.openWifiSettings(act)
                }
            } else {
                SimpleDialog.createDeviceNotConnectedDialog(act).setOnSure {
                    (act as? MainActivity)?.openDeviceList()
                }
            }
            return false
        }
        return true
    }


    /**
     * Stricter than checkDeviceSelected: it also needs Wi-Fi and a selected device whose state is
     * 1, and each failed check shows its own dialog and returns false.
     */
    fun checkDeviceConnected(act: FragmentActivity): Boolean {
        val selectedDevice = getSelectedDevice()
        if (selectedDevice == null) {
            Logger.debug("检测设备连接状态: 无可用设备.")
            if (!NetworkUtils.isWifiConnected(act)) {
                val dialog = SimpleDialog.createWifiDialog(act)
                dialog.setOnSure {
                    AppUtils.openWifiSettings(act)
                    dialog.dismissAllowingStateLoss()
                }
            } else {
                val dialog = SimpleDialog.createDeviceNotConnectedDialog(act)
                dialog.setOnSure {
                    (act as? MainActivity)?.openDeviceList()
                    dialog.dismissAllowingStateLoss()
                }
            }
            return false
        } else {
            if (!NetworkUtils.isWifiConnected(act)) {
                SimpleDialog.createWifiDialog(act).setOnSure {
                    AppUtils.openWifiSettings(act)
                }
                return false
            }
            Logger.debug("检测设备连接状态: ${getSelectedDevice()?.state}")
            // Any state other than 1 counts as offline, and the dialog offers a help web page.
            if (getSelectedDevice()?.state != 1) {
                val dialog = SimpleDialog.createServerOfflineDialog(act)
                dialog.setOnSure {
                    WebViewActivity.start(
                        act,
                        "https://cdn.tvremote.example/installhelp/web/tv_" + "install.html"
                    )
                    dialog.dismissAllowingStateLoss()
                }
                return false
            }
            return true
        }
    }

    private object DeviceComparator : Comparator<Device> {
        //状态值越小越在前
        override fun compare(a: Device, b: Device): Int {
            // A lower state sorts first; for example, states 0 and 2 give -2, so state 0 comes
            // before state 2.
            return a.state - b.state
        }
    }

    private var currentDevice: Device? = null
    /**
     * Set by attachContext; until then the heartbeat does nothing.
     */
    private var appContext: Context? = null

    fun deselectDevice() {
        setSelectedDevice(null)
    }

    /**
     * Emits each selection change, including null on deselect; the emit is delayed 1 s when
     * nothing was selected before.
     */
    val selectedDeviceEvent = SingleLiveEvent<Device>()

    fun clearDevices() {
        discoveredDevices.clear()
        devicesLiveData.setValue(discoveredDevices)
    }

    /**
     * overCallback fires only when the port scan finishes, not when UDP discovery does.
     */
    fun start(c: Context, overCallback: () -> Unit) {
        startDiscovery(c)
        startPortScan(c, overCallback)
    }

    private val devices: MutableList<Device> = ArrayList()

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val noOpTask = Runnable { }

    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            val device = getSelectedDevice()
            val appContext = appContext
            // Ends the loop when there is no device, the device is expired or no context is
            // attached; only startHeartbeat starts it again.
            if (device == null || device.isExpired || appContext == null) {
                return
            }
            UdpManager.instance.sendVersionTo(device.address, appContext)
            // Reposts itself, so a version probe goes out every 3 s while the checks above pass.
            mainHandler.postDelayed(this, 3000L)
        }
    }

    fun startPortScan(context: Context?, overCallback: () -> Unit) {
        if (scanner == null) {
            // Zero means no Wi-Fi address, so the local interface address is used instead.
            var localIp = NetworkUtils.getWifiIpInt(context)
            if (localIp == 0) {
                localIp = NetworkUtils.getLocalIpAsInt()
            }
            val allOptions = DeviceIdResolver.allOptions()
            scanner = TcpScanner(localIp, allOptions)
        }

        // A second call while a scan is active returns here without starting another job.
        if (portScanJob?.isActive == true) return // 防止重复扫描

        portScanJob = createScope("PortScanner").launch {
            try {
                scanner?.startScan(this) { onResult(it) }
                Log.d("DeviceManager", "start scan over")
                // Waits 8 s after startScan returns before reporting completion on the main
                // thread.
                delay(8000)
                withContext(Dispatchers.Main) {
                    portScanJob?.cancel()
                    overCallback()
                }
            } catch (e: CancellationException) {
                Log.d("DevLog", "CancellationException ${e.message}")
            }
        }
    }

    fun startDiscovery(context: Context?) {
        if (context != null) {
            UdpManager.instance.findDevices(context, this)
        }
    }

    /**
     * Starts only UDP discovery, and only while nothing is selected.
     */
    fun initIfNeeded(c: Context) {
        if (currentDevice == null) {
            startDiscovery(c)
        }
    }

    fun getSelectedDevice(): Device? {
        val currentDevice = currentDevice ?: return null
        // On the main thread the stored object itself is returned, so changes to it alter the
        // selection.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return currentDevice
        } else {
            // Off the main thread callers get a copy
            return currentDevice.copy()
        }
    }

    fun attachContext(c: Context) {
        appContext = c.applicationContext
    }

    fun setSelectedDevice(device: Device?) {
        val hadNoDevice = getSelectedDevice() == null
        currentDevice = device
        // Clears every queued task, including the heartbeat and any earlier delayed save, so the
        // heartbeat stays stopped until startHeartbeat runs again.
        mainHandler.removeCallbacksAndMessages(null)
        //如果原来没有设备，切换时要加个1s的延时控制。
        if (hadNoDevice) {
            // A selection made within this second clears the queue and drops this save.
            mainHandler.postDelayed(Runnable { saveSelectedDevice(device) },
                1000L
            )
        } else {
            saveSelectedDevice(device)
        }
    }

    private fun saveSelectedDevice(device: Device?) {
        selectedDeviceEvent.setValue(device)
        // Saves the IP only when the device has an address; deselecting emits null but keeps the
        // last saved IP.
        if (isAddressKnown(device)) {
            putData(
                getDataStore2(getApp()),
                "last_connect_device_ip",
                device!!.address!!.hostAddress
            )
        }
    }

    fun startHeartbeat() {
        // Removing first keeps a single heartbeat chain when this is called repeatedly.
        stopPolling()
        mainHandler.postDelayed(heartbeatRunnable, 3000L)
    }

    private val discoveredDevices: ArrayList<Device> = ArrayList()

    val devicesLiveData: MutableLiveData<ArrayList<Device>> = MutableLiveData()

    companion object {
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceManager() }

        fun getInstance(): DeviceManager {
            return instanceHolder.value
        }

        private fun isAddressKnown(device: Device?): Boolean {
            return device?.address != null
        }
    }
}
