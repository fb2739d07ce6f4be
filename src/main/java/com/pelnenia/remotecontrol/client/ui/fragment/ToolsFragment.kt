/*
 * Builds the tools tab as one vertical RecyclerView whose rows are AdapterData sections: top
 * functions, center functions, an optional ad, optional mini-program banners and the device's
 * installed apps. Each section binder hosts its own nested MultiTypeAdapter. Taps flow from
 * data-bound views into ToolsClickHandler, which either runs a feature through handleFunction or,
 * for reward-gated entries, offers a rewarded video through showRewardAd. Ad results return
 * through adViewModel.progress (1 reward, 2 closed, 3 handled) into dispatchAdStatus, which picks
 * the follow-up dialog. Pinned app packages are stored as one comma-joined string in the data
 * store and reread on every access.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import app.ad.RewardAdManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.pelnenia.ad.library.ad.RewardVideoAd
import com.pelnenia.ad.library.ad.listener.AdListenerAdapter
import com.pelnenia.ad.library.ad.listener.RewardAdCallback
import com.pelnenia.remotecontrol.client.MainActivity
import com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog
import com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog
import com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog
import com.pelnenia.remotecontrol.client.ad.dialog.MoreAdDialog
import com.pelnenia.remotecontrol.client.databinding.FragmentToolsBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsAdViewBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsAppItemViewBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsAppViewBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsCenterItemViewBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsCenterViewBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsMiniViewBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsTopItemViewBinding
import com.pelnenia.remotecontrol.client.databinding.ItemToolsTopViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.model.InitConfig
import com.pelnenia.remotecontrol.client.ui.activity.CacheCleanActivity
import com.pelnenia.remotecontrol.client.ui.activity.DeviceInfoActivity
import com.pelnenia.remotecontrol.client.ui.activity.EyeProtectionModeActivity
import com.pelnenia.remotecontrol.client.ui.activity.PushActivity
import com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity
import com.pelnenia.remotecontrol.client.ui.activity.UpgradeAppActivity
import com.pelnenia.remotecontrol.client.ui.activity.WebViewActivity
import com.pelnenia.remotecontrol.client.ui.dialog.BaseDialogFragment
import com.pelnenia.remotecontrol.client.ui.dialog.BottomListDialogFragment
import com.pelnenia.remotecontrol.client.ui.dialog.LoadingDialog
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import com.pelnenia.remotecontrol.client.ui.vm.ADViewModel
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import com.pelnenia.remotecontrol.client.util.PermissionUtils
import app.ad.AdListener2
import app.common.ActivityStack
import app.common.DisplayUtils
import app.common.Logger
import app.common.UmengAnalytics
import app.common.UserSession
import app.datastore.AdapterData
import app.datastore.BindingViewBinder
import app.datastore.SingleItemViewBinder
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import app.datastore.registerTypes
import device.DeviceFlags
import device.DeviceManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import event.RewardedAdEvent
import event.bus.Subscribe
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Collections
import java.util.LinkedList

/**
 * Rows are built in initView in a fixed order: top at index 0, center at index 1, then the ad and
 * mini rows when present. dispatchListChange later keeps the installed-app row as the last row.
 */
class ToolsFragment : BaseFragment<FragmentToolsBinding>(R.layout.fragment_tools) {

    // 顶部工具
    private var topViewType = 0

    // 加载进度对话框
    private var loadingDialog: LoadingDialog? = null

    /**
     * Keeps the preloaded rewarded video object referenced after loadRewardVideo returns. Nothing
     * else in this class reads it.
     */
    private var rewardVideoAd: RewardVideoAd? = null

    // ------------------------ 权限相关 ------------------------
    private var rqPermission: PermissionUtils.RqPermission? = null

    // ------------------------ View Model 相关 ------------------------
    private val adViewModel: ADViewModel by activityViewModels()
    /**
     * Both view models are scoped to the host activity. Installed-app data and reward-ad progress
     * are therefore shared with other fragments of that activity and outlive this fragment's view.
     */
    private val deviceViewModel: DeviceViewModel by activityViewModels()

    // ------------------------ 适配器相关 ------------------------
    private val adapter = MultiTypeAdapter()

    // 【多布局标示】
    private val centerViewType = 1      // 中部日常功能展示
    /**
     * These integers are the MultiTypeAdapter view-type keys in registerTypes and the type field
     * of each AdapterData row. They must stay distinct, because dispatchListChange finds the app
     * row by appViewType.
     */
    private val adViewType = 2          // 广告布局
    private val appViewType = 3         // App列表
    private val miniViewType = 4        // 小程序

