/*
 * Turns remote-control button input into key commands for the selected device and shows the
 * device's free memory in a wave widget. Nav-pad presses arrive through the DpadListener callbacks
 * as separate down and up events via sendKeyEvent. Plain clicks go through onClick to
 * reportKeyPress, which sends one key, vibrates and records an analytics event. Heartbeat data
 * observed between onResume and onPause drives the wave's free-memory percentage. A click on the
 * wave starts a count-down-and-up animation and may open an ad screen; the memoryCleaning flag
 * shares control of the wave between the two.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import common.HeartBeatInfo
import app.callback.UdpManager
import com.scwang.wave.MultiWaveHeader
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DpadBottomLayoutBinding
import com.pelnenia.remotecontrol.client.databinding.DpadTopLayoutBinding
import com.pelnenia.remotecontrol.client.model.InitConfig
import com.pelnenia.remotecontrol.client.ui.activity.SpeedBallAdActivity
import com.pelnenia.remotecontrol.client.ui.activity.WebViewActivity
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import com.pelnenia.remotecontrol.client.widget.DpadButton
import app.common.ImageLoader
import app.common.UmengAnalytics
import app.common.UserSession
import control.ControlManager
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.showToastText
import device.DeviceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class DpadBaseFragment<T : ViewBinding>(layoutId: Int) : BaseFragment<T>(layoutId), DpadButton.DpadListener, View.OnClickListener {

    /**
     * Fetched on first use by getVibrator and then reused.
     */
    private var vibrator: Vibrator? = null
    private val vibrateDuration = 50L

    private val viewModel: DeviceViewModel by viewModels()
    private var waveHeader: MultiWaveHeader? = null
    private var percentText: TextView? = null
    private var statusText: TextView? = null

    /**
     * Read once in initView, so a change to the setting takes effect only when initView runs
     * again.
     */
    private var vibrationEnabled = false
    /**
     * True while the startMemoryClean animation owns the wave and percentage text; heartbeat
     * updates are dropped until it clears.
     */
    var memoryCleaning = false

    /** Setting a top or bottom bar binding wires its buttons, as bindTopLayout/bindBottomLayout do. */
    var topLayoutBinding: DpadTopLayoutBinding? = null
        set(value) {
            field = value
            bindTopLayout(value)
        }
    var bottomLayoutBinding: DpadBottomLayoutBinding? = null
        set(value) {
            field = value
            bindBottomLayout(value)
        }

    /**
     * Needs an attached activity because it calls requireActivity on first use.
     */
    open fun getVibrator(): Vibrator? {
        if (vibrator == null) {
            vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        return vibrator
    }

    /**
     * On API 26 and later it uses a 50 ms one-shot effect at default amplitude, and below that the
     * duration-only call; any exception is printed and swallowed so a key send is never
     * interrupted.
     */
    fun vibrate() {
        if (!vibrationEnabled) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getVibrator()?.vibrate(VibrationEffect.createOneShot(vibrateDuration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                getVibrator()?.vibrate(vibrateDuration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button index 1 to 7 maps to up, down, left, right, center, volume up and volume down;
     * value 1 marks key down and onNavKeyUp sends 2 for key up, and any other index is ignored.
     */
    override fun onNavKeyDown(which: Int) {
        when (which) {
            1 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_UP, 1)
            2 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, 1)
            3 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, 1)
            4 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT, 1)
            5 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER, 1)
            6 -> sendKeyEvent(KeyEvent.KEYCODE_VOLUME_UP, 1)
            7 -> sendKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN, 1)
        }
    }

    override fun onNavKeyUp(which: Int) {
        when (which) {
            1 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_UP, 2)
            2 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, 2)
            3 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, 2)
            4 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT, 2)
            5 -> sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER, 2)
            6 -> sendKeyEvent(KeyEvent.KEYCODE_VOLUME_UP, 2)
            7 -> sendKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN, 2)
        }
    }

    override fun initView() {
        // Defaults to enabled when there is no activity or the setting has never been stored.
        vibrationEnabled = activity?.getDataStore2()?.getValue("setting_vibration", true) ?: true
    }

    fun bindBottomLayout(binding: DpadBottomLayoutBinding?) {
        binding ?: return

        // These fields must be set before setupWaveHeader runs, or its initial "50%" text has no
        // view to land on.
        percentText = binding.subtitleText
        statusText = binding.titleText

        this@DpadBaseFragment.waveHeader = binding.waveHeader
        setupWaveHeader(binding.waveHeader)

        //volume layout
        binding.volumeButton.setOnLongLongClickListener(this)
        binding.volumeButton.setOnClickListener(this)
        binding.functionButton.setOnClickListener(this)
        // A tap anywhere on this layout opens the ad page rather than sending a key.
        binding.layout.setOnClickListener { openAds() }

        // 广告图标
        val initConfig = InitConfig.getInitConfig()
        val url = initConfig?.remoteAdIconUrl ?: ""
        // With no init config the URL is empty and the placeholder drawable is passed in its
        // place.
        ImageLoader.loadWithPlaceholder(binding.imageView, url, R.drawable.ic_launcher_placeholder)
    }

    override fun onClick(view: View?) {
        // A wave click still falls through to the cast below, which does nothing for a
        // non-DpadButton view.
        if (view is MultiWaveHeader) {
            startMemoryClean()
        }

        (view as? DpadButton)?.let {
            // Flags 1 to 7 use the same mapping as the nav callbacks but send a single key press
            // instead of separate down and up events.
            when (it.mPressedFlag) {
                1 -> reportKeyPress(KeyEvent.KEYCODE_DPAD_UP)
                2 -> reportKeyPress(KeyEvent.KEYCODE_DPAD_DOWN)
                3 -> reportKeyPress(KeyEvent.KEYCODE_DPAD_LEFT)
                4 -> reportKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT)
                5 -> reportKeyPress(KeyEvent.KEYCODE_DPAD_CENTER)
                6 -> reportKeyPress(KeyEvent.KEYCODE_VOLUME_UP)
                7 -> reportKeyPress(KeyEvent.KEYCODE_VOLUME_DOWN)
                else -> {//normal button
                    // Untagged buttons and unknown tags send nothing.
                    when (it.tag as? String) {
                        "home" -> reportKeyPress(KeyEvent.KEYCODE_HOME)
                        "back" -> reportKeyPress(KeyEvent.KEYCODE_BACK)
                        "menu" -> reportKeyPress(KeyEvent.KEYCODE_MENU)
                        "power" -> reportKeyPress(KeyEvent.KEYCODE_POWER)
                        "0" -> reportKeyPress(KeyEvent.KEYCODE_0)
                        "1" -> reportKeyPress(KeyEvent.KEYCODE_1)
                        "2" -> reportKeyPress(KeyEvent.KEYCODE_2)
                        "3" -> reportKeyPress(KeyEvent.KEYCODE_3)
                        "4" -> reportKeyPress(KeyEvent.KEYCODE_4)
                        "5" -> reportKeyPress(KeyEvent.KEYCODE_5)
                        "6" -> reportKeyPress(KeyEvent.KEYCODE_6)
                        "7" -> reportKeyPress(KeyEvent.KEYCODE_7)
                        "8" -> reportKeyPress(KeyEvent.KEYCODE_8)
                        "9" -> reportKeyPress(KeyEvent.KEYCODE_9)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the observe call in onResume so that each resume cycle does not add another
        // observer.
        UdpManager.instance.heartBeatLiveData.removeObservers(viewLifecycleOwner)
    }

    fun setupWaveHeader(header: MultiWaveHeader?) {
        header?.run {
            // Flips the widget vertically so the waves rise from the bottom edge.
            scaleY = -1f
            setWaves("0,0,1,1,25\n220,0,1,1,-15")
            waveHeight = 10
            colorAlpha = 0.5f
            progress = 0.5f
            this@DpadBaseFragment.percentText?.text = "50%"
            // Routes wave taps to onClick, which starts the memory clean.
            setOnClickListener(this@DpadBaseFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered on resume so the wave only follows live heartbeats while the fragment is
        // visible.
        UdpManager.instance.heartBeatLiveData.observe(viewLifecycleOwner, object : Observer<HeartBeatInfo?> {
            @SuppressLint("SetTextI18n")
            override fun onChanged(batteryInfo: HeartBeatInfo?) {
                batteryInfo ?: return

                Log.d("rc_log", batteryInfo.toString())

                val used = batteryInfo.used
                val total = batteryInfo.total

                // Zero values are treated as missing data, which also keeps the division below
                // from dividing by zero.
                if (total == 0 || used == 0) {
                    return
                }

                // Integer math truncates, so total 4000 and used 3000 give 1000 * 100 / 4000 = 25,
                // shown as progress 0.25 and "25%".
                val freePercent = (total - used) * 100 / total
                Log.d("rc_log", "level $freePercent")

                // The freshly computed value is discarded, not queued, so the wave waits for the
                // next heartbeat after the animation ends.
                if (memoryCleaning) {
                    return
                }
                waveHeader?.run {
                    progress = freePercent.toFloat() / 100
                    percentText?.text = freePercent.toString() + "%"
                    statusText?.setText(R.string.free_memory_text)
                }
            }
        })
    }

    fun bindTopLayout(binding: DpadTopLayoutBinding?) {
        binding ?: return

        binding.homeButton.setOnClickListener(this)
        binding.menuButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    open fun reportKeyPress(keyCode: Int) {
        Log.d("rc_log", "keycode : $keyCode")
        // Without a selected device the press is dropped entirely: no send, no vibration and no
        // analytics event.
        if (DeviceManager.getInstance().getSelectedDevice() == null) {
            return
        }
        ControlManager.getInstance().sendKey(keyCode)
        vibrate()

        // Digit keys get no analytics event.
        when (keyCode) {
            KeyEvent.KEYCODE_HOME -> UmengAnalytics.onEvent(activity, "remote_control_button_home")
            KeyEvent.KEYCODE_MENU -> UmengAnalytics.onEvent(activity, "remote_control_button_menu")
            KeyEvent.KEYCODE_BACK -> UmengAnalytics.onEvent(activity, "remote_control_button_back")
            KeyEvent.KEYCODE_DPAD_UP -> UmengAnalytics.onEvent(activity, "remote_control_button_up")
            KeyEvent.KEYCODE_DPAD_DOWN -> UmengAnalytics.onEvent(activity, "remote_control_button_down")
            KeyEvent.KEYCODE_DPAD_LEFT -> UmengAnalytics.onEvent(activity, "remote_control_button_left")
            KeyEvent.KEYCODE_DPAD_RIGHT -> UmengAnalytics.onEvent(activity, "remote_control_button_right")
            KeyEvent.KEYCODE_DPAD_CENTER -> UmengAnalytics.onEvent(activity, "remote_control_button_ok")
            KeyEvent.KEYCODE_VOLUME_UP -> UmengAnalytics.onEvent(activity, "remote_control_button_sound_add")
            KeyEvent.KEYCODE_VOLUME_DOWN -> UmengAnalytics.onEvent(activity, "remote_control_button_sound_reduce")
            KeyEvent.KEYCODE_POWER -> UmengAnalytics.onEvent(activity, "remote_control_button_switched_off")
        }
    }

    /**
     * Unlike reportKeyPress, this path records no analytics event.
     */
    open fun sendKeyEvent(keyCode: Int, value: Int) {
        Log.d("rc_log", "keycode : $keyCode  $value")
        if (DeviceManager.getInstance().getSelectedDevice() == null) {
            return
        }
        ControlManager.getInstance().sendKeyEvent(keyCode, value)
        vibrate()
    }

    // click + long press
    fun setClickListener(v: DpadButton) {
        v.setOnClickListener(this)
    }

    fun setLongClickListener(v: DpadButton) {
        v.setOnLongLongClickListener(this)
    }

    fun openAds() {
        UmengAnalytics.onEvent(activity, "remote_control_button_ads")

        val config = InitConfig.getInitConfig()
        // Falls back to a fixed help page when there is no config or its ad page URL is empty.
        if (config != null && !TextUtils.isEmpty(config.remoteAdWebPageUrl)) {
            WebViewActivity.start(activity, config.remoteAdWebPageUrl)
        } else {
            val uri = "https://cdn.vendor.example/help/web/tv_install.html"
            WebViewActivity.start(activity, uri)
        }
    }

    fun startMemoryClean() {
        UmengAnalytics.onEvent(activity, "remote_control_button_speedball")

        // Runs on every wave tap, even when the animation below is skipped or the device checks
        // later fail.
        viewModel.refreshFileList()

        // animation
        waveHeader?.run {
            // An animation already running keeps going alone.
            if (memoryCleaning) return@run
            memoryCleaning = true

            // count the progress down to 0, then back up to where it started
            viewModel.viewModelScope.launch {
                // From progress 0.25 this counts 25 down to 0 and then 0 up to 25, which is 52
                // steps of 20 ms, about one second, and ends at the starting value.
                val fromProgress = (progress * 100).toInt()
                for (i in fromProgress downTo 0) {
                    progress = i.toFloat() / 100
                    percentText?.text = i.toString() + "%"
                    delay(20)
                }
                for (i in 0..fromProgress) {
                    progress = i.toFloat() / 100
                    percentText?.text = i.toString() + "%"
                    delay(20)
                }
                memoryCleaning = false
            }
        }

        // The animation above has already started, so the device, connection and VIP checks below
        // only decide whether the ad screen opens.
        val context = activity?:return

        // should select device; should connect device
        if (!DeviceManager.getInstance().checkDeviceSelected(context)) {
            // Only the not-selected case shows a toast here.
            showToastText(context, context.getString(R.string.device_tips))
            return
        }
        if (!DeviceManager.getInstance().checkDeviceConnected(context)) {
            return
        }

        // vip user ignore AD
        if (UserSession.isVip(context)) {
            // VIP users see the animation but no ad screen.
            return
        }

        val intent = Intent(context, SpeedBallAdActivity::class.java)
        startActivity(intent)
    }
}
