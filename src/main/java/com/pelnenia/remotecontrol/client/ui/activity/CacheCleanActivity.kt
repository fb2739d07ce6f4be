/*
 * Shows a cache-cleaning screen for the selected device, listing per-category byte totals and a
 * row of the three largest installed apps. Status events from UdpManager's cleanCacheLiveData are
 * observed only between onResume and onPause. Each event adds to the running size fields, rebuilds
 * the matching CleanCacheItem in cacheItems, and calls postCacheList. That method flattens the map
 * into a list on cacheListLiveData, whose observer wraps each entry as AdapterData of type 0 or 1
 * for the MultiTypeAdapter, where Top3ItemBinder or CacheItemBinder draws it. The spinning
 * backButton animation runs until a finished or nothing-to-clean status arrives.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.callback.UdpManager
import app.common.AppUtils
import app.common.Logger
import app.datastore.AdapterData
import app.datastore.app
import app.datastore.BindingViewBinder
import app.datastore.registerTypes
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityCacheCleanBinding
import com.pelnenia.remotecontrol.client.databinding.ItemCleanCacheItemBinding
import com.pelnenia.remotecontrol.client.databinding.ItemCleanCacheTop3Binding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import device.DeviceManager

@SuppressLint("NotifyDataSetChanged")
class CacheCleanActivity : BaseFragmentActivity<ActivityCacheCleanBinding>(R.layout.activity_cache_clean) {

    // Set as the layout's data variable
    inner class ClickHandler {}

    /**
     * Holds one list row: either a labelled category with an icon and byte total, or, through the
     * second constructor, the apps for the top-three row; whatever fields the chosen constructor
     * leaves unset keep their defaults.
     */
    class CleanCacheItem {
        var label: String? = null
        var iconRes: Int = 0
        var size: Long = 0
        var apps: List<DeviceViewModel.InstalledApp>? = null

        constructor(name: String, iconRes: Int, size: Long) {
            this.label = name
            this.iconRes = iconRes
            this.size = size
        }

        constructor(model: List<DeviceViewModel.InstalledApp>) {
            this.apps = model
        }
    }

    /**
     * Running byte totals per category; they start at zero, status events add to them, and nothing
     * in this class resets them while the activity lives.
     */
    private var apkSize = 0L
    private var memorySize = 0L
    private var tempSize = 0L
    private var cacheSize = 0L
    private var logSize = 0L

    private val cacheListLiveData = MutableLiveData<List<CleanCacheItem>>()

    private val deviceViewModel: DeviceViewModel by viewModels()

    /**
     * Turns the view a full circle about its own centre every 1.5 seconds and repeats without end,
     * so the caller must stop it with clearAnimation.
     */
    private fun createRotateAnimation(): Animation {
        return RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1500L
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * A null or empty text hides the clean button and blanks it; any other text shows it, so the
     * button doubles as the final summary.
     */
    private fun setStatusText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            viewBinding.cleanButton.visibility = View.GONE
            viewBinding.cleanButton.text = ""
        } else {
            viewBinding.cleanButton.visibility = View.VISIBLE
            viewBinding.cleanButton.text = text
        }
    }

    /**
     * Keys are category slots: 0 log, 1 temp, 2 cache, 3 apk, 5 memory, 6 top-three apps. Because
     * this is a LinkedHashMap, reassigning an existing key keeps its first insertion position, so
     * rows do not jump around when their sizes update.
     */
    private var cacheItems = LinkedHashMap<Int, CleanCacheItem>()
    private fun postCacheList() {
        val items = ArrayList<CleanCacheItem>()
        // Key 6 is moved to the front, so with onCreate's insertion order 3, 5, 0, 1, 2 the shown
        // order becomes 6, 3, 5, 0, 1, 2.
        cacheItems.entries.forEach {
            if (it.key == 6) items.add(0, it.value)
            else items.add(it.value)
        }
        // postValue gives the status observer and the app-list observer one shared path to the
        // adapter.
        cacheListLiveData.postValue(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(true)
        applyBarColor(
            ContextCompat.getColor(this, R.color.transparent6)
        )
        setToolbarColor(R.color.transparent6)
        setNavIcon(R.drawable.default_back)
        setNavigationBarColor(
            ContextCompat.getColor(this, R.color.white6)
        )
        setTitleWithColor(R.string.clean_cache_title, ContextCompat.getColor(this, R.color.white6))
        viewBinding.run {
            data = ClickHandler()
        }

        // Without a selected device the activity shows a toast and finishes before any observer,
        // animation or view model refresh is set up.
        val device = DeviceManager.getInstance().getSelectedDevice()
        device ?: let {
            Toast.makeText(
                this, com.pelnenia.remotecontrol.client.R.string.no_device_selected,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        // The rotation starts 200 ms after onCreate rather than immediately.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                viewBinding.backButton.startAnimation(createRotateAnimation())
            }, 200
        )

        // Hides the clean button until a finished or nothing-to-clean status supplies summary
        // text.
        setStatusText("")

        deviceViewModel.refreshPackageList()
        deviceViewModel.refreshInstallApps()

        // Seeds every category with its current total, zero at this point, so all five rows appear
        // before any status event; the insertion order here fixes the display order.
        cacheItems[3] = CleanCacheItem(getString(R.string.cache_apk), R.drawable.ic_clean_apk, apkSize)
        cacheItems[5] = CleanCacheItem(getString(R.string.clean_cache_memory), R.drawable.ic_clean_memory, memorySize)
        cacheItems[0] = CleanCacheItem(getString(R.string.cache_log), R.drawable.ic_clean_logs, logSize)
        cacheItems[1] = CleanCacheItem(getString(R.string.cache_temp), R.drawable.ic_clean_tmp, tempSize)
        cacheItems[2] = CleanCacheItem(getString(R.string.cache_cache), R.drawable.ic_clean_cache, cacheSize)

        val adapter = MultiTypeAdapter()
        // Type ids 0 and 1 must match the type numbers used when wrapping items in the
        // cacheListLiveData observer.
        adapter.registerTypes(mapOf(0 to Top3ItemBinder(), 1 to CacheItemBinder()))
        viewBinding.cacheList.adapter = adapter

        cacheListLiveData.observe(this) {
            Logger.debug("mCacheListLiveData.observe")
            it ?: return@observe
            val items = arrayListOf<AdapterData>()
            // An entry with a non-empty apps list goes to Top3ItemBinder as type 0; every other
            // entry goes to CacheItemBinder as type 1.
            it.forEachIndexed { i, item ->
                if (!item.apps.isNullOrEmpty())
                    items.add(AdapterData(0, item.apps!!))
                else items.add(AdapterData(1, item))
            }
            // The whole list is replaced and redrawn on each post, with no per-row diffing.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
        val appList = deviceViewModel.installedAppsLive
        appList.observe(this) {
            Logger.debug("CacheCleanActivity mAppList ${it?.size}")
            it ?: return@observe
            // Sorted largest size first; with sizes 50, 200, 120 and 80, the top-three row gets
            // 200, 120 and 80.
            val sorted = it.sortedWith { o1, o2 ->
                compareValues(o2.size, o1.size)
            }
            // With fewer than three installed apps key 6 is never set, so the top-three row never
            // appears.
            if (sorted.size >= 3) {
                cacheItems[6] = CleanCacheItem(sorted.subList(0, 3))
                postCacheList()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the observers here pairs with the observe call in onResume, so each resume
        // registers one observer instead of stacking duplicates.
        UdpManager.instance.cleanCacheLiveData.removeObservers(this)

    }
    override fun onResume() {
        super.onResume()
        UdpManager.instance.cleanCacheLiveData.observe(this) {
            it ?: return@observe

            Log.d("OctopusRemote", "status: ${it.status} , size: ${it.size}," +
                    "  speed: ${it.speed}")

            when (it.status) {
                4 -> {     // 清理中
                    Logger.debug("正在清理.")
                    viewBinding.sizeText.text = getString(R.string.cleaning_status_text)
                    // Cleaning events add their speed to the same memorySize total that scanning
                    // events add their sizes to, and the memory row shows that combined figure
                    // when a cleaning event rebuilds it.
                    memorySize += it.speed
                    setStatusText("")
                    cacheItems[5] = CleanCacheItem(getString(R.string.clean_cache_memory), R.drawable.ic_clean_memory, memorySize)
                    postCacheList()
                }
                2 -> {       // 统计中
                    Logger.debug("扫描中.")
                    viewBinding.sizeText.text = getString(R.string.cleaning_status_text)
                    // Each scan event adds its size to memorySize and also to one category picked
                    // from the file path; for example, a 4096-byte event classified 0 raises both
                    // memorySize and logSize by 4096. A classification outside 0 to 3 changes only
                    // memorySize.
                    val size = it.size.toLong()
                    memorySize += size

                    val fileType = AppUtils.classifyFile(it.path)
                    when(fileType) {
                        0 -> {
                            logSize += size
                            cacheItems[0] = CleanCacheItem(getString(R.string.cache_log), R.drawable.ic_clean_logs, logSize)
                            postCacheList()
                        }
                        1 -> {
                            tempSize += size
                            cacheItems[1] = CleanCacheItem(getString(R.string.cache_temp), R.drawable.ic_clean_tmp, tempSize)
                            postCacheList()
                        }
                        2 -> {
                            cacheSize += size
                            cacheItems[2] = CleanCacheItem(getString(R.string.cache_cache), R.drawable.ic_clean_cache, cacheSize)
                            postCacheList()
                        }
                        3 -> {
                            apkSize += size
                            cacheItems[3] = CleanCacheItem(getString(R.string.cache_apk), R.drawable.ic_clean_apk, apkSize)
                            postCacheList()
                        }
                    }
                }
                5 -> {
                    // 无需清理
                    Logger.debug("无需清理.")
                    viewBinding.sizeText.text = getString(R.string.none_need_clean_text)
                    // Clearing the animation here and in the finished branch is what stops the
                    // endless rotation started in onCreate.
                    viewBinding.backButton.clearAnimation()
                    // The summary text is formatted from memorySize, the combined scan and
                    // cleaning total.
                    setStatusText(
                        getString(R.string.clean_over_text2,
                            AppUtils.formatBytes(memorySize, true)))
                }
                1 -> {       // 清理完成
                    Logger.debug("清理完成.")
                    viewBinding.sizeText.text = getString(R.string.clean_over_text)
                    viewBinding.backButton.clearAnimation()
                    setStatusText(
                        getString(R.string.clean_over_text2,
                            AppUtils.formatBytes(memorySize, true)))
                }
                0 -> {       // 统计完成
                    Logger.debug("扫描完成.")
                    viewBinding.sizeText.text = getString(R.string.over_scan_text1)
                }
            }
        }
    }

    inner class Top3ItemBinder: BindingViewBinder<ItemCleanCacheTop3Binding>(R.layout.item_clean_cache_top3) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemCleanCacheTop3Binding>,
            item: AdapterData
        ) {

            // Tapping anywhere on the top-three row opens UninstallAppActivity.
            holder.binding.containerLayout.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    this@CacheCleanActivity.startActivity(Intent(this@CacheCleanActivity, UninstallAppActivity::class.java))
                }
            }
            // The payload is the three-app sublist stored under key 6; the when below loads
            // indices 0 to 2 into the three icon views, each showing a placeholder colour while
            // loading.
            val list = item.data as List<DeviceViewModel.InstalledApp>
            list.forEachIndexed { i, app ->
                val icon = app.iconUrl
                Logger.debug("name: ${app.label}  , icon url: $icon")
                when(i) {
                    0 -> Glide.with(this@CacheCleanActivity).load(icon).placeholder(R.color.white6)
                        .dontAnimate().into(holder.binding.iconView1)
                    1 -> Glide.with(this@CacheCleanActivity).load(icon).placeholder(R.color.white6)
                        .dontAnimate().into(holder.binding.iconView2)
                    2 -> Glide.with(this@CacheCleanActivity).load(icon).placeholder(R.color.white6)
                        .dontAnimate().into(holder.binding.iconView3)
                }
            }
        }
    }

    inner class CacheItemBinder: BindingViewBinder<ItemCleanCacheItemBinding>(R.layout.item_clean_cache_item) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemCleanCacheItemBinding>,
            item: AdapterData
        ) {
            // The payload is a category CleanCacheItem, and its size is shown through
            // AppUtils.formatBytes.
            val data = item.data as CleanCacheItem
            holder.binding.icon.setImageResource(data.iconRes)
            holder.binding.title.text = data.label
            holder.binding.sizeText.text = AppUtils.formatBytes(data.size, true)
        }
    }
}