    /**
     * Runs once per view creation and rebuilds all rows from scratch. The observers registered at
     * the end are bound to viewLifecycleOwner, so they detach along with the view.
     */
    override fun initView() {
        viewBinding.viewModel = ToolsClickHandler()
        loadingDialog = LoadingDialog()

        // 适配器配置相关
        adapter.registerTypes(
            mapOf(
                topViewType to TopSectionBinder(),
                centerViewType to CenterSectionBinder(),
                adViewType to AdSectionBinder(),
                appViewType to AppSectionBinder(),
                miniViewType to MiniSectionBinder()
            )
        )

        // With no item animator, whole sections rebound through notifyItemChanged or
        // notifyDataSetChanged update without change animations.
        viewBinding.toolsList.let { recyclerView ->
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }

        // 构建适配器所需数据
        val adapterData = mutableListOf<AdapterData>()

        // Initial gating flag for reward-locked entries. It is true when the user is not VIP and
        // no reward is stored, or when no activity is attached; for example, a non-VIP user with a
        // count of 0 gets true. Item binders overwrite it with isRewardAvailable() at bind time
        // for every entry whose funcId is non-zero.
        val isRewardAvailable =
            activity?.let { !UserSession.isVip(it) && (RewardAdManager.getInstance().getRewardCount() <= 0) }
                ?: true

        // + 顶部工具
        adapterData += AdapterData(
            type = topViewType,
            data = listOf(
                FunctionModel(
                    R.mipmap.home_ic_lubo,
                    getApp().resources.getString(R.string.tv_setting)
                ),
                FunctionModel(
                    R.mipmap.home_ic_tvdongzuo,
                    getApp().resources.getString(R.string.child_lock),
                    isVip = isRewardAvailable,
                    funcId = 1,
                ),
                FunctionModel(
                    R.mipmap.home_ic_xinzhuo,
                    getApp().resources.getString(R.string.eye_model)
                ),
                FunctionModel(
                    R.mipmap.home_ic_tv_screenshot,
                    getApp().resources.getString(R.string.tv_screenshot)
                )
            )
        )

        // + 中部日常功能展示
        val center = mutableListOf<FunctionModel>()
        // Each cast entry appears only when its config flag is exactly 1, and a missing config
        // skips all four. The music entry keeps funcId 0 and isVip false, so it is never gated.
        InitConfig.getInitConfig()?.let { config ->
            if (config.toolboxFileScreen == 1) {
                center += FunctionModel(
                    R.mipmap.home_ic_wendang,
                    getApp().resources.getString(R.string.push_file),
                    isVip = isRewardAvailable,
                    funcId = 1
                )
            }
            if (config.toolboxVideoScreen == 1) {
                center += FunctionModel(
                    R.mipmap.home_ic_shipin,
                    getApp().resources.getString(R.string.push_video),
                    isVip = isRewardAvailable,
                    funcId = 1
                )
            }
            if (config.toolboxPhotoScreen == 1) {
                center += FunctionModel(
                    R.mipmap.home_ic_zhaopian,
                    getApp().resources.getString(R.string.push_img),
                    isVip = isRewardAvailable,
                    funcId = 1
                )
            }
            if (config.toolboxMusicScreen == 1) {
                center += FunctionModel(
                    R.mipmap.home_ic_yinyue,
                    getApp().resources.getString(R.string.push_music)
                )
            }
        }
        // These four entries are always present. Of them, only cleanup carries funcId 1 and can be
        // reward-gated.
        center += FunctionModel(
            R.mipmap.home_ic_bushuchengxu,
            getApp().resources.getString(R.string.device_info)
        )
        center += FunctionModel(
            R.mipmap.home_ic_shengji,
            getApp().resources.getString(R.string.app_update)
        )
        center += FunctionModel(
            R.mipmap.home_ic_xiezaim,
            getApp().resources.getString(R.string.app_uninstall)
        )
        center += FunctionModel(
            R.mipmap.home_ic_yunjing,
            getApp().resources.getString(R.string.clean),
            isVip = isRewardAvailable,
            funcId = 1
        )
        // The center row holds between four and eight entries, depending on the config flags.
        adapterData += AdapterData(type = centerViewType, data = center)

        // + 广告视图
        if (AdConfig.getAdConfig()?.toolsAd?.check() == true) {
            // The ad row carries a placeholder Any(), since AdSectionBinder reads everything it
            // needs from AdConfig at bind time.
            adapterData += AdapterData(type = adViewType, data = Any())
        }

        // + 小程序
        InitConfig.getInitConfig()?.miniPrograms?.let { x ->
            if (x.size > 0) {
                // An empty mini-program list adds no row, so the banner never binds with zero
                // pages.
                adapterData += AdapterData(type = miniViewType, data = x)
            }
        }

        // The adapter receives this same list object. The observer below captures it too and
        // mutates it in place when installed apps arrive.
        adapter.items = adapterData

        // + 设备应用列表
        deviceViewModel.installedAppsLive.observe(viewLifecycleOwner) { data ->
            dispatchListChange(adapterData, data)
        }

        // rqPermission stays null until this line runs. Before that, requestStoragePermission does
        // nothing on platforms below Android 11.
        rqPermission = PermissionUtils.RqPermission(this)
        // Every progress value reaches dispatchAdStatus, which acts only on 1 and 2. After
        // handling, it writes 3 back, so a stored value delivered again to a new observer matches
        // no branch.
        adViewModel.progress.observe(viewLifecycleOwner) { status ->
            dispatchAdStatus(status)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preloading starts in onCreate, so it happens once per fragment instance rather than once
        // per recreated view.
        loadRewardVideo()
    }

    override fun onResume() {
        super.onResume()
        // Closes any loading dialog left open by showRewardAd, for example when the ad screen
        // covered this fragment and the user comes back.
        loadingDialog?.dismissSafely()
        // Stays false when no activity is attached; in that case the banner visibility is left
        // untouched.
        var isVip = false
        activity?.let {
            isVip = UserSession.isVip(it)
            if (!isVip) {
                viewBinding.contentFrame.visibility = View.VISIBLE
                val info = RewardAdManager.getInstance().getRewardCountAndExpiry()
                // One day of free access costs two rewarded videos, so the day count is the reward
                // count halved with integer division. For example, 5 rewards give 2 days and 1
                // reward gives 0, which shows the second icon instead of the tools layout.
                val count = info.first / 2
                if (count <= 0) {
                    viewBinding.also {
                        it.secondIcon.visibility = View.VISIBLE
                        it.toolsLayout.visibility = View.GONE
                    }
                } else {
                    viewBinding.also {
                        it.secondIcon.visibility = View.GONE
                        it.toolsLayout.visibility = View.VISIBLE
                    }
                }
                // The title shows the day count even when it is 0.
                viewBinding.titleText.text =
                    getApp().getString(R.string.day_count, count)
            } else {
                // VIP users get the whole reward banner frame hidden.
                viewBinding.contentFrame.visibility = View.GONE
            }
        }
        // Runs on every resume, so gating badges reflect rewards earned or spent while another
        // screen was in front.
        refreshVipCorner()
    }

    /**
     * 接收广告事件
     */
    @Subscribe
    fun onRewardedAdEvent(rewardedAdEvent: RewardedAdEvent) {
        // Subscribed to the event bus but only logs the event. The actual reward handling goes
        // through adViewModel.progress.
        Logger.info("RewardAdHelper onRewardedAdEvent: $rewardedAdEvent")
    }

    /**
     * 刷新VIP标识
     */
    private fun refreshVipCorner() {
        Logger.debug("refreshVipCorner ...")
        // 刷新功能标识
        try {
            // The view-type constants double as positions here: the top row sits at index 0 and
            // the center row at index 1, because initView adds them first. Rebinding either row
            // builds a fresh nested adapter, whose item binders recompute isVip.
            adapter.notifyItemChanged(topViewType)
            adapter.notifyItemChanged(centerViewType)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error("tryCatch Throwable " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 是否需要展示VIP标识
     */
    private fun isRewardAvailable(): Boolean {
        // Defaults to true, meaning gated, when no activity is attached.
        var isRewardAvailable = true
        activity?.let {
            val isVip = UserSession.isVip(it)
            val rewardCount = RewardAdManager.getInstance().getRewardCount()
            val isExpired = RewardAdManager.getInstance().isRewardExpired()
            // An entry is gated only when the user is not VIP, the reward period has expired and
            // at most one reward is stored. For example, an expired period with a count of 1 gives
            // true, which leads onFunctionClick into its single-use branch; a count of 2 gives
            // false.
            isRewardAvailable = !isVip && isExpired && (rewardCount <= 1)

            Logger.debug("RewardAdHelper , isPayed:${isVip} , counts: ${rewardCount} , expired:$isExpired")
        }
        return isRewardAvailable
    }

    /**
     * Nothing happens without an attached activity or a freeVipVideo ad config. The elvis return
     * on the next line leaves the whole method, not just the lambda.
     */
    private fun dispatchAdStatus(status: Int?) {
        Logger.info("RewardAdHelper: status: $status")
        activity?.let {
            val exp = AdConfig.getAdConfig()?.freeVipVideo ?: return
            when (status) {
                // 获得奖励
                1 -> {
                    ActivityStack.getInstance().getTopActivity()?.let { activity ->
                        val name = activity.javaClass.name
                        val canonicalName = activity.javaClass.canonicalName
                        val localClassName = activity.localClassName
                        Logger.info(
                            "RewardAdHelper Ad reward: \n" +
                                    "name: $name\n" +
                                    "canonicalName:$canonicalName\n" +
                                    "localClassName:$localClassName\n"
                        )
                    }
                    // Reads the count and expiry fresh from RewardAdManager after the reward has
                    // been recorded there.
                    val info = RewardAdManager.getInstance().getRewardCountAndExpiry()
                    val count = info.first                     // 广告个数
                    val expiryTime = info.second
                    // Count parity picks the dialog. With 4 rewards, days is 2 and the remainder
                    // is 0, so the congratulation dialog appears. With 3 rewards, the remainder is
                    // 1 and the dialog asking for one more video appears.
                    val days = count / 2                       // 计算天数
                    val reserver = count % 2                   // 计算单双 [双数弹祝贺框，单数弹继续观看框]

                    val msg = "RewardAdHelper: reward : counts:$count , VIP自然日天数:$days"
                    Logger.debug(msg)
                    if (reserver == 0) {
                        val title = it.getString(R.string.txt_congratulations_title)
                        val subTitle = it.getString(R.string.txt_all_day_free)
                        val content = it.getString(R.string.txt_get_reward)
                        val btnText = it.getString(R.string.txt_consist_quit)
                        BottomAdCheersDialog()
                            .setContent(title, subTitle, content, btnText)
                            .setCountAndTime(count, expiryTime)
                            .setListener(object : BottomAdCheersDialog.CheersListener {
                                override fun onConfirm() {
                                    // Confirming plays another rewarded video. Its reward or close
                                    // re-enters this method through adViewModel.progress.
                                    showRewardAd(it, exp)
                                }

                                override fun onClose() {
                                }
                            }).showSafely(it)
                    } else {
                        val title = it.getString(R.string.txt_on_more_video_title)
                        val subTitle = it.getString(R.string.txt_all_day_free)
                        val content = it.getString(R.string.txt_get_reward)
                        val btnText = it.getString(R.string.txt_consist_quit)
                        MoreAdDialog().setContent(title, subTitle, content, btnText)
                            .setCountAndTime(count, expiryTime)
                            .setListener(object : MoreAdDialog.MoreAdListener {
                                override fun onConfirm() {
                                    showRewardAd(it, exp)
                                }

                                override fun onClose() {
                                }
                            })
                            .showSafely(it)
                    }

                    // Writing 3 marks the status as handled. Since 3 matches no branch, a later
                    // delivery of the stored value shows nothing.
                    adViewModel.updateProgress(3)
                }
                //广告关闭
                2 -> {
                    ActivityStack.getInstance().getTopActivity()?.let { activity ->
                        val name = activity.javaClass.name
                        val canonicalName = activity.javaClass.canonicalName
                        val localClassName = activity.localClassName
                        Logger.info(
                            "RewardAdHelper Ad close: \n" +
                                    "name: $name\n" +
                                    "canonicalName:$canonicalName\n" +
                                    "localClassName:$localClassName\n"
                        )
                    }
                    // On a close, the one-more-video dialog appears only when at least one reward
                    // is stored.
                    val info = RewardAdManager.getInstance().getRewardCountAndExpiry()
                    val counts = info.first
                    val expiryTime = info.second
                    if (counts <= 0) {
                        adViewModel.updateProgress(3)
                        // let is inline, so this return exits dispatchAdStatus itself, after the
                        // progress has already been marked as handled.
                        return
                    }
                    //弹窗展示
                    val title = it.getString(R.string.txt_on_more_video_title)
                    val subTitle = it.getString(R.string.txt_all_day_free)
                    val content = it.getString(R.string.txt_get_reward)
                    val btnText = it.getString(R.string.txt_consist_quit)
                    MoreAdDialog().setContent(title, subTitle, content, btnText)
                        .setCountAndTime(counts, expiryTime)
                        .setListener(object : MoreAdDialog.MoreAdListener {
                            override fun onConfirm() {
                                showRewardAd(it, exp)
                            }

                            override fun onClose() {
                            }
                        })
                        .showSafely(it)
                    adViewModel.updateProgress(3)
                }
            }
        }
    }

    // 设备应用列表放在最后一项
    private fun dispatchListChange(list: MutableList<AdapterData>, data: List<DeviceViewModel.InstalledApp>?) {
        // Keeps the installed-app row last. An earlier app row is removed only when it is the last
        // row, and a fresh one is then appended, so repeated updates never stack app rows. A null
        // list becomes an empty list, which AppSectionBinder shows through its empty-state
        // container.
        val last = list.lastOrNull()
        if (last != null && last.type == appViewType) {
            list.remove(last)
        }
        list += AdapterData(type = appViewType, data = data ?: mutableListOf<DeviceViewModel.InstalledApp>())
        adapter.items = list
        // notifyDataSetChanged rebinds every section, including the ad row, whose binder requests
        // a new ad on each bind.
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads the stored pins, drops the package if present and writes the rest back. For a package
     * that is not pinned, the same value is rewritten.
     */
    fun removeTopApp(pkg: String) {
        val list = topAppList
        if (list.contains(pkg)) {
            list.remove(pkg)
        }
        // Joins with commas. An empty list stores an empty string, which topAppList reads back as
        // no pins.
        val value = list.toTypedArray().joinToString(",")
        activity?.let { act ->
            getDataStore2(act)?.let { store ->
                putData(store, "top_app_list", value)
            }
        }
    }

    /**
     * Appends at the end, so the newest pin has the highest index, and a package already pinned is
     * not added twice.
     */
    fun addTopApp(pkg: String) {
        val list = topAppList
        if (!list.contains(pkg)) {
            list.add(pkg)
        }
        val value = list.toTypedArray().joinToString(",")
        // The write is skipped when no activity or data store is available, so the pin change is
        // lost in that case.
        activity?.let { act ->
            getDataStore2(act)?.let { store ->
                putData(store, "top_app_list", value)
            }
        }
    }

    // 固定应用的包名，逗号分隔保存
    private val topAppList: LinkedList<String>
        get() {
            // Builds a fresh list on every access and caches nothing. Callers that need the pins
            // more than once take a local copy, as AppSectionBinder does.
            val value = activity?.let { getDataStore2(it) }?.let { getValue(it, "top_app_list", "") } ?: ""
            // Splitting an empty string yields one empty element, and the filter drops it together
            // with empties from doubled commas. For example, "a,,b" becomes [a, b].
            return value.split(",")
                .mapTo(LinkedList()) { it.ifEmpty { "" } }
                .filterTo(LinkedList()) { it.isNotEmpty() }
        }

    /**
     * 顶部卡片展示专用绑定
     */
    inner class TopSectionBinder : BindingViewBinder<ItemToolsTopViewBinding>(R.layout.item_tools_top_view) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemToolsTopViewBinding>,
            item: AdapterData
        ) {
            // A non-list value casts to null, and the nested list then keeps whatever adapter it
            // had before.
            val list = item.data as? List<Any>
            if (list != null) {
                // A new nested adapter is built on every bind, so notifyItemChanged on this row
                // re-runs TopItemBinder for every entry.
                val topAdapter = MultiTypeAdapter()
                topAdapter.register(FunctionModel::class.java, TopItemBinder())
                holder.binding.recyclerView.adapter = topAdapter
                topAdapter.items = list
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * 中部卡片日常功能展示绑定
     */
    inner class CenterSectionBinder : BindingViewBinder<ItemToolsCenterViewBinding>(R.layout.item_tools_center_view) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemToolsCenterViewBinding>,
            item: AdapterData
        ) {
            val list = item.data as? List<Any>
            if (list != null) {
                val centerAdapter = MultiTypeAdapter()
                centerAdapter.register(FunctionModel::class.java, CenterItemBinder())
                holder.binding.recyclerView.adapter = centerAdapter
                // Works like the top section but with CenterItemBinder. executePendingBindings
                // applies the binding right away rather than on the next frame.
                centerAdapter.items = list
                holder.binding.executePendingBindings()
            }
        }
    }

    inner class AdSectionBinder : BindingViewBinder<ItemToolsAdViewBinding>(R.layout.item_tools_ad_view) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemToolsAdViewBinding>,
            item: AdapterData
        ) {
            // The config is checked again at bind time. If it no longer passes check(), the row
            // stays in the list but no ad is set up.
            val toolsAd = AdConfig.getAdConfig()?.toolsAd ?: return
            if (!toolsAd.check()) return
            // The listener is replaced on every bind.
            holder.binding.adView.adListener = object : AdListenerAdapter() {
                override fun onAdShow() {
                    Logger.info("ToolsFragment onAdShow , id:${toolsAd.data?.addata}")
                }

                override fun onAdClick(id: String?) {
                    Logger.info("ToolsFragment onAdClick , id:$id")
                    UmengAnalytics.onEvent(getApp(), "ad_toolbox_page_click")
                }

                override fun onAdClose(id: String?) {
                    // Closing the ad hides only the ad view; the row itself stays in the outer
                    // list.
                    holder.binding.adView.visibility = View.GONE
                }
            }

            holder.binding.adView.also {
                it.setAdLayoutId(R.layout.item_tools_ad_layout)
                // The non-null assertion throws if the ad entry passes check() but carries no
                // data.
                it.adId = toolsAd.data!!.addata
                it.imagePlaceHolder = R.mipmap.ic_launcher_round

                // FrameLayout.LayoutParams takes pixels, so the choice view is 100 by 50 pixels
                // with 5 px top and 10 px left margins on every screen density.
                val params = FrameLayout.LayoutParams(100, 50)
                params.topMargin = 5
                params.leftMargin = 10
                params.gravity = Gravity.TOP
                it.setChoiceViewLayout(params)

                // requestAd runs on every bind, so each rebind of the outer adapter asks for a new
                // ad.
                it.requestAd()
            }
        }
    }

    inner class MiniSectionBinder : BindingViewBinder<ItemToolsMiniViewBinding>(R.layout.item_tools_mini_view) {
        override fun onBindViewHolder(holder: BindingVH<ItemToolsMiniViewBinding>, item: AdapterData) {
            // Non-list data falls back to an empty list, which gives the banner no pages.
            val data = item.data as? List<InitConfig.MiniProgram> ?: emptyList()
            val banner = holder.binding.banner
            banner.setAdapter(MiniBannerAdapter(data))
            // The dot indicator appears only with two or more pages; a single page is shown
            // without one.
            if (data.size > 1) {
                banner.setIndicator(CircleIndicator(getApp()))
            }
        }
    }


    /**
     * Inner so that tap handling can reach the fragment's activity.
     */
    inner class MiniBannerAdapter(private val miniPrograms: List<InitConfig.MiniProgram>) : BannerImageAdapter<InitConfig.MiniProgram>(miniPrograms) {

        override fun onBindView(
            holder: BannerImageHolder,
            data: InitConfig.MiniProgram,
            position: Int,
            size: Int
        ) {
            // Loads with the application context, so the request is not tied to this fragment's
            // lifecycle. Corners are rounded by 16 dp converted to pixels, and
            // disallowHardwareConfig keeps the decoded bitmap out of the hardware configuration.
            Glide.with(getApp())
                .load(data.img)
                .placeholder(R.mipmap.ic_launcher_round)
                .transform(RoundedCorners(DisplayUtils.dpToPx(getApp(), 16f)))
                .disallowHardwareConfig()
                .into(holder.imageView)

            // A tap logs the program, sends analytics with its pid and shows the transfer dialog
            // for its name. Confirming only dismisses the dialog.
            holder.imageView.setOnClickListener {
                Logger.debug("\n${data.name}\n${data.pid}\n${data.path}\n")
                UmengAnalytics.onEventWithValue(getApp(), "LAUNCH_MINI_PROGRAM_CLICK", data.pid)
                activity?.let { act ->
                    val dialog = SimpleDialog.createTransferDialog(act, data.name)
                    dialog.setOnSure {
                        Logger.info("createTransferDialog sure")
                        dialog.dismissSafely()
                    }
                }
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
            val holder = super.onCreateHolder(parent, viewType)
            // adjustViewBounds lets each banner image keep its aspect ratio.
            holder.imageView.adjustViewBounds = true
            return holder
        }
    }

    /**
     * APP列表展示绑定
     */
    inner class AppSectionBinder : BindingViewBinder<ItemToolsAppViewBinding>(R.layout.item_tools_app_view) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemToolsAppViewBinding>,
            item: AdapterData
        ) {
            // The handler is stateless, so a new instance per bind is enough for the refresh and
            // help bindings in this row.
            holder.binding.listener = ToolsClickHandler()
            val list = item.data as? MutableList<DeviceViewModel.InstalledApp>
            if (list != null) {
                val appAdapter = MultiTypeAdapter()
                appAdapter.register(DeviceViewModel.InstalledApp::class.java, AppItemBinder())
                holder.binding.recyclerView.adapter = appAdapter
                // 标记出固定应用的下标  最终排序展示为 按下标排序
                val topApps = topAppList
                // Every app is reset first, so apps that were unpinned lose stale flags. Each app
                // is then matched against the stored pins, and its position becomes its index in
                // the pin list.
                list.forEach { app ->
                    app.selected = false
                    app.position = -1
                    topApps.forEachIndexed { index, s ->
                        if (s == app.pkg) {
                            app.selected = true
                            app.position = index
                        }
                    }
                }
                // Both sorts are stable, so the sort by position decides the order and keeps
                // earlier order among equal positions; reversing then puts the newest pin first
                // and unpinned apps last. Example: pins [a, b] and list [x, a, y, b] give
                // positions -1, 0, -1, 1, which sort to [x, y, a, b] and reverse to [b, a, y, x].
                Collections.sort(list, compareBy<DeviceViewModel.InstalledApp> { it.selected })
                Collections.sort(list, compareBy<DeviceViewModel.InstalledApp> { it.position })
                Collections.reverse(list)
                appAdapter.items = list
                // An empty list shows the container view and a non-empty one hides it.
                if (list.isEmpty()) {
                    holder.binding.container.visibility = View.VISIBLE
                } else {
                    holder.binding.container.visibility = View.GONE
                }
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * 顶部卡片展示绑定
     */
    inner class TopItemBinder : SingleItemViewBinder<FunctionModel, ItemToolsTopItemViewBinding>(R.layout.item_tools_top_item_view) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemToolsTopItemViewBinding>,
            item: FunctionModel
        ) {
            holder.binding.item = item
            // isVip is written into the shared FunctionModel before executePendingBindings, so the
            // binding shows the fresh value and onFunctionClick later reads the same flag. Entries
            // with funcId 0 keep the value they were built with.
            if (item.funcId != 0) {
                item.isVip = isRewardAvailable()
            }
            holder.binding.clickHandler = ToolsClickHandler()
            holder.binding.executePendingBindings()
        }
    }

    /**
     * 中部卡片日常功能展示绑定
     */
    inner class CenterItemBinder : SingleItemViewBinder<FunctionModel, ItemToolsCenterItemViewBinding>(R.layout.item_tools_center_item_view) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemToolsCenterItemViewBinding>,
            item: FunctionModel
        ) {
            holder.binding.item = item
            if (item.funcId != 0) {
                // Same recomputation as in TopItemBinder, so center badges also follow the current
                // reward state on every rebind.
                item.isVip = isRewardAvailable()
            }
            holder.binding.clickHandler = ToolsClickHandler()
            holder.binding.executePendingBindings()
        }
    }

