/*
 * Shows the devices found on the current Wi-Fi network so the user can pick one, with an
 * auto-advancing ad carousel at the bottom. onCreate wires the data bindings and the ad pager, and
 * observeDevices subscribes to the device list, to Wi-Fi name changes and to the location
 * permission result. On every resume, updateScanState clears the known devices and then either
 * starts repeated discovery or shows a connect-to-Wi-Fi prompt through a ViewState. Picking a
 * device stores it in DeviceManager and finishes the activity, and finish() reports whether it
 * differs from the device selected when the activity was built. SDK-type ads are removed from the
 * carousel when the SDK is disabled, or when such an ad closes or times out.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.viewpager2.widget.ViewPager2
import app.ad.AdListener2
import app.common.AppUtils
import app.common.Logger
import app.common.NetworkUtils
import app.common.UmengAnalytics
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityDeviceListBinding
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceBinding
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceListBottomAdBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog
import com.pelnenia.remotecontrol.client.util.PermissionUtils
import device.Device
import device.DeviceManager
import com.drakeet.multitype.ItemViewBinder
import app.datastore.SingleItemViewBinder
import app.datastore.app
import app.datastore.getDataStore2
import app.datastore.dpToPx
import app.datastore.getValue
import app.datastore.showToastText
import app.datastore.ViewBindingHolders
import press.CircleNavigator
import sdk.ImageLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelnenia.remotecontrol.client.receiver.NetworkChangeReceiver

class DeviceListActivity : BaseFragmentActivity<ActivityDeviceListBinding>(R.layout.activity_device_list) {

    /**
     * Bound as deviceViewModel. updateScanState builds a new instance on each call, and only the
     * no-Wi-Fi branch sets titleField to true and fills the subtitle, button and hint texts and
     * the callback.
     */
    class ViewState {
        val titleField by lazy { ObservableField(false) }
        val subtitleField by lazy { ObservableField("") }
        val buttonField by lazy { ObservableField("") }
        val hintField by lazy { ObservableField("") }

        var callback: (() -> Unit)? = null

        /**
         * Calling the instance runs callback if one is set. With Wi-Fi connected the callback is
         * null and nothing happens; without Wi-Fi it opens the Wi-Fi settings.
         */
        operator fun invoke() {
            callback?.invoke()
        }
    }

    /**
     * Main-looper handler created on first use by restartLoop and set to null in onDestroy, after
     * which the safe-call posts are skipped.
     */
    var mainHandler: Handler? = null

    /**
     * Created once and reused, so removeCallbacks in restartLoop and onDestroy always targets the
     * same instance that was posted.
     */
    private var loopRunnable: Runnable? = null

    /**
     * Row model for the device list. current marks the device whose host address matched the last
     * selected IP when the list was built.
     */
    class DeviceItem(
        val device: Device,
        val current: Boolean,
    ) {
        /**
         * True when the device name contains the fixed marker text, checked as a case-sensitive
         * substring.
         */
        val tv = device.name.contains("电视")
    }

    /**
     * Bound both to the activity layout and to each device row. Every row gets its own instance,
     * but all of them act on this activity.
     */
    inner class ClickHandler {

        fun onDeviceSelected(device: Device) {
            Log.d("baok", device.toString())
            // The selection is stored before finish() runs, so finish() can compare it with
            // currentDevice.
            DeviceManager.getInstance().setSelectedDevice(device)
            UmengAnalytics.onEvent(this@DeviceListActivity, "device_scan_connect_success")
            finish()
        }

        fun onHelpClick(v: View) {
            Log.d("baok", v.toString())
            UmengAnalytics.onEvent(this@DeviceListActivity, "device_scan_button_help")
            // Opens the fixed install-help page in WebViewActivity.
            WebViewActivity.start(this@DeviceListActivity, "https://cdn.remote.example/installhelp/web/remote_device_installhelp.html")
        }

        fun closeScreen() {
            this@DeviceListActivity.finish()
        }

        fun onHideBottomClick(v: View) {
            // Hides the whole ad area, rootLayout; the pager's auto-advance loop keeps running.
            viewBinding.rootLayout.visibility = View.GONE
            Logger.debug("hideBottom on click")
        }
    }

    /**
     * Binds one page of the carousel. "webview" ads show an image that opens addata in a web view,
     * "topon_sdk" ads are requested through the ad view, and other types leave the holder as it
     * is.
     */
    inner class AdItemViewBinder : SingleItemViewBinder<AdConfig.Ad, ItemDeviceListBottomAdBinding>(R.layout.item_device_list_bottom_ad) {
        override fun onBindViewHolder(holder: BindingVH<ItemDeviceListBottomAdBinding>, item: AdConfig.Ad) {
            val ctx = this@DeviceListActivity
            Logger.debug("ADItemViewBinder ${item.name} , type: ${item.type}")
            // Images are center-cropped and then given corners with an 8 dp radius, converted to
            // pixels against the app context.
            val options = RequestOptions()
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        dpToPx(8, app).toInt(),
                    ),
                )
            when (item.type) {
                "webview" -> {
                    holder.binding.imageView1.visibility = View.GONE
                    holder.binding.imageView2.visibility = View.VISIBLE
                    // data must be non-null for webview ads, or the !! throws. The load uses a 30
                    // s timeout and no cross-fade.
                    Glide.with(app).load(item.data!!.img).apply(options).placeholder(R.color.common_ph_color).timeout(30000).dontAnimate().into(holder.binding.imageView2)
                    holder.binding.imageView2.setOnClickListener {
                        item.data!!.run {
                            WebViewActivity.start(ctx, addata)
                        }
                    }
                }

                "topon_sdk" -> {
                    holder.binding.imageView1.visibility = View.VISIBLE
                    holder.binding.imageView2.visibility = View.GONE
                    // When check() fails, binding stops with imageView1 visible and no ad
                    // requested.
                    if (!item.check()) {
                        // 内容不合法
                        return
                    }

                    holder.binding.adView.apply {
                        adListener = object : AdListener2(item) {
                            override fun onDismiss(identify: Int) {
                                super.onDismiss(identify)
                                // After a dismiss, the close dialog's choice is passed to
                                // statCloseEvent, which hides the card and strips every SDK ad
                                // from the pager.
                                AdCloseDialog().setListener {
                                    statCloseEvent(it.toString())
                                }.showSafely(ctx)
                            }

                            // Errors are ignored, so the card stays visible.
                            override fun onError(msg: String) {
                            }

                            override fun onLoaded(identity: String?) {
                                super.onLoaded(identity)
                            }

                            override fun onClose(firmId: Int) {
                                super.onClose(firmId)
                                holder.binding.cardView.visibility = View.GONE
                            }

                            override fun statCloseEvent(action: String) {
                                super.statCloseEvent(action)
                                holder.binding.cardView.visibility = View.GONE
                                removeSdkAds()
                            }

                            // A timed-out request also removes every SDK ad from the carousel.
                            override fun timeout() {
                                super.timeout()
                                removeSdkAds()
                            }
                        }
                        // The layout id is set before requestAd so the loaded ad is inflated into
                        // it.
                        adLayoutId = R.layout.irlayout_ad_split169
                        setAdId(item.data!!.addata)
                        setImagePlaceHolder(R.drawable.ph_remote_control)
                        requestAd()
                    }
                }
            }
        }

        /**
         * Works on a copy of the adapter's list. It collects every "topon_sdk" index and removes
         * them from highest to lowest so earlier indices stay valid: for [sdk, web, sdk] it
         * removes 2, then 0, leaving [web]. Each removal is signalled with notifyItemRemoved, the
         * indicator is rebuilt for the new size, and the copy then becomes the adapter's items.
         */
        private fun removeSdkAds() {
            viewBinding.pager.adapter?.apply {
                if (this is MultiTypeAdapter) {
                    val currentList = items as ArrayList<AdConfig.Ad>
                    val currentItems = ArrayList(currentList)

                    // 查找需要删除的广告位置
                    val invisiblePositions = currentItems.mapIndexedNotNull { index, ad ->
                        if (ad.type == "topon_sdk") index else null
                    }

                    // 从后向前删除元素（避免位置偏移）
                    invisiblePositions.reversed().forEach { position ->
                        currentItems.removeAt(position)
                        notifyItemRemoved(position)
                    }

                    // Rebuilding the indicator also restarts the 5 s auto-advance timer.
                    setupIndicator(currentItems.size)

                    // 更新数据
                    items = currentItems
                }
            }
        }
    }

    /**
     * Adapter for the bottom ad ViewPager2; restartLoop reads its itemCount to know where to wrap.
     */
    private val adAdapter = MultiTypeAdapter()

    /**
     * Replaces the pager's dot navigator with a new one of size dots, with 3 dp radius and
     * spacing, that does not follow touch. Called once after the ads are set in onCreate and again
     * after SDK ads are removed.
     */
    private fun setupIndicator(size: Int) {
        viewBinding.tabIndicator.navigator = CircleNavigator(this).apply {
            radius = dpToPx(3, this@DeviceListActivity).toInt()
            circleSpacing = dpToPx(3, this@DeviceListActivity).toInt()

            // 普通状态颜色
            circleColor = ContextCompat.getColor(this@DeviceListActivity, R.color.dot_normal)

            // 选中状态颜色
            circleSelectColor = ContextCompat.getColor(this@DeviceListActivity, R.color.blue_2)

            circleCount = size

            followTouch = false
            initView()
        }
        restartLoop()
    }

    /**
     * Bound as nameText. Holds the current-WLAN text with the SSID, or the cannot-get-WLAN text
     * when Wi-Fi is off.
     */
    private val statusText by lazy { ObservableField("") }

    // Wi-Fi 连接状态字段
    private val wifiConnected by lazy { ObservableField(false) }

    /**
     * Bound as loadingFlag. Cleared on every updateScanState and set to true once an observed list
     * holds at least one device.
     */
    private val scanning by lazy { ObservableField(false) }

    private val deviceAdapter = MultiTypeAdapter()

    /**
     * Selection captured when the activity object is constructed; finish() compares the final
     * selection against it.
     */
    private val currentDevice = DeviceManager.getInstance().getSelectedDevice()
    /**
     * Returns a new animation on each call so leftIcon and rightIcon each get their own. One turn
     * takes 1500 ms and it repeats until onPause clears it.
     */
    private fun createRotateAnimation(): Animation {
        return RotateAnimation(
            0f,
            359f, // 0-359度旋转
            Animation.RELATIVE_TO_SELF, 0.5f, // 以自身中心为旋转中心
            Animation.RELATIVE_TO_SELF, 0.5f,
        ).apply {
            duration = 1500 // 旋转一周时间
            repeatCount = Animation.INFINITE // 无限重复
        }
    }

    /**
     * Runs from onPostResume and from every Wi-Fi name change. It clears the devices and the
     * scanning flag first, so the list refills from scratch.
     */
    private fun updateScanState() {
        val ssid = NetworkUtils.getWifiSsid(this)
        // 先清除
        DeviceManager.getInstance().clearDevices()
        scanning.set(false)

        if (NetworkUtils.isWifiConnected(this)) {
            // Wi-Fi 已连接
            statusText.set(resources.getString(R.string.current_wlan_tip, ssid))
            wifiConnected.set(true)

            // Discovery starts only in the Wi-Fi-connected branch.
            startDiscovery()

            ViewState().also {
                it.titleField.set(false)
                viewBinding.deviceViewModel = it
            }
        } else {
            // Wi-Fi 未连接
            DeviceManager.getInstance().deselectDevice()
            DeviceManager.getInstance().clearDevices()
            wifiConnected.set(false)
            statusText.set(resources.getString(R.string.cant_get_current_wlan))

            ViewState().also {
                it.subtitleField.set(resources.getString(R.string.wifi_unconnect_tip))
                it.buttonField.set(resources.getString(R.string.connect_wifi))
                it.hintField.set(resources.getString(R.string.connect_later))
                it.titleField.set(true)
                // Runs when the bound ViewState is invoked, and logs the event after opening the
                // settings.
                it.callback = {
                    AppUtils.openWifiSettings(this)
                    UmengAnalytics.onEvent(this, "device_scan_button_wifi")
                }
                viewBinding.deviceViewModel = it
            }
        }
    }

    /**
     * Starts discovery and starts it again each time a pass reports completion, so passes repeat
     * while the screen is used; onPause cancels the port scan.
     */
    private fun startDiscovery() {
        // 开始发现设备
        DeviceManager.getInstance().start(this) {
            Log.d("baok", "discoverall finish")
            startDiscovery()
        }
    }

    /**
     * observeDevices is called before the adapter and binding fields are assigned. LiveData
     * observers bound to this lifecycle only receive values once it is started, which is after
     * onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeDevices()

        deviceAdapter.register(DeviceItem::class.java, DeviceItemViewBinder())
        viewBinding.deviceList.adapter = deviceAdapter
        viewBinding.nameText = statusText
        viewBinding.collapsedFlag = wifiConnected
        viewBinding.loadingFlag = scanning
        viewBinding.clickHandler = ClickHandler()

        // 启动中间图标的上下浮动动画
        ObjectAnimator.ofFloat(viewBinding.emptyIcon, "translationY", 0f, 10f).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        val config = AdConfig.getAdConfig()
        // With no config or no deviceListAd, the ad area keeps the visibility set in the layout.
        config?.run {
            // 底部广告位
            deviceListAd?.run {
                Logger.debug("device list ad size: ${size}")
                // The ad area is made visible whenever the list exists, even when it is empty.
                viewBinding.rootLayout.visibility = View.VISIBLE
                if (isNotEmpty()) {
                    adAdapter.register(AdConfig.Ad::class.java, AdItemViewBinder())
                    // When the SDK is disabled, SDK entries are removed from the config list in
                    // place, highest index first, so the remaining indices stay correct.
                    if (!ImageLoader.isSdkEnabled()) {
                        // 移除 SDK 广告位，从后向前删除
                        this.withIndex()
                            .filter { it.value.type == "topon_sdk" }
                            .map { it.index }
                            .reversed()
                            .forEach {
                                removeAt(it)
                            }
                    }

                    // The config list itself becomes the adapter's items; removeSdkAds later works
                    // on a copy of it.
                    adAdapter.items = this
                    viewBinding.pager.adapter = adAdapter
                    viewBinding.pager.setCurrentItem(0, false)
                    // Forwards pager scroll and selection events to the indicator so the dots
                    // track the visible page.
                    viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            viewBinding.tabIndicator.onPageScrollStateChanged(state)
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            viewBinding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                            Logger.debug("onPageSelected: $position")
                            viewBinding.tabIndicator.onPageSelected(position)
                        }
                    })

                    // size is taken after any SDK removal, and this call also starts the
                    // auto-advance loop.
                    setupIndicator(size)
                }
            }
        }
    }

    /**
     * lastSelectIp is the selected device's host address, or the stored last_connect_device_ip
     * value (default empty) when nothing is selected.
     */
    private fun observeDevices() {
        val lastSelectIp: String? = DeviceManager.getInstance().getSelectedDevice()?.address?.hostAddress
            ?: getValue(getDataStore2(this), "last_connect_device_ip", "")
        Log.d("baok", " lastSelectIp $lastSelectIp")
        DeviceManager.getInstance().devicesLiveData.observe(this) { devices ->
            devices?.let {
                Log.d("baok", " DeviceListActivity ${devices.size}")
                val deviceList = mutableListOf<DeviceItem>()
                devices.forEach { device ->
                    Log.d("baok", "${device.name}  ${device.address?.hostAddress} ${device.port}  ${device.model}  ${device.mac}  server online ${device.serverOnline}")
                    // current is true only when the host address equals lastSelectIp. A device
                    // without an address yields null, which matches only a null lastSelectIp.
                    deviceList.add(DeviceItem(device, device.address?.hostAddress == lastSelectIp))
                }

                // 更新 RecyclerView
                deviceAdapter.items = deviceList
                // Each emission rebinds the whole list.
                deviceAdapter.notifyDataSetChanged()
                if (deviceList.isNotEmpty()) {
                    scanning.set(true)
                }
            }
        }

        // Every Wi-Fi name emission reruns updateScanState, clearing the devices and restarting
        // discovery.
        NetworkChangeReceiver.wifiNameLiveData.observe(this) {
            updateScanState()
        }

        // Without fine location, bottomBar is shown while the permission is requested and hidden
        // after either outcome. On grant, the SSID is fetched to fill statusText.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewBinding.bottomBar.visibility = View.VISIBLE
            PermissionUtils.RqPermission(this)
                .request(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), onGranted = {
                        // 获取名称
                        NetworkUtils.requestWifiSsid(this) {
                            statusText.set(resources.getString(R.string.current_wlan_tip, it))
                            runOnUiThread {
                                viewBinding.bottomBar.visibility = View.GONE
                            }
                        }
                    }, onDenied = {
                        showToastText(this, this.getString(R.string.toast_fine_location_permission))
                        runOnUiThread {
                            viewBinding.bottomBar.visibility = View.GONE
                        }
                    },
                )
        } else {
            NetworkUtils.requestWifiSsid(this) {
                statusText.set(resources.getString(R.string.current_wlan_tip, it))
            }
        }
    }

    /**
     * Stops the port scan and the icon rotations. onResume restarts the rotations and onPostResume
     * starts a fresh scan.
     */
    override fun onPause() {
        super.onPause()
        DeviceManager.getInstance().cancelPortScan()
        viewBinding.leftIcon.clearAnimation()
        viewBinding.rightIcon.clearAnimation()
    }

    override fun onPostResume() {
        super.onPostResume()
        updateScanState()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.leftIcon.startAnimation(createRotateAnimation())
        viewBinding.rightIcon.startAnimation(createRotateAnimation())
    }

    /**
     * Each row gets the DeviceItem and a ClickHandler. executePendingBindings applies them at once
     * instead of on the next frame.
     */
    inner class DeviceItemViewBinder : ItemViewBinder<DeviceItem, BindingVH<ItemDeviceBinding>>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): BindingVH<ItemDeviceBinding> {
            return ViewBindingHolders.wrap(ItemDeviceBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: BindingVH<ItemDeviceBinding>, item: DeviceItem) {
            holder.binding.device = item
            holder.binding.clickListener = ClickHandler()
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Every call clears any pending tick and schedules a fresh one 5 s later. Each tick moves to
     * the next page, wrapping from the last to 0 (with 3 ads, page 2 goes to 0), and then reposts
     * itself.
     */
    private fun restartLoop() {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        loopRunnable ?: run {
            loopRunnable = object : Runnable {
                override fun run() {
                    val currentIndex = viewBinding.pager.currentItem
                    val nextIndex = if (currentIndex < (adAdapter.itemCount - 1)) currentIndex + 1 else 0
                    Logger.debug("resetLoopHandler, curr:${currentIndex} , next:${nextIndex}")
                    viewBinding.pager.setCurrentItem(nextIndex, true)
                    mainHandler?.postDelayed(this, 5000L)
                }
            }
        }
        mainHandler?.removeCallbacks(loopRunnable!!)
        mainHandler?.postDelayed(loopRunnable!!, 5000L)
    }

    companion object {}

    /**
     * Sets RESULT_OK only when a device is selected. current_device_has_changed compares host
     * addresses, so a previous null with a new non-null address gives true.
     */
    override fun finish() {
        DeviceManager.getInstance().getSelectedDevice()?.let {
            val currentIp = currentDevice?.address?.hostAddress
            val hasChanged = it.address?.hostAddress != currentIp
            val intent = Intent().apply {
                putExtra("current_device_has_changed", hasChanged)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        Log.d("baok", "finish")
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        Log.d("baok", "onBackPressed")
    }

    override fun onDestroy() {
        Log.d("baok", "onDestroy")
        super.onDestroy()
        // The queued rotation is removed and mainHandler cleared, so the rotation stops
        // reposting.
        loopRunnable?.let { mainHandler?.removeCallbacks(it) }
        mainHandler = null
    }
}
