package com.pelnenia.remotecontrol.client.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.datastore.getDataStore2
import app.datastore.getValue
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityRemoteControlBinding
import com.pelnenia.remotecontrol.client.ui.fragment.DpadFragment
import com.pelnenia.remotecontrol.client.ui.fragment.MouseFragment
import com.pelnenia.remotecontrol.client.ui.fragment.NumberFragment
import com.pelnenia.remotecontrol.client.ui.fragment.TouchFragment
import device.DeviceManager

/**
 * The remote: shows the pad of the stored "control_mode" (0 d-pad, 1 touch, 2 mouse, 3 numbers)
 * in bottomFrame. The toolbar's right text opens DpadModeActivity; the new mode shows on return.
 */
class RemoteControlActivity : BaseFragmentActivity<ActivityRemoteControlBinding>(
    R.layout.activity_remote_control, openActionBar = true, showRightText = true
) {
    private var shownMode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavIcon(R.drawable.ic_back_black)
        setSubtitleRes(R.string.operating_mode_switch)
        DeviceManager.getInstance().getSelectedDevice()?.let { viewBinding.titleText.text = it.name }
    }

    override fun onResume() {
        super.onResume()
        val mode = getValue(getDataStore2(this), "control_mode", 0)
        if (mode != shownMode) {
            shownMode = mode
            supportFragmentManager.beginTransaction().replace(R.id.bottom_frame, padFor(mode)).commitNow()
        }
    }

    override fun onRightClick() {
        startActivity(Intent(this, DpadModeActivity::class.java))
    }

    companion object {
        fun padFor(mode: Int): Fragment = when (mode) {
            1 -> TouchFragment()
            2 -> MouseFragment()
            3 -> NumberFragment()
            else -> DpadFragment()
        }
    }
}