    /**
     * app列表展示绑定
     */
    inner class AppItemBinder : SingleItemViewBinder<DeviceViewModel.InstalledApp, ItemToolsAppItemViewBinding>(R.layout.item_tools_app_item_view) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemToolsAppItemViewBinding>,
            item: DeviceViewModel.InstalledApp
        ) {
            holder.binding.item = item
            holder.binding.listener = ToolsClickHandler()
            // The icon is cached on disk in every form, with a 30-second timeout and the default
            // logo shown both while loading and on failure. dontAnimate skips the crossfade when
            // the list rebinds.
            Glide.with(getApp())
                .load(item.iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .timeout(30 * 1000)
                .dontAnimate()
                .into(holder.binding.itemImage)
            holder.binding.executePendingBindings()
        }
    }

    // 展示实体类
    data class FunctionModel(
        val img: Int,
        val title: String,
        var isVip: Boolean = false,
        var funcId: Int = 0  // 非0时按奖励状态刷新VIP标识
    )

    /**
     * 当前页面相关的点击事件
     */
    inner class ToolsClickHandler {

        /**
         * 应用项点击
         *
         * @param view v
         */
        fun onAppClick(view: View, model: DeviceViewModel.InstalledApp) {
            // A tap records analytics and passes the package with "mytv" to
            // deviceViewModel.uninstallApp.
            UmengAnalytics.onEvent(view.context, "tool_chest_application_began")
            deviceViewModel.uninstallApp(model.pkg, "mytv")
        }

        /**
         * 长按应用程序展示选择行为
         *
         * @param view v
         * @param model 应用
         * @return 是否消费事件
         */
        fun onAppLongClick(view: View, model: DeviceViewModel.InstalledApp): Boolean {
            // Option ids: 0 pins the app, 1 unpins it and is offered only for a pinned app, and 2
            // opens the uninstall screen.
            activity?.let { act ->
                Log.d("baok", "pkg:" + model.pkg)
                val list = arrayListOf<BottomListDialogFragment.ListItem>()
                list += BottomListDialogFragment.ListItem(0, act.getString(R.string.app_top))
                if (model.selected) {
                    list += BottomListDialogFragment.ListItem(1, act.getString(R.string.app_cancel_top))
                }
                list += BottomListDialogFragment.ListItem(2, act.getString(R.string.uninstall))
                BottomListDialogFragment(list)
                    .setListener(object : BottomListDialogFragment.OnActionListener {
                        override fun onItemSelected(dialog: BottomListDialogFragment, item: BottomListDialogFragment.ListItem) {
                            when (item.id) {
                                // 置顶
                                0 -> {
                                    addTopApp(model.pkg)
                                    // After addTopApp the package is last in the stored list, so
                                    // its index is the size minus one. notifyDataSetChanged then
                                    // rebinds the app section, which recomputes position and
                                    // selection from the store.
                                    model.position = topAppList.size - 1
                                    model.selected = true
                                    adapter.notifyDataSetChanged()
                                }

                                // 取消置顶
                                1 -> {
                                    // Unpinning clears the model's own flags right away; the
                                    // rebind derives the same values from the store.
                                    removeTopApp(model.pkg)
                                    model.selected = false
                                    model.position = -1
                                    adapter.notifyDataSetChanged()
                                }

                                // 卸载
                                2 -> {
                                    startActivity(Intent(act, UninstallAppActivity::class.java))
                                }
                            }
                            dialog.dismissSafely()
                        }
                    })
                    .showSafely(act)
            }
            // Returns false whether or not a dialog was shown, so the long press is reported as
            // not consumed.
            return false
        }

        fun onRefreshClick(view: View?) {
            view?.let {
                // A null view makes the refresh a no-op.
                deviceViewModel.refreshInstallApps()
            }
        }

        /**
         * 功能卡片上Item点击
         *
         * @param view v
         */
        fun onFunctionClick(view: View, functionModel: FunctionModel) {
            Logger.debug("func: ${functionModel.title},  vip:${functionModel.isVip}")
            view.context?.let { ctx ->
                val act = ctx as? FragmentActivity ?: return
                // Without a freeVipVideo config no gating applies, and every entry goes straight
                // to handleFunction.
                val exp = AdConfig.getAdConfig()?.freeVipVideo
                if (exp != null) {
                    val isPaid = UserSession.isVip(act)

                    // Paid users and entries whose isVip is false skip the reward flow entirely.
                    if (functionModel.isVip && !isPaid) {
                        val rewardCount = RewardAdManager.getInstance().getRewardCount()
                        val expiry = RewardAdManager.getInstance().getExpiryTime()
                        Logger.info("rewarded counts: $rewardCount ,  expire:$expiry , ${RewardAdManager.formatTime(expiry)}")
                        // A count of exactly 1 acts as a single-use pass: the function runs, the
                        // count is reset and badges are refreshed. The next click on a gated entry
                        // therefore asks for videos again.
                        if (rewardCount == 1) {
                            handleFunction(functionModel)
                            RewardAdManager.getInstance().resetRewardCount()
                            refreshVipCorner()
                            return
                        }
                        // The click is blocked only when the reward period has expired; an
                        // unexpired period falls through to handleFunction. With no rewards, the
                        // tips dialog asks for two videos.
                        if (RewardAdManager.getInstance().isRewardExpired()) {
                            if (rewardCount <= 0) {
                                val title = getString(R.string.txt_vip_func_titile)
                                val subTitle = getString(R.string.txt_watch_n_videos, "2")
                                val content = getString(R.string.txt_go_to_watch)
                                val btnText = getString(R.string.txt_by_vip_tips)
                                BottomAdTipsDialog().setContent(title, subTitle, content, btnText)
                                    .setListener(object : BottomAdTipsDialog.TipsListener {
                                        override fun onConfirm() {
                                            showRewardAd(act, exp)
                                        }

                                        override fun onClose() {
                                        }
                                    })
                                    .showSafely(act)
                            } else {
                                val title = getString(R.string.txt_watch_ad_free_title)
                                val subTitle = getString(R.string.txt_watch_n_videos, "2") + getString(R.string.txt_all_day_free)
                                val content = getString(R.string.txt_watch_ad)
                                val btnText = getString(R.string.txt_by_vip_tips)
                                // With some rewards stored, the bubbles dialog shows progress as
                                // the count plus one; for example, a count of 1 shows 2.
                                BottomAdBubblesDialog().setContent(title, subTitle, content, btnText)
                                    .setCountAndTime(rewardCount + 1, expiry)
                                    .setListener(object : BottomAdBubblesDialog.BubblesListener {
                                        override fun onConfirm() {
                                            showRewardAd(act, exp)
                                        }

                                        override fun onClose() {
                                        }
                                    })
                                    .showSafely(act)
                            }
                            return
                        }
                    }
                }

                // Reached for ungated entries, paid users, a missing ad config or an unexpired
                // reward period.
                handleFunction(functionModel)
            }
        }

        /**
         * 处理Item点击
         *
         * @param model 功能项
         */
        fun handleFunction(model: FunctionModel?) {
            model ?: return
            // Every function requires either a non-empty installed-app list from the device or a
            // connected device; otherwise the tap does nothing.
            activity?.let { ctx ->
                if ((deviceViewModel.installedAppsLive.value?.isNotEmpty() == true)
                    || DeviceManager.getInstance().checkDeviceConnected(ctx)
                ) {
                    // The icon resource id is the dispatch key, so each FunctionModel needs a
                    // distinct img for its action. An unknown icon falls into the empty else
                    // branch.
                    when (model.img) {
                        // 卸载应用
                        R.mipmap.home_ic_xiezaim -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_application_uninstall")
                            startActivity(Intent(this@ToolsFragment.activity, UninstallAppActivity::class.java))
                        }

                        // 升级应用
                        R.mipmap.home_ic_shengji -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_application_upgrade")
                            startActivity(Intent(this@ToolsFragment.activity, UpgradeAppActivity::class.java))
                        }

                        // 儿童锁
                        R.mipmap.home_ic_tvdongzuo -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_child_lock")
                            val list = arrayListOf<BottomListDialogFragment.ListItem>()
                            list += BottomListDialogFragment.ListItem(0, ctx.getString(R.string.immediately))
                            list += BottomListDialogFragment.ListItem(1, ctx.getString(R.string.minutes_15))
                            list += BottomListDialogFragment.ListItem(2, ctx.getString(R.string.minutes_30))
                            list += BottomListDialogFragment.ListItem(3, ctx.getString(R.string.minutes_60))
                            BottomListDialogFragment(list)
                                .setListener(object : BottomListDialogFragment.OnActionListener {
                                    override fun onItemSelected(dialog: BottomListDialogFragment, item: BottomListDialogFragment.ListItem) {
                                        // Option 0 and any unknown id both map to 0 minutes, which
                                        // is the option labelled as immediate.
                                        val minutes = when (item.id) {
                                            1 -> 15
                                            2 -> 30
                                            3 -> 60
                                            else -> 0
                                        }
                                        deviceViewModel.requestChildLock(minutes)
                                        dialog.dismissSafely()
                                    }
                                }
                                )
                                .showSafely(ctx)
                        }

                        // 清理加速
                        R.mipmap.home_ic_yunjing -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_clean_speed")
                            startActivity(Intent(this@ToolsFragment.activity, CacheCleanActivity::class.java))
                        }

                        // 设备信息
                        R.mipmap.home_ic_bushuchengxu -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_device_information")
                            ctx.startActivity(Intent(ctx, DeviceInfoActivity::class.java))
                        }

                        // 护眼模式
                        R.mipmap.home_ic_xinzhuo -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_eye_protection_mode")
                            startActivity(Intent(this@ToolsFragment.activity, EyeProtectionModeActivity::class.java))
                        }

                        // 文档
                        R.mipmap.home_ic_wendang -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_document_screen")
                            PushActivity.startFilePush(ctx)
                        }

                        // 照片
                        R.mipmap.home_ic_zhaopian -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_photo_screen")
                            PushActivity.startPhotoPush(ctx)
                        }

                        // 音乐
                        R.mipmap.home_ic_yinyue -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_music_screen")
                            PushActivity.startMusicPush(ctx)
                        }

                        // 视频
                        R.mipmap.home_ic_shipin -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_video_screen")
                            PushActivity.startVideoPush(ctx)
                        }

                        // 截图
                        R.mipmap.home_ic_tv_screenshot -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_tv_screenshot")
                            // The screenshot request runs only once storage access is available,
                            // through requestStoragePermission.
                            requestStoragePermission {
                                deviceViewModel.requestScreenshot()
                            }
                        }

                        // 电视设置
                        R.mipmap.home_ic_lubo -> {
                            UmengAnalytics.onEvent(ctx, "tool_chest_tv_set")
                            // When the device has the double-setting flag, the user picks basic,
                            // sent as an empty push type, or advanced.
                            if (DeviceFlags.hasFlag("isDeviceSupportDoubleSetting")) {
                                val list = arrayListOf<BottomListDialogFragment.ListItem>()
                                list += BottomListDialogFragment.ListItem(0, ctx.getString(R.string.setting_basic))
                                list += BottomListDialogFragment.ListItem(1, ctx.getString(R.string.setting_advanced))
                                BottomListDialogFragment(list)
                                    .setListener(object : BottomListDialogFragment.OnActionListener {
                                        override fun onItemSelected(dialog: BottomListDialogFragment, item: BottomListDialogFragment.ListItem) {
                                            when (item.id) {
                                                0 -> {
                                                    deviceViewModel.requestPushType("")
                                                }

                                                1 -> {
                                                    deviceViewModel.requestPushType("advanced")
                                                }
                                            }
                                            dialog.dismissSafely()
                                        }
                                    })
                                    .showSafely(ctx)
                            } else {
                                // Without the flag, the basic setting is pushed directly, with no
                                // dialog.
                                deviceViewModel.requestPushType("")
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        /**
         * 打开设备列表
         *
         * @param view 调用控件
         */
        fun onMainTabClick(view: View?) {
            // Only a MainActivity context opens the device list; any other context ignores the
            // tap.
            view?.let {
                (it.context as? MainActivity)?.openDeviceList()
            }
        }

        /**
         * 开启安装引导页面
         *
         * @param view 控件
         */
        fun openInstallHelp(view: View?) {
            // Opens the install help page in WebViewActivity, titled with the app name, and only
            // from a MainActivity context.
            view?.let {
                (it.context as? MainActivity)?.let { act ->
                    WebViewActivity.start(
                        act,
                        "https://cdn.remote-app.example/help/web/tv_install.html", resources.getString(R.string.app_name)
                    )
                }
            }
        }

        /**
         * Analytics is recorded even when no ad config exists and the method then returns.
         */
        fun onRewardIconClick(view: View?) {
            activity?.let { context ->
                UmengAnalytics.onEvent(context, "REWARD_AD_ICON_CLICK")
            }
            val exp = AdConfig.getAdConfig()?.freeVipVideo ?: return
            val act = activity ?: return
            val info = RewardAdManager.getInstance().getRewardCountAndExpiry()
            val counts = info.first
            val expiry = info.second
            // Unlike onFunctionClick, this dialog shows the stored count as it is, without adding
            // one.
            BottomAdBubblesDialog().setContent(
                getString(R.string.txt_watch_ad_free_title),
                getString(R.string.txt_watch_n_videos, "2") + getString(R.string.txt_all_day_free),
                getString(R.string.txt_watch_ad),
                getString(R.string.txt_by_vip_tips)
            ).setCountAndTime(counts, expiry)
                .setListener(object : BottomAdBubblesDialog.BubblesListener {
                    override fun onConfirm() {
                        showRewardAd(act, exp)
                    }

                    override fun onClose() {
                    }
                })
                .showSafely(act)
        }
    }

    /**
     * Bridges RewardAdManager callbacks to adViewModel: a reward writes 1 and a close writes 2,
     * which the observer from initView forwards to dispatchAdStatus.
     */
    fun showRewardAd(act: FragmentActivity, ad: AdConfig.Ad) {
        RewardAdManager.getInstance().showRewardAd(act, ad, object : AdListener2(ad) {
            override fun onAdLoading(loading: Boolean) {
                // Shows or hides the fragment's single loading dialog as the ad loads; if initView
                // has not run yet, loadingDialog is null and no dialog appears.
                if (loading) loadingDialog?.showSafely(act) else loadingDialog?.dismissSafely()
            }

            override fun onReward(firmId: Int) {
                super.onReward(firmId)
                // The super calls run first, so any bookkeeping in AdListener2 happens before the
                // fragment reacts.
                adViewModel.updateProgress(1)
            }

            override fun onClose(firmId: Int) {
                super.onClose(firmId)
                adViewModel.updateProgress(2)
            }
        })
    }

    /**
     * Preloads the video ad only when the config passes check() and an activity is attached. Load
     * success and failure are only logged.
     */
    fun loadRewardVideo() {
        val exp = AdConfig.getAdConfig()?.videoRewardAd ?: return
        if (!exp.check()) return

        activity?.let { act ->
            val ad = RewardVideoAd(act)
            rewardVideoAd = ad
            // The non-null assertion throws if the config passes check() but carries no data.
            val addata = exp.data!!.addata
            ad.adId = addata
            ad.register(act)
            ad.callback = object : RewardAdCallback() {
                override fun onAdLoaded() {
                    Logger.info("RewardAdHelper onAdLoaded: $addata")
                }

                override fun onFailed(msg: String?) {
                    Logger.error("RewardAdHelper onFailed: $msg")
                }
            }
            ad.loadAd()
        }
    }

    fun requestStoragePermission(success: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below Android 11 the runtime read permission is requested, and success runs on
            // grant. On denial, a dialog offers to ask again.
            rqPermission?.request(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), { success() }) { _ ->
                activity?.let { act ->
                    SimpleDialog.createPermissionDialog(act, getApp().getString(R.string.storage_permission)).setOnSure {
                        requestStoragePermission { }
                    }
                }
            }
        } else {
            // From Android 11 on, all-files access decides. Without it, success is not called on
            // this path, and the action needs another tap once access has been granted.
            if (Environment.isExternalStorageManager()) {
                success()
            } else {
                activity?.let { act ->
                    val title = act.getString(R.string.request_permission)
                    val content = act.getString(R.string.allow_visitor_files)
                    val dialog = SimpleDialog(
                        2131624001,
                        title,
                        content
                    )
                    dialog.setOnSure {
                        // The intent opens the system settings screen for this app's all-files
                        // access.
                        val intent =
                            Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:com.pelnenia.remotecontrol.client"))
                        startActivity(intent)
                    }
                    dialog.showSafely(act)
                }
            }
        }
    }

}
