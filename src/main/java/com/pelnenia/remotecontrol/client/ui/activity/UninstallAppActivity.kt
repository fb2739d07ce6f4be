/*
 * Shows the apps installed on the currently selected device, lets the user check several of them
 * or act on one, and sends the resulting commands through DeviceViewModel. The activity closes at
 * once if no device is selected. Otherwise it requests the app list, preloads an interstitial ad
 * and rebuilds the list adapter each time installedAppsLive emits. Selection is shared state: each
 * row's checkbox listener fills selectedPkgs and selectedSize, while selectAllState is bound into
 * every row and the header, and resetSelection empties the set and rebinds all rows. The ad is
 * shown after a single-app action reports its status and is reloaded whenever it is closed.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import callback.AdCallback
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.ad.library.ad.InterstitialAd
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityUninstallBinding
import com.pelnenia.remotecontrol.client.databinding.ItemAppUninstallBinding
import com.pelnenia.remotecontrol.client.databinding.ItemUninstallEmptyBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.UninstallAppDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import app.common.Logger
import app.common.UserSession
import app.datastore.SingleItemViewBinder
import app.datastore.app
import device.DeviceManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UninstallAppActivity :
    BaseFragmentActivity<ActivityUninstallBinding>(R.layout.activity_uninstall, showRightText = true) {

    /**
     * The viewModels delegate scopes this DeviceViewModel to the activity, so it outlives
     * configuration changes while the activity is alive.
     */
    private val viewModel by viewModels<DeviceViewModel>()

    /**
     * Stays null for VIP users, when the ad config is missing or fails check(), or before
     * loadInterstitialAd runs. It is replaced with a new instance each time an ad closes.
     */
    private var interstitialAd: InterstitialAd? = null

    private val selectAllState by lazy {
        ObservableField(false)
    }

    /**
     * Packages checked in the list, held in a HashSet so a package is counted once. Its size
     * decides whether the bottom button is enabled and what its label says.
     */
    private val selectedPkgs = HashSet<String>()
    /**
     * Sum of item.size over selectedPkgs, kept in step with the set by the checkbox listener and
     * zeroed by resetSelection.
     */
    private var selectedSize: Long = 0L

    /**
     * Passed to data binding for the screen and for each row; it is inner so its methods can reach
     * viewModel and the selection state.
     */
    inner class UninstallActionHandler {

        fun uninstallSingle(app: DeviceViewModel.InstalledApp) {
            viewModel.openApp(app.pkg)
        }

        /**
         * Sends every checked package in one JSON command, then flips the select-all state and
         * clears the selection so the list is rebound. With nothing checked the command is an
         * empty object, but the bottom button is disabled in that case.
         */
        fun batchUninstall() {
            val jsonObject = buildBatchUninstallJson()

            Toast.makeText(
                this@UninstallAppActivity,
                R.string.tip_uninstalling_app,
                Toast.LENGTH_SHORT
            ).show()
            viewModel.sendJsonCommand(jsonObject.toString())

            updateSelectAllState()
        }

        fun showUninstallDialog(app: DeviceViewModel.InstalledApp) {
            // The dialog hands back a boolean, which is passed with the package to
            // viewModel.installApp. When that call reports its status, the status is logged and
            // the interstitial ad is shown.
            val dialog = UninstallAppDialog(app.label) { isCloneUser ->
                viewModel.installApp(
                    app.pkg,
                    isCloneUser,
                ) {
                    Logger.debug("uninstall pkg:${app.pkg}  clean: $isCloneUser , status: $it")

                    showInterstitialAd()
                }
            }
            dialog.showSafely(this@UninstallAppActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(true)
        val title = getString(R.string.txt_title_uninstall)
        setTitleText(title)
        setSubtitleRes(R.string.common_select_all)

        // Without a selected device there is nothing to query, so the activity closes before any
        // observer or binding is set up.
        if (DeviceManager.getInstance().getSelectedDevice() == null) {
            Toast.makeText(
                this,
                R.string.tip_select_device,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        // 刷新应用列表
        viewModel.refreshInstallApps()

        // 加载插页广告
        loadInterstitialAd()

        // A null list leaves the screen unchanged. An empty list registers the empty-state binder
        // for InstalledApp and supplies one default InstalledApp so the message row renders;
        // otherwise the real rows are bound. The adapter is assigned to the RecyclerView again on
        // each emission.
        viewModel.installedAppsLive.observe(this) { apps ->
            Logger.debug("UninstallAppActivity mAppList ${apps?.size}")
            if (apps != null) {
                if (apps.isNotEmpty()) {
                    adapter.register(DeviceViewModel.InstalledApp::class.java, AppItemViewBinder())
                    adapter.items = apps
                } else {
                    adapter.register(
                        DeviceViewModel.InstalledApp::class.java,
                        EmptyItemViewBinder()
                    )
                    adapter.items =
                        listOf(DeviceViewModel.InstalledApp())
                }
                viewBinding.recyclerView.adapter = adapter
            }
        }

        viewBinding.selectedState = selectAllState

        viewBinding.uninstallAction = UninstallActionHandler()

        // The bottom button starts disabled and is enabled by the checkbox listener once a package
        // is checked.
        viewBinding.textView.isEnabled = false
        viewBinding.textView.isClickable = false
    }

    /**
     * Clears the per-package selection and sets the shared flag; notifyDataSetChanged rebinds
     * every row so each one picks up the new selectAllState.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetSelection(selected: Boolean) {
        selectAllState.set(selected)
        selectedPkgs.clear()
        selectedSize = 0
        adapter.notifyDataSetChanged()
    }

    private fun updateSelectAllState() {
        // Works as a toggle: if all were selected, the flag becomes false and the subtitle reverts
        // to select all; otherwise the flag becomes true and the subtitle becomes cancel all.
        val newSelectedState = !isAllSelected()
        val subtitle = when {
            newSelectedState -> R.string.common_cancel_all
            else -> R.string.common_select_all
        }
        setSubtitleRes(subtitle)
        resetSelection(newSelectedState)
    }

    /**
     * Returns {"userApp": [pkg, ...]} built from selectedPkgs, or {} if none are checked. A
     * JSONException is printed and the object is returned as far as it was filled.
     */
    private fun buildBatchUninstallJson() = JSONObject().also { jsonObject ->
        try {
            if (selectedPkgs.size > 0) {
                jsonObject.put("userApp", JSONArray(selectedPkgs))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The header's right text runs the same toggle as updateSelectAllState.
     */
    override fun onRightClick() {
        val newSelectedState = !isAllSelected()
        val subtitle = when {
            newSelectedState -> R.string.common_cancel_all
            else -> R.string.common_select_all
        }
        setSubtitleRes(subtitle)
        resetSelection(newSelectedState)
    }

    /**
     * ObservableField.get() returns a nullable value, hence the cast; the field is created holding
     * false.
     */
    private fun isAllSelected() = selectAllState.get() as Boolean

    /**
     * Shared by both binders; which binder handles InstalledApp depends on the last list received.
     */
    private var adapter = MultiTypeAdapter()

    inner class AppItemViewBinder :
        SingleItemViewBinder<DeviceViewModel.InstalledApp, ItemAppUninstallBinding>(R.layout.item_app_uninstall) {

        override fun onBindViewHolder(
            holder: BindingVH<ItemAppUninstallBinding>,
            item: DeviceViewModel.InstalledApp
        ) {
            Logger.debug("pkg: ${item.pkg} , icon: ${item.iconUrl}")
            holder.binding.appInfo = item
            holder.binding.selected = selectAllState
            holder.binding.listener = UninstallActionHandler()

            Glide.with(app).load(item.iconUrl).placeholder(R.drawable.ic_placeholder).dontAnimate().into(holder.binding.icon)

            // Example: checking a row of size 500 adds its package and adds 500 to selectedSize.
            // Checking it again changes nothing because add returns false, and unchecking
            // subtracts 500 only if the package was in the set. Each bind sets a new listener,
            // replacing the one left from the row's earlier item.
            holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                when {
                    isChecked -> {
                        if (selectedPkgs.add(item.pkg)) {
                            selectedSize += item.size
                        }
                    }

                    else -> {
                        if (selectedPkgs.remove(item.pkg)) {
                            selectedSize -= item.size
                        }
                    }
                }
                // With 3 packages checked, the button shows uninstall_selected_app formatted with
                // "3"; at 0 it is disabled and shows the selecting prompt.
                if (selectedPkgs.size <= 0) {
                    viewBinding.textView.isEnabled = false
                    viewBinding.textView.isClickable = false
                    viewBinding.textView.text = getString(R.string.uninstall_selecting_app)
                } else {
                    viewBinding.textView.isEnabled = true
                    viewBinding.textView.isClickable = true
                    viewBinding.textView.text =
                        getString(R.string.uninstall_selected_app, selectedPkgs.size.toString())
                }
            }
            // Applies the binding variables now rather than on the next frame, so a recycled row
            // does not briefly show its previous item.
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Ignores the item and always shows the fixed empty-state icon and message.
     */
    class EmptyItemViewBinder :
        SingleItemViewBinder<DeviceViewModel.InstalledApp, ItemUninstallEmptyBinding>(R.layout.item_uninstall_empty) {

        override fun onBindViewHolder(
            holder: BindingVH<ItemUninstallEmptyBinding>,
            item: DeviceViewModel.InstalledApp
        ) {
            holder.binding.let {
                it.iconView.setImageResource(R.drawable.ic_uninstall_empty)
                it.messageView.setText(R.string.message_uninstall_empty)
            }
        }
    }

    /**
     * VIP users get no ad object. The return inside let exits the whole function when the config
     * entry fails check(). Each call creates and registers a new InterstitialAd and starts loading
     * it.
     */
    fun loadInterstitialAd() {
        if (UserSession.isVip(this)) return
        AdConfig.getAdConfig()?.uninstallInterstitialAd?.let {
            if (!it.check()) return

            interstitialAd = InterstitialAd(this)
            val addata = it.data!!.addata

            interstitialAd?.setAdId(addata)
            interstitialAd?.register(this)
            interstitialAd?.setCallback(object : AdCallback {
                override fun onVipNoAd() {
                    Logger.debug("$addata isVipNoAd")
                }

                override fun show(type: Int) {
                    Logger.debug("$addata show")
                }

                override fun onClick(type: Int) {
                    Logger.debug("$addata click")
                }

                override fun onReward(type: Int) {
                    Logger.debug("$addata reward")
                }

                override fun onError(msg: String) {
                    Logger.debug("$addata error $msg")
                }

                override fun onClose(type: Int) {
                    Logger.debug("$addata close")

                    // Closing an ad starts loading a new one, so a later single-app action has one
                    // ready.
                    loadInterstitialAd()
                }

                override fun onLoaded(id: String) {
                    Logger.debug("$id onLoaded")
                }

                override fun timeout() {
                    Logger.debug("$addata timeout")
                }
            })
            interstitialAd?.loadAd()
        }


    }

    /**
     * Does nothing for VIP users or when no ad has been created.
     */
    fun showInterstitialAd() {
        if (UserSession.isVip(this)) return
        interstitialAd?.showAd()
    }
}
