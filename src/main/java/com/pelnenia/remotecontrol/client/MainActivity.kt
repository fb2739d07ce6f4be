/*
 * Hosts the main screen: a bottom navigation bar that drives a navigation host, plus a connection
 * banner that shows whether DeviceManager has a selected device. A change of device arrives by
 * three routes: the selectedDeviceEvent observer, which is attached in onResume and removed in
 * onPause; the device-list activity result; and the serverOnlineEvent subscription. All three lead
 * to handleDeviceChanged or reconnectCurrentDevice, which notify ControlManager, refresh the view
 * model's installed apps and send app info over UDP. A default-network callback registered in
 * onCreate deselects the device and reconnects, and onDestroy unregisters it. selectedTabId is
 * shared state that showConnectionBanner reads so the banner stays hidden on the dest_comic tab.
 */
package com.pelnenia.remotecontrol.client

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import app.common.AppUtils
import app.common.Logger
import app.common.NetworkUtils
import app.callback.UdpManager
import com.google.android.material.navigation.NavigationBarView
import com.pelnenia.remotecontrol.client.databinding.ActivityMainBinding
import com.pelnenia.remotecontrol.client.model.InitConfig
import com.pelnenia.remotecontrol.client.ui.activity.BaseFragmentActivity
import com.pelnenia.remotecontrol.client.ui.activity.DeviceListActivity
import com.pelnenia.remotecontrol.client.ui.activity.RemoteControlActivity
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import control.ControlManager
import device.Device
import device.DeviceManager
import event.DeviceEvent
import event.bus.Subscribe
import install.InstallLauncher

