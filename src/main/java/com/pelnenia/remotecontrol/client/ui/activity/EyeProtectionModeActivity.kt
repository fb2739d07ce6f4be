/*
 * Screen for switching a connected device's eye-protection mode and setting its strength as a
 * percentage. Device info from the view model, requested on each resume, fills the switch, seek
 * bar and label. Toggling the switch or releasing the seek bar sends both values back. A local
 * flag mirrors the switch so seek-bar touches are swallowed while the mode is off.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.common.Logger
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityEyeProtectionModeBinding
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import device.DeviceFlags

class EyeProtectionModeActivity : BaseFragmentActivity<ActivityEyeProtectionModeBinding>(R.layout.activity_eye_protection_mode) {

    private val viewModel by viewModels<DeviceViewModel>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initImmersionBar(true)
        applyBarColor(ContextCompat.getColor(this, R.color.c_F5F5F5))
        setToolbarColor(R.color.c_F5F5F5)
        setNavIcon(R.drawable.arrow_back_ios_black)
        setNavigationBarColor(ContextCompat.getColor(this, R.color.c_171717))
        setTitleWithColor(R.string.activity_title_eye_protection_mode, ContextCompat.getColor(this, R.color.c_171717))

        // finish() does not return, so the setup below still runs before the activity closes.
        if (!DeviceFlags.isConnected()) {
            Toast.makeText(this, R.string.current_not_in_connect, Toast.LENGTH_SHORT).show()
            finish()
        }

        viewBinding.valueText.text = "${viewBinding.seekBar.progress}%"

        var switchObserve = false
        // Setting isChecked from the observer also fires this listener when the state changes, so
        // applyEyeMode resends the values just received.
        viewBinding.switchButton.setOnCheckedChangeListener { _, check ->
            switchObserve = check
            applyEyeMode()
        }

        // Swallow touches on the seek bar while eye protection is switched off
        viewBinding.seekBar.setOnTouchListener { _, _ ->
            !switchObserve
        }

        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.valueText.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Sending only on release gives one update per drag rather than one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                applyEyeMode()
            }
        })

        viewModel.deviceInfoLive.observe(this) {
            if (it != null) {
                Logger.error("request eye mode info: ${it.eyemodeSwitcher} , ${it.eyemodeProgress}")
                // Any switcher value other than "on" counts as off.
                switchObserve = "on" == it.eyemodeSwitcher
                viewBinding.switchButton.isChecked = switchObserve
                viewBinding.seekBar.progress = it.eyemodeProgress.toInt()
                viewBinding.valueText.text = "${it.eyemodeProgress}%"
            }
        }
    }

    /**
     * Requesting on every resume refreshes the controls after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestDeviceInfo()
    }

    /**
     * Values come from the views, not the flag; with the switch on at 40 this sends (40, true).
     */
    private fun applyEyeMode() {
        val switchButton = viewBinding.switchButton.isChecked
        val progress = viewBinding.seekBar.progress

        Logger.info("setEyeModeColor: ${switchButton} , $progress  ${viewBinding.valueText.text}")
        viewModel.setScreenSwitch(progress, switchButton)
    }

}
