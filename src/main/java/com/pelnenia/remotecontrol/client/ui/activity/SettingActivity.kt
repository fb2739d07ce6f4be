/*
 * Shows two switches bound to boolean data-store keys: secondSwitch to "setting_system_volume" and
 * firstSwitch to "setting_vibration". Each switch defaults to on when its key is unset, and every
 * toggle writes the new value at once.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import com.suke.widget.SwitchButton
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivitySettingBinding
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData

class SettingActivity: BaseFragmentActivity<ActivitySettingBinding>(R.layout.activity_setting, openActionBar = true) {

    private fun onSystemVolumeChanged(view: SwitchButton?, isChecked: Boolean) {
        // Written on each toggle; the stored value is read back the next time onCreate runs.
        putData(getDataStore2(this), "setting_system_volume", isChecked)
    }

    private fun onVibrationChanged(view: SwitchButton?, isChecked: Boolean) {
        putData(getDataStore2(this), "setting_vibration", isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.menu_setting)

        // The stored values are assigned before the listeners are attached, so restoring the
        // switches does not write anything back.
        viewBinding.secondSwitch.isChecked = getValue(getDataStore2(this), "setting_system_volume", true)
        viewBinding.firstSwitch.isChecked = getValue(getDataStore2(this), "setting_vibration", true)
        viewBinding.secondSwitch.setOnCheckedChangeListener(::onSystemVolumeChanged)
        viewBinding.firstSwitch.setOnCheckedChangeListener(::onVibrationChanged)
    }
}