class MainActivity : BaseFragmentActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val deviceViewModel: DeviceViewModel by viewModels()

    /**
     * Bound to the layout through mViewBinding.state and flipped only by showConnectionBanner.
     */
    private val connectedState by lazy { ObservableField(false) }

    /**
     * Last device that handleDeviceChanged reconnected to; comparing it with != (equals) keeps a
     * reselection of the same device from reconnecting again.
     */
    private var currentDevice: Device? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Last tab the user tapped, starting at dest_order; showConnectionBanner reads it to hide the
     * banner on the dest_comic tab.
     */
    private var selectedTabId = R.id.dest_order

    /**
     * Only a RESULT_OK result whose extra is true triggers handleDeviceChanged; missing data or a
     * missing extra both count as false.
     */
    private val deviceListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == RESULT_OK) {
            val deviceHasChanged = result.data?.getBooleanExtra("current_device_has_changed", false) ?: false
            Log.d("baok", "deviceHasChanged $deviceHasChanged")
            if (deviceHasChanged) {
                handleDeviceChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val topNavigationView = mViewBinding.bottomNav
        // A null tint list makes the bar draw each menu icon in its own colours instead of a tint.
        topNavigationView.itemIconTintList = null

        val navHostFragment = findNavController(R.id.nav_host_fragment_activity_main)

        topNavigationView.setOnItemSelectedListener(object : NavigationBarView.OnItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                selectedTabId = item.itemId
                NavigationUI.onNavDestinationSelected(item, navHostFragment)
                // The dest_myself tab opens RemoteControlActivity when a device is selected and
                // returns false so the bar does not mark it as selected, although selectedTabId
                // already holds its id at this point.
                if (item.itemId == R.id.dest_myself) {
                    if (DeviceManager.getInstance().checkDeviceSelected(this@MainActivity)) {
                        val intent = Intent(this@MainActivity, RemoteControlActivity::class.java)
                        startActivity(intent)
                    }
                    return false
                }
                // The dest_comic tab always hides the banner; every other tab shows it as
                // connected or disconnected depending on whether a device is selected.
                if (item.itemId == R.id.dest_comic) {
                    mViewBinding.card.setVisibility(View.GONE)
                } else if (DeviceManager.getInstance().getSelectedDevice() == null) {
                    showConnectionBanner(false)
                } else {
                    showConnectionBanner(true)
                }
                return true
            }
        })

        val config = InitConfig.getInitConfig()
        // A missing config or a missing value counts as 1, so the dest_comic tab is hidden only
        // when the value is exactly 0.
        val shortVideoDisplay = config?.tabShortVideoDisplay ?: 1
        if (shortVideoDisplay == 0) {
            topNavigationView.menu.findItem(R.id.dest_comic).setVisible(false)
        }

        Log.d("baok", "MainActivity mDeviceViewModel ${deviceViewModel.hashCode()}")

        mViewBinding.state = connectedState
        mViewBinding.icon.setOnClickListener {
            if (DeviceManager.getInstance().checkDeviceSelected(this@MainActivity)) {
                val intent = Intent(this@MainActivity, RemoteControlActivity::class.java)
                startActivity(intent)
            }
        }

        registerNetworkCallback()

        mViewBinding.statusText.setOnClickListener {
            openDeviceList()
        }
    }

    fun openDeviceList() {
        val intent = Intent(this, DeviceListActivity::class.java)
        deviceListLauncher.launch(intent)
    }

    /**
     * Runs on every onResume, and onPause removes the observer, so only one observer is active at
     * a time. A null device refreshes the apps, clears currentDevice and shows the disconnected
     * banner; any other value goes through handleDeviceChanged. startHeartbeat is also called on
     * every resume.
     */
    private fun observeCurrentDevice() {
        DeviceManager.getInstance().selectedDeviceEvent.observe(this, object : Observer<Device?> {
            override fun onChanged(device: Device?) {
                if (device == null) {
                    deviceViewModel.refreshInstallApps()
                    currentDevice = null
                    showConnectionBanner(false)
                } else {
                    handleDeviceChanged()
                }
            }
        })

        // With nothing selected, DeviceManager is asked to initialise and the banner is shown as
        // disconnected right away, without waiting for an event.
        if (DeviceManager.getInstance().getSelectedDevice() == null) {
            DeviceManager.getInstance().initIfNeeded(this@MainActivity)
            showConnectionBanner(false)
        }

        DeviceManager.getInstance().startHeartbeat()
    }

    /**
     * Reconnects only when the selected device differs from currentDevice, but the install check
     * runs on every call. For example, reselecting the same device skips the reconnect, yet the
     * installer is launched again if that device still lacks the app.
     */
    private fun handleDeviceChanged() {
        if (currentDevice != DeviceManager.getInstance().getSelectedDevice()) {
            Log.d("baok", "main actvity onChangeDevice ")
            reconnectCurrentDevice()
            currentDevice = DeviceManager.getInstance().getSelectedDevice()
        }
        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device != null && !device.isAppInstalled()) {
            InstallLauncher().startInstall(this@MainActivity)
        }
    }

    /**
     * Does nothing when no device is selected; otherwise it shows the connected banner, which
     * showConnectionBanner hides after three seconds.
     */
    private fun reconnectCurrentDevice() {
        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device != null) {
            ControlManager.getInstance().onDeviceChanged(device)
            deviceViewModel.refreshInstallApps()
            UdpManager.instance.sendAppInfo()
            showConnectionBanner(true)
        }
    }

    /**
     * Back sends the whole task to the background instead of finishing this activity, so the
     * activity and its network callback stay alive.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        DeviceManager.getInstance().selectedDeviceEvent.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        observeCurrentDevice()
        // The Wi-Fi prompt is created on every resume while Wi-Fi is not connected, and confirming
        // it opens the system Wi-Fi settings.
        if (!NetworkUtils.isWifiConnected(this)) {
            SimpleDialog.createWifiDialog(this)
                .setOnSure { AppUtils.openWifiSettings(this@MainActivity) }
        }
    }

    /**
     * Reacts only when the event's device equals the selected one: it copies the event's address
     * onto the selected device and then reconnects. Events for other devices are only logged, and
     * a null event or no selection is ignored.
     */
    @Subscribe
    fun serverOnlineEvent(event: DeviceEvent?) {
        if (event != null) {
            val device = DeviceManager.getInstance().getSelectedDevice()
            if (device != null) {
                if (device == event.getDevice()) {
                    device.address = event.getDevice().address
                    reconnectCurrentDevice()
                } else {
                    Log.d("baok", "other online ")
                }
            }
        }
    }

    /**
     * On the dest_comic tab the banner is always hidden. When connected, it shows the device name,
     * sets connectedState to true and hides itself after 3000 ms. When disconnected, it shows the
     * disconnected string and stays visible.
     */
    private fun showConnectionBanner(connected: Boolean) {
        if (selectedTabId == R.id.dest_comic) {
            mViewBinding.card.setVisibility(View.GONE)
            return
        }
        if (connected) {
            mViewBinding.titleText.setText(DeviceManager.getInstance().getSelectedDevice()?.name)
            connectedState.set(true)
            mViewBinding.card.postDelayed({ mViewBinding.card.setVisibility(View.GONE) }, 3000)
        } else {
            mViewBinding.titleText.setText(R.string.disconnected)
            connectedState.set(false)
            mViewBinding.card.setVisibility(View.VISIBLE)
        }
    }

    private fun registerNetworkCallback() {
        // The callback is registered only on API 24 and later; on older versions networkCallback
        // stays null and onDestroy skips the unregister.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connectivityManager =  getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // The callback is stored in networkCallback through also so that onDestroy can
            // unregister the same instance.
            connectivityManager.registerDefaultNetworkCallback(object :
                ConnectivityManager.NetworkCallback() {
                // Network interface is available to an app.
                override fun onAvailable(network: Network) {
                    Logger.info("network onAvailable: The default network is now: $network")
                    // ConnectivityManager calls back off the main thread, so the device and banner
                    // work is posted to the UI thread.
                    this@MainActivity.runOnUiThread {
                        DeviceManager.getInstance().deselectDevice()
                        reconnectCurrentDevice()
                    }
                }
                // 当网络功能发生变化时会调用 （如NetworkCapabilities.NET_CAPABILITY_VALIDATED状态变化）
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // Only capability changes on a cellular transport deselect and reconnect; all
                    // other capability changes are ignored.
                    if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                        Logger.debug( "network onCapabilitiesChanged: 移动网络: $network")
                        this@MainActivity.runOnUiThread {
                            DeviceManager.getInstance().deselectDevice()
                            reconnectCurrentDevice()
                        }
                    }
                }
                override fun onUnavailable() {
                    super.onUnavailable()
                    this@MainActivity.runOnUiThread {
                        DeviceManager.getInstance().deselectDevice()
                        reconnectCurrentDevice()
                    }
                }
            }.also { networkCallback = it })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        networkCallback?.let { (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
    }
}
