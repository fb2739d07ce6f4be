/*
 * Shows the selected device's properties as a list of section titles and property rows, and lets
 * the user rename the device. Each property map from the view model becomes AdapterData items:
 * type 0 titles drawn by TitleBinder and type 1 Property rows drawn by PropertyBinder. Tapping the
 * rename row opens ModifyDeviceNameDialog with newNameData. A name set there goes to forceStopApp,
 * whose callback renames the selected device, updates the title and requests the properties again.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceInfoPropertyBinding
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceInfoTitleBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import app.datastore.AdapterData
import app.datastore.BindingViewBinder
import app.datastore.registerTypes
import device.DeviceManager

class DeviceInfoActivity :
    BaseFragmentActivity<RecyclerViewBinding>(layoutId = R.layout.recycler_view, true) {

    private val viewModel by viewModels<DeviceViewModel>()

    /**
     * Carries the name entered in the rename dialog; ItemClickHandler hands it to the dialog and
     * onCreate observes it.
     */
    private val newNameData by lazy {
        MutableLiveData<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title and back icon are set only when a device is selected.
        DeviceManager.getInstance().getSelectedDevice()?.let {
            setTitleText(it.name)
            setNavIcon(icon = R.drawable.ic_back_black)
        }
        val multiTypeAdapter = MultiTypeAdapter().apply {
            // These keys must match the first AdapterData argument used below: 0 for section
            // titles, 1 for Property rows.
            registerTypes(
                mapOf(
                    0 to TitleBinder(),
                    1 to PropertyBinder()
                )
            )
        }
        viewBinding.recyclerView.adapter = multiTypeAdapter

        // Rebuilds the whole list from each map in its key order. For keys device_name=TV,
        // model=X, sdk=30 it yields a device_name title, a row (TV, change-name text, arrow, no
        // divider), a device_info title, a row (model, X, divider) and a row (sdk, 30, no divider
        // as the last key). A null or empty map leaves the previous list on screen.
        viewModel.devicePropertiesLive.observe(this) { kv ->
            kv?.let { map ->
                val ds = arrayListOf<AdapterData>()
                if (map.isNotEmpty()) {
                    // Makes the device_info title appear once, before the first key other than
                    // device_name.
                    var flag = false
                    map.keys.forEachIndexed { index, key ->
                        when (key) {
                            "device_name" -> {
                                ds.add(AdapterData(0, resources.getString(R.string.device_name)))

                                ds.add(
                                    AdapterData(
                                        1,
                                        Property(
                                            map[key].toString(),
                                            resources.getString(R.string.change_device_name),
                                            showDivideLine = false,
                                            showRightArrow = true
                                        )
                                    )
                                )
                            }
                            else -> {
                                if (!flag) {
                                    ds.add(
                                        AdapterData(
                                            0,
                                            resources.getString(R.string.device_info)
                                        )
                                    )
                                    flag = true
                                }
                                // Only the map's last key hides its divider; index also counts
                                // device_name.
                                ds.add(
                                    AdapterData(
                                        1,
                                        Property(
                                            key,
                                            map[key].toString(),
                                            showDivideLine = index != map.keys.size - 1
                                        )
                                    )
                                )
                            }
                        }
                    }
                    multiTypeAdapter.items = ds
                    multiTypeAdapter.notifyDataSetChanged()
                }
            }
        }
        // The local device name, title and property list change only inside forceStopApp's
        // completion callback.
        newNameData.observe(this) { newName ->
            Log.d("devtag", "new name $newName")
            viewModel.forceStopApp(newName) {
                DeviceManager.getInstance().getSelectedDevice()?.let {
                    it.name = newName
                }
                setTitleText(newName)
                viewModel.requestDeviceInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestDeviceInfo()
    }

    /**
     * For the name row, key holds the device name and value the change-name text, which
     * ItemClickHandler matches on.
     */
    data class Property(
        val key: String,
        val value: String,
        val showDivideLine: Boolean = true,
        val showRightArrow: Boolean = false
    )

    class TitleBinder : BindingViewBinder<ItemDeviceInfoTitleBinding>(R.layout.item_device_info_title) {
        override fun onBindViewHolder(holder: BindingVH<ItemDeviceInfoTitleBinding>, item: AdapterData) {
            holder.binding.title.setText(item.data.toString())
        }
    }

    class PropertyBinder :
        BindingViewBinder<ItemDeviceInfoPropertyBinding>(R.layout.item_device_info_property) {
        override fun onBindViewHolder(holder: BindingVH<ItemDeviceInfoPropertyBinding>, item: AdapterData) {
            holder.binding.apply {
                // Type-1 items must carry a Property, or the cast throws ClassCastException.
                info = item.data as Property
                clickListener = ItemClickHandler()
                executePendingBindings()
            }
        }
    }

    class ItemClickHandler {
        fun onItemClick(v: View, p: Property) {
            Log.d("devtag", "itemClick ${p.value}")
            (v.context)?.let {
                // The rename row is recognised by its value text, not its key, and the dialog
                // opens only when the view's context is a DeviceInfoActivity.
                if (p.value == it.resources.getString(R.string.change_device_name)) {
                    (it as? DeviceInfoActivity)?.let { activity ->
                        ModifyDeviceNameDialog(activity.newNameData).showSafely(activity)
                    }
                }
            }
        }
    }
}
