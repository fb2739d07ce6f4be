package com.pelnenia.remotecontrol.client.ui.activity

import android.annotation.SuppressLint
import android.app.RemoteAction
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent

import app.ad.AdListener2
import app.ad.RewardAdManager
import app.common.Logger
import app.common.MainHandler
import app.common.UserSession

import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog
import com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog
import com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog
import com.pelnenia.remotecontrol.client.ad.dialog.MoreAdDialog
import com.pelnenia.remotecontrol.client.databinding.ActivityDebugBinding
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.LoadingDialog
import com.pelnenia.remotecontrol.client.widget.AnimatedStepProgressBar
import control.ControlManager

import event.bus.Subscribe

import kotlin.random.Random

import event.RemoteEvent

import app.datastore.createPipAction
import app.datastore.enterPipMode
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import app.datastore.showToastText

class DebugActivity : BaseFragmentActivity<ActivityDebugBinding>(R.layout.activity_debug) {

    companion object

    private var loadingDialog: LoadingDialog? = null

    @SuppressLint("DefaultLocale")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewBinding.setActivity(this)

        // 初始化进度条StepProgressBar
        val progressBar = viewBinding.progressBar
        // Starts at step 0 without animation. With totalSteps set to 5, updateProgressBar can
        // advance through steps 0 to 5.
        progressBar.moveToStep(0, false)  // 初始移动到第0步
        progressBar.totalSteps = 5

