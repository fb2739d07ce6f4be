/*
 * Shows the apps on the selected device that have upgrades, and lets the user push one upgrade at
 * a time or pick several in a selection mode and push them together. The activity asks
 * DeviceViewModel for the list and observes upgradeAppsLive to fill a MultiTypeAdapter with either
 * app rows or an empty-state row. One ObservableField flag is bound to the page and to every row,
 * so flipping it switches all of them between normal and selection mode. Checked package names are
 * collected in a set, which drives the bottom upgrade button's enabled state and count label.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import app.common.Logger
import app.datastore.SingleItemViewBinder
import app.datastore.getApp
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityUpgradeAppsBinding
import com.pelnenia.remotecontrol.client.databinding.ItemAppUpgradeBinding
import com.pelnenia.remotecontrol.client.databinding.ItemUpgradeEmptyBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import device.DeviceManager

class UpgradeAppActivity : BaseFragmentActivity<ActivityUpgradeAppsBinding>(R.layout.activity_upgrade_apps, false, true, showRightText = true) {

    private val deviceViewModelLazy = viewModels<DeviceViewModel>()
    private val viewModel: DeviceViewModel
        get() = deviceViewModelLazy.value

    /**
     * Starts as false, meaning normal mode; the same instance is handed to the page binding and to
     * each row binding.
     */
    private val checkedStateLazy = lazy { ObservableField(false) }
    private val checkedState: ObservableField<Boolean>
        get() = checkedStateLazy.value

    /**
     * Reads the current mode before flipping it, so entering selection mode shows
     * upgrade_mode_selected and leaving it restores action_upgrade.
     */
    private fun toggleSelectionMode() {
        val isSelectable = this.isSelectionMode
        setSubtitleRes(if (!isSelectable) R.string.upgrade_mode_selected else R.string.action_upgrade)
        setSelectionMode(!isSelectable)
    }


    /**
     * The !! relies on the field only ever being set to Boolean values; it starts at false.
     */
    private val isSelectionMode: Boolean
        get() = checkedState.get()!!

    /**
     * Keyed by package name, so checking the same package twice keeps one entry.
     */
    private val selectedPackages = HashSet<String>()

    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onRightClick() {
        toggleSelectionMode()
    }

    private fun getSelectedApps(): MutableList<DeviceViewModel.UpgradeApp> {
        // Returns an empty list when the live value is still null; a selected package that is no
        // longer in the current list is dropped by the filter.
        return viewModel.upgradeAppsLive.value?.filter { selectedPackages.contains(it.packageName) }.orEmpty().toMutableList()
    }

    /**
     * Every mode change clears the selection and disables the bottom button, then rebinds all rows
     * so they pick up the new state.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectionMode(visible: Boolean) {
        checkedState.set(visible)
        selectedPackages.clear()
        viewBinding.textView.isEnabled = false
        viewBinding.textView.isClickable = false
        viewBinding.textView.text = getString(R.string.pls_choose_app)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(true)
        setTitleText(getString(R.string.txt_title_upgrade))

        // Without a selected device the screen closes before any data is requested or observed.
        if (DeviceManager.getInstance().getSelectedDevice() == null) {
            Toast.makeText(this, R.string.device_not_connect, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        viewModel.getUpgradeApps()
        viewModel.upgradeAppsLive.observe(this) {
            Logger.debug("UpgradeAppActivity mAppList " + it?.size)
            if (it != null) {
                if (it.isNotEmpty()) {
                    setSubtitleRes(R.string.action_upgrade)
                    adapter.register(DeviceViewModel.UpgradeApp::class.java, AppItemBinder())
                    adapter.items = it
                } else {
                    setSubtitle("")
                    // An empty result still yields one row: a blank UpgradeApp drawn by
                    // EmptyItemBinder, which ignores the item's fields.
                    adapter.register(DeviceViewModel.UpgradeApp::class.java, EmptyItemBinder())
                    adapter.items = arrayListOf(DeviceViewModel.UpgradeApp())
                }
                viewBinding.recyclerView.adapter = adapter
            }
        }

        viewBinding.selectedState = checkedState
        viewBinding.upgradeAction = UpgradeActions()
        viewBinding.textView.isEnabled = false
        viewBinding.textView.isClickable = false
    }

    private inner class AppItemBinder : SingleItemViewBinder<DeviceViewModel.UpgradeApp, ItemAppUpgradeBinding>(R.layout.item_app_upgrade) {

        override fun onBindViewHolder(holder: BindingVH<ItemAppUpgradeBinding>, item: DeviceViewModel.UpgradeApp) {
            Logger.debug("pkg: " + item.packageName + " , icon: " + item.iconUrl)
            holder.binding.appInfo = item
            holder.binding.selected = checkedState
            holder.binding.listener = UpgradeActions()
            Glide.with(getApp()).load(item.iconUrl)
                .placeholder(R.drawable.ic_android_green_24dp)
                .dontAnimate()
                .into(holder.binding.appIcon)

            // Setting the listener on each bind replaces the one from a recycled holder. For
            // example, checking two rows gives a size of 2, which enables the button with a count
            // of 2; unchecking both returns the size to 0 and disables it again.
            holder.binding.checkBox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                if (isChecked) {
                    selectedPackages.add(item.packageName)
                } else {
                    selectedPackages.remove(item.packageName)
                }
                if (selectedPackages.size <= 0) {
                    viewBinding.textView.isEnabled = false
                    viewBinding.textView.isClickable = false
                    viewBinding.textView.text = getString(R.string.pls_choose_app)
                } else {
                    viewBinding.textView.isEnabled = true
                    viewBinding.textView.isClickable = true
                    viewBinding.textView.text = getString(R.string.action_upgrade_count, selectedPackages.size.toString())
                }
            }
            // Applies the bound values now, so the row shows the current item and mode before it
            // is drawn.
            holder.binding.executePendingBindings()
        }
    }

    private class EmptyItemBinder : SingleItemViewBinder<DeviceViewModel.UpgradeApp, ItemUpgradeEmptyBinding>(R.layout.item_upgrade_empty) {

        override fun onBindViewHolder(holder: BindingVH<ItemUpgradeEmptyBinding>, item: DeviceViewModel.UpgradeApp) {
            holder.binding.iconView.setImageResource(R.drawable.ic_upgrade_24dp)
            holder.binding.messageView.setText(R.string.upgrade_no_apps)
        }
    }


    // Click handlers bound from the layouts
    inner class UpgradeActions {

        fun upgradeSingle(app: DeviceViewModel.UpgradeApp) {
            Logger.debug("upgrade pkg:${app.packageName}")
            // The success toast is shown right after the request is handed to the view model,
            // without waiting for a result.
            viewModel.pushDownloadApp(app.downloadUrl, app.title, app.latestVersion)
            Toast.makeText(this@UpgradeAppActivity, R.string.app_upgrade_upload_success, Toast.LENGTH_SHORT).show()
        }

        fun upgradeSelected() {
            // The selection must be read before toggleSelectionMode below, because leaving
            // selection mode clears selectedPackages.
            val apps = getSelectedApps()
            Toast.makeText(this@UpgradeAppActivity, R.string.app_upgrade_upload_success, Toast.LENGTH_SHORT).show()
            viewModel.uploadAppList(apps)
            toggleSelectionMode()
        }
    }
}