        // Created once and reused by recordRewardAndShowDialog and showWatchAdDialog.
        loadingDialog = LoadingDialog()
    }

    /**
     *  在小窗口（PiP Picture-in-Picture）和全屏之间切换时被调用。
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
    }

    /**
     * 加载loading弹窗
     */
    @SuppressLint("StringFormatInvalid")
    fun recordRewardAndShowDialog() {

        // 记录观看广告次数
        val key = "REWARDED_COUNTS"
        val rewardedCounts = getValue(getDataStore2(getApp()), key, 0).toInt()
        // This stores the incremented count, but rewardedCounts keeps the value read before it.
        // showWatchAdDialog adds 1 again, so with 2 stored the store becomes 3 and the dialog is
        // given 3.
        putData(getDataStore2(getApp()), key, rewardedCounts + 1)

        // Defaults to 0 when nothing was stored, and the value is passed to the dialog unchanged.
        val rewardExpired = getValue(getDataStore2(getApp()), "REWARDED_EXPIRED", 0L).toLong()

        // 显示加载弹窗
        loadingDialog?.showSafely(this)

        // The loading dialog stays up for one second, and the delayed call dismisses it before the
        // bubbles dialog opens.
        MainHandler.postDelayed({
            // 显示泡泡对话框
            showWatchAdDialog(rewardedCounts, rewardExpired)

        }, 1000)
    }

    /**
     * 用户点击关闭后，跳转到VipActivity。
     */
    @SuppressLint("StringFormatInvalid")
    fun showWatchAdDialog(popCount: Int, expiredTime: Long) {
        loadingDialog?.dismissSafely()

        // The arguments are the title, the body, then two labels. The body joins the two-video
        // text with the all-day-free text, and the count passed on is popCount plus 1.
        val dialog = BottomAdBubblesDialog()
            .setContent(
                getString(R.string.txt_watch_ad_free_title),
                getString(
                    R.string.txt_watch_n_videos,
                    "2"
                ) + getString(R.string.txt_all_day_free),
                getString(R.string.txt_watch_ad),
                getString(R.string.txt_by_vip_tips)
            )
            .setCountAndTime(popCount + 1, expiredTime)
            .setListener(object : BottomAdBubblesDialog.BubblesListener {
                override fun onConfirm() {
                    Logger.debug("BottomAdBubblesDialog on onBouns.")
                }

                // Closing the dialog opens VipActivity, while confirming only logs.
                override fun onClose() {
                    Logger.debug("BottomAdBubblesDialog on close.")
                    // 用户点击关闭按钮后，跳转到VipActivity，看VIP
                    startActivity(Intent(this@DebugActivity, VipActivity::class.java))
                }
            })
        dialog.showSafely(this)
    }
    /**
     * 激励视频广告的回调
     */
    private class AdShowCallback(ad: AdConfig.Ad) : AdListener2(ad) {
        /**
         * Every override only calls through to AdListener2, so events keep the base class
         * handling.
         */
        override fun onLoaded(code: String?) {
            super.onLoaded(code)
        }

        override fun onError(s: String) {
            super.onError(s)
        }

        override fun onReward(firmId: Int) {
            super.onReward(firmId)
        }

        override fun show(state: Int) {
            super.show(state)
        }

        override fun timeout() {
            super.timeout()
        }
    }


    /**
     * 展示免费VIP激励视频广告
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun showFreeVipVideoAd() {
        //获取是否是Vip
        val isVip = UserSession.isVip(this)
        // VIP users get a toast and no ad request.
        if (isVip) {
            showToastText(this, "user is vip !!!")
            return
        }

        // 获取激励广告类型的广告位
        val ad = AdConfig.getAdConfig()?.freeVipVideo ?: return

        // Reached only when the ad config and its freeVipVideo slot are both present. The same
        // slot is given to the request and to the callback.
        RewardAdManager.getInstance().showRewardAd(this, ad, AdShowCallback(ad))
    }

    fun setupRemoteActions() {
        val actions = ArrayList<RemoteAction>()

        // Picks one of three button sets at random (0, 1 or 2), and each set puts OK between two
        // other keys. A null from createPipAction drops that button, so a set can hold fewer than
        // three.
        when (Random.nextInt(3)) {
            0 -> {
                // Each key has its own request code, from 1204 to 1210. OK uses 1208 in every set,
                // and only one set is built per call.
                createPipAction(
                    context = this,
                    title = "上",
                    contentDescription = "遥控器↑键",
                    iconResId = R.mipmap.ic_cast_dark,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_UP",
                    requestCode = 1204
                )?.let { action -> actions.add(action) }

                createPipAction(
                    context = this,
                    title = "OK",
                    contentDescription = "遥控器OK键",
                    iconResId = R.mipmap.iconfinder_ok,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_OK",
                    requestCode = 1208
                )?.let { action -> actions.add(action) }

                createPipAction(
                    context = this,
                    title = "下",
                    contentDescription = "遥控器↓键",
                    iconResId = R.mipmap.ic_check_dark,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_DOWN",
                    requestCode = 1205
                )?.let { action -> actions.add(action) }
            }

            1 -> {
                createPipAction(
                    context = this,
                    title = "左",
                    contentDescription = "遥控器←键",
                    iconResId = R.mipmap.ic_camera_dark,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_LEFT",
                    requestCode = 1206
                )?.let { action -> actions.add(action) }

                createPipAction(
                    context = this,
                    title = "OK",
                    contentDescription = "遥控器OK键",
                    iconResId = R.mipmap.iconfinder_ok,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_OK",
                    requestCode = 1208
                )?.let { action -> actions.add(action) }

                createPipAction(
                    context = this,
                    title = "右",
                    contentDescription = "遥控器→键",
                    iconResId = R.mipmap.ic_burst_mode_dark,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_RIGHT",
                    requestCode = 1207
                )?.let { action -> actions.add(action) }
            }

            2 -> {
                createPipAction(
                    context = this,
                    title = "返回",
                    contentDescription = "遥控器返回键",
                    iconResId = R.mipmap.ic_backspace_dark,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_BACK",
                    requestCode = 1209
                )?.let { action -> actions.add(action) }

                createPipAction(
                    context = this,
                    title = "OK",
                    contentDescription = "遥控器OK键",
                    iconResId = R.mipmap.iconfinder_ok,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_OK",
                    requestCode = 1208
                )?.let { action -> actions.add(action) }

                createPipAction(
                    context = this,
                    title = "菜单",
                    contentDescription = "遥控器菜单键",
                    iconResId = R.mipmap.ic_camera_control_dark,
                    action = "com.pelnenia.remotecontrol.client.ACTION_KEY_MENU",
                    requestCode = 1210
                )?.let { action -> actions.add(action) }
            }
        }

        // The sizes 270 and 480 are in the ratio 9:16.
        enterPipMode(this, 270, 480, actions)

        // Home is launched 300 ms after the PiP request instead of at once.
        MainHandler.postDelayed({
            goHome()
        }, 300)
    }

    private fun goHome() {
        // 跳转到手机的主页
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // The launcher starts in its own task rather than on top of this activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun showCongratsDialog() {
        // Both listener callbacks only log, so closing this dialog takes no further action.
        BottomAdCheersDialog()
            .setContent(
                getString(R.string.txt_congratulations_title),
                getString(R.string.txt_all_day_free),
                getString(R.string.txt_get_reward),
                getString(R.string.txt_consist_quit)
            )
            .setListener(object : BottomAdCheersDialog.CheersListener {

                override fun onConfirm() {
                    Logger.debug("BottomAdTipsDialog on onBouns.")
                }

                override fun onClose() {
                    Logger.debug("BottomAdTipsDialog on close.")
                }
            })
            .showSafely(this)
    }

    @SuppressLint("StringFormatInvalid")
    fun showVipTipsDialog() {
        BottomAdTipsDialog()
            .setContent(
                getString(R.string.txt_vip_func_titile),
                getString(R.string.txt_watch_n_videos, "2"),
                getString(R.string.txt_get_reward),
                getString(R.string.txt_consist_quit)
            )
            .setListener(object : BottomAdTipsDialog.TipsListener {

                override fun onConfirm() {
                    Logger.debug("BottomAdTipsDialog on onBouns.")
                }

                override fun onClose() {
                    Logger.debug("BottomAdTipsDialog on close.")
                }
            })
            .showSafely(this)
    }

    // 泡泡弹框
    @SuppressLint("StringFormatInvalid")
    fun showBubblesDialog() {
        // This uses the same strings as showWatchAdDialog, but the last two labels are in the
        // opposite order and no count or time is set.
        BottomAdBubblesDialog()
            .setContent(
                getString(R.string.txt_watch_ad_free_title),
                getString(R.string.txt_watch_n_videos, "2") + getString(R.string.txt_all_day_free),
                getString(R.string.txt_by_vip_tips),
                getString(R.string.txt_watch_ad)
            )
            .setListener(object : BottomAdBubblesDialog.BubblesListener {

                override fun onConfirm() {
                    Logger.debug("BottomAdBubblesDialog on onBouns.")
                }

                override fun onClose() {
                    Logger.debug("BottomAdBubblesDialog on close.")
                }
            })
            .showSafely(this)
    }

    // MoreAdDialog使用示例
    fun showMoreAdDialog() {
        MoreAdDialog()
            .setContent(
                getString(R.string.txt_watch_video_title),
                getString(R.string.txt_all_day_free),
                getString(R.string.txt_get_reward),
                getString(R.string.txt_consist_quit)
            )
            .setListener(object : MoreAdDialog.MoreAdListener {

                override fun onConfirm() {
                    Logger.debug("MoreAdDialog on onBouns.")
                }

                override fun onClose() {
                    Logger.debug("MoreAdDialog on close.")
                }
            })
            .showSafely(this)
    }

    /**
     * Each picture-in-picture key button sends its key to the selected TV. The codes are the
     * actions' request codes (PIPActionReceiver); the debug and VIP buttons (1201, 1202) are no keys.
     */
    @Subscribe
    fun onPIPActionEvent(event: RemoteEvent) {
        val key = when (event.code) {
            1203 -> KeyEvent.KEYCODE_HOME
            1204 -> KeyEvent.KEYCODE_DPAD_UP
            1205 -> KeyEvent.KEYCODE_DPAD_DOWN
            1206 -> KeyEvent.KEYCODE_DPAD_LEFT
            1207 -> KeyEvent.KEYCODE_DPAD_RIGHT
            1208 -> KeyEvent.KEYCODE_DPAD_CENTER
            1209 -> KeyEvent.KEYCODE_BACK
            1210 -> KeyEvent.KEYCODE_MENU
            else -> return
        }
        ControlManager.getInstance().sendKey(key)
    }

    @SuppressLint("StringFormatInvalid")
    fun showVipUpgradeTipsDialog() {
        val isVip = UserSession.isVip(this)
        // VIP users see no upgrade prompt.
        if (isVip) return

        BottomAdTipsDialog()
            .setContent(
                getString(R.string.txt_vip_func_titile),
                getString(R.string.txt_watch_n_videos, "2"),
                getString(R.string.txt_go_to_watch),
                getString(R.string.txt_by_vip_tips)
            )
            .setListener(object : BottomAdTipsDialog.TipsListener {

                override fun onConfirm() {
                    Logger.debug("BottomAdTipsDialog on onBouns.")
                }

                // Closing logs and then opens VipActivity, while confirming only logs.
                override fun onClose() {
                    Logger.debug("BottomAdTipsDialog on close.")
                    // 用户点击关闭按钮后，跳转到VipActivity
                    startActivity(Intent(this@DebugActivity, VipActivity::class.java))
                }
            })
            .showSafely(this)
    }

    fun updateProgressBar() {
        val progressBar = viewBinding.progressBar
        // 将进度增加1（最多不超过最大值）
        val maxStep = (progressBar.currentStep + 1).coerceAtMost(progressBar.totalSteps)
        Logger.debug("clickUpdateProgressBar: $maxStep")
        progressBar.moveToStep(maxStep, true, true)  // 移动到下一步
    }
}
