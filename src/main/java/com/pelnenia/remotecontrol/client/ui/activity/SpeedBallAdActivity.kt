/*
 * Plays an intro animation, then shows a native ad slot and a list of up to five installed apps,
 * largest first. onCreate first checks that a device is selected. It then schedules the rocket
 * animation for after layout and subscribes to the view model's installed-app list. When the
 * animation ends, its listener fades in the top frame and the list, spins the play icon and
 * requests the ad. BannerAdListener shows or hides frameMiddle and divider together as the ad
 * appears, fails, times out or is closed.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible

import app.common.Logger
import app.ad.AdListener2
import app.datastore.SingleItemViewBinder
import app.datastore.dpToPx
import app.datastore.getApp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivitySpeedballAdBinding
import com.pelnenia.remotecontrol.client.databinding.ItemSpeedBallTop5Binding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel

import device.DeviceManager

class SpeedBallAdActivity : BaseFragmentActivity<ActivitySpeedballAdBinding>(R.layout.activity_speedball_ad) {

    /**
     * Activity-scoped view model that supplies installedAppsLive and the two refresh calls used in
     * onCreate.
     */
    private val viewModel by viewModels<DeviceViewModel>()

    /**
     * Called once from onCreate; doOnLayout runs the block at once if closeImage is already laid
     * out, otherwise on its next layout.
     */
    @SuppressLint("Recycle")
    fun postRocketAnimation() {
        // Defers the animation until closeImage has been laid out, because startRocketAnimation
        // reads closeImage.height, which is 0 before layout.
        mViewBinding.closeImage.doOnLayout {
            startRocketAnimation()
        }
    }

    /**
     * Sets the view visible before animating, so the fade can be seen even on a view that started
     * hidden; by default alpha goes from 0.1 to 1 linearly over one second.
     */
    private fun fadeView(view: View, start: Float = 0.1f, end: Float = 1f) {
        view.isVisible = true
        val animatorSet = AnimatorSet()
        //透明
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", start, end)
        fadeOut.duration = 1000
        fadeOut.interpolator = LinearInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.playTogether(fadeOut)
        animatorSet.start()
    }

    /**
     * Turns the view through one full circle at constant speed, once, since no repeat count is
     * set.
     */
    private fun spinView(view: View, duration: Long = 1000) {
        val animatorSet = AnimatorSet()
        val rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        rotate.duration = duration
        rotate.interpolator = LinearInterpolator()

        animatorSet.playTogether(rotate)
        animatorSet.start()
    }

    /**
     * All seven animators start together in one set; the longest last 2000 ms, so onAnimationEnd
     * fires after about two seconds. rightImage spins twice and contentFrame fades out within the
     * first second, while closeImage rises, shrinks to 75%, fades and shakes sideways.
     */
    private fun startRocketAnimation() {
        val animatorSet = AnimatorSet()
        val rotate = ObjectAnimator.ofFloat(mViewBinding.rightImage, "rotation", 0f, 720f)
        rotate.duration = 1000
        rotate.interpolator = LinearInterpolator()
        val fadeOut = ObjectAnimator.ofFloat(mViewBinding.contentFrame, "alpha",  1f, 0f)
        fadeOut.duration = 1000
        val translationXInit = (mViewBinding.closeImage.height).toFloat()
        // Negative height moves closeImage up by exactly its own height, e.g. a 120 px image goes
        // from translationY 0 to -120.
        val translationX = (-mViewBinding.closeImage.height).toFloat()
        Logger.debug("startRocketAnimation: $translationXInit , ${mViewBinding.rootLayout.height.toFloat()}")
        val translateUpDown = ObjectAnimator.ofFloat(mViewBinding.closeImage, "translationY", 0f, translationX)
        translateUpDown.duration = 2000
        translateUpDown.interpolator = AccelerateDecelerateInterpolator()

        val fadeOutQ = ObjectAnimator.ofFloat(mViewBinding.closeImage, "alpha", 1f, 0f)
        fadeOutQ.duration = 2000

        // Keyframes shake the image within ±10 px and end at 0, so it finishes at its original
        // horizontal position.
        val oscillate = ObjectAnimator.ofFloat(mViewBinding.closeImage, "translationX", 0f, 10f, -10f, 10f, -5f, 5f, -5f, 0f)
        oscillate.interpolator = CycleInterpolator(10f)
        oscillate.duration = 1000
        oscillate.interpolator = AccelerateDecelerateInterpolator()

        val scaleInXQ = ObjectAnimator.ofFloat(mViewBinding.closeImage, "scaleX", 1f, 0.75f)
        scaleInXQ.duration = 2000
        val scaleInYQ = ObjectAnimator.ofFloat(mViewBinding.closeImage, "scaleY",  1f, 0.75f)
        scaleInYQ.duration = 2000

        animatorSet.playTogether(translateUpDown, oscillate, scaleInXQ, scaleInYQ, fadeOutQ, rotate, fadeOut)
        // An interpolator set on an AnimatorSet is applied to every child animation, replacing the
        // interpolators assigned to each animator above.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Logger.debug("startRocketAnimation: onAnimationStart")
            }
            // The reveal and the ad request run here, so the list and ad area only appear after
            // the whole rocket set has finished.
            override fun onAnimationEnd(animation: Animator) {
                Logger.debug("startRocketAnimation: onAnimationEnd")
                fadeView(mViewBinding.frameTop)
                spinView(mViewBinding.playImage)
                fadeView(mViewBinding.recyclerView)
                loadSpeedballAd()
            }
            override fun onAnimationCancel(animation: Animator) {
                Logger.debug("startRocketAnimation: onAnimationCancel")
            }
            override fun onAnimationRepeat(animation: Animator) {
                Logger.debug("startRocketAnimation: onAnimationRepeat")
            }
        })
        animatorSet.start()
    }

    /**
     * frameTop is shown first, whatever happens to the ad. With no ad config the method returns
     * early and leaves frameMiddle as it is; a failed check hides the ad area. Otherwise the
     * listener, layout, id, placeholder and logo position are all set on adView before requestAd
     * sends the request.
     */
    private fun loadSpeedballAd() {
        mViewBinding.frameTop.isVisible = true
        val speedballAd = AdConfig.getAdConfig()?.speedballAd ?: return
        if (!speedballAd.check()) {
            mViewBinding.frameMiddle.isVisible = false
            mViewBinding.divider.isVisible = false
            return
        }
        //设置本地广告样式
        mViewBinding.adView.setAdListener(BannerAdListener(speedballAd, this))
        mViewBinding.adView.setAdLayoutId(R.layout.ad_item_banner_2)
        // The !! throws NullPointerException if data is null at this point.
        mViewBinding.adView.setAdId(speedballAd.data!!.addata)
        mViewBinding.adView.setImagePlaceHolder(R.drawable.wallpaper_1)
        // Width and height here are raw pixels, while the margins below are converted from dp.
        val logoAdvLp = FrameLayout.LayoutParams(100, 50)
        logoAdvLp.topMargin = dpToPx(26, getApp()).toInt()
        logoAdvLp.leftMargin = dpToPx(16, getApp()).toInt()
        logoAdvLp.gravity = Gravity.TOP
        //设置本地广告logo
        mViewBinding.adView.setChoiceViewLayout(logoAdvLp)
        mViewBinding.adView.requestAd()
    }

    /**
     * Holds a strong reference to the activity to reach its bindings. Each callback calls super
     * first; show makes the ad area visible, and each of the other overrides here except onDismiss
     * hides it. onDismiss hides nothing itself: it opens AdCloseDialog, whose chosen index goes to
     * statCloseEvent as a string, and that call is what hides the area.
     */
    private class BannerAdListener(ad: AdConfig.Ad, private val activity: SpeedBallAdActivity) : AdListener2(ad) {
        override fun show(adapterCode: Int) { //广告显示
            super.show(adapterCode)
            activity.mViewBinding.frameMiddle.isVisible = true
            activity.mViewBinding.divider.isVisible = true

        }
        override fun onError(errMsg: String) {  //广告加载失败
            super.onError(errMsg)
            activity.mViewBinding.frameMiddle.isVisible = false
            activity.mViewBinding.divider.isVisible = false
        }
        override fun onDismiss(reason: Int) { //广告被点击关闭时外部显示关闭提示
            super.onDismiss(reason)
            AdCloseDialog()
                .setListener { index ->
                    statCloseEvent("$index")
                }
                .showSafely(activity)
        }
        override fun timeout() { //广告请求超时
            super.timeout()
            activity.mViewBinding.frameMiddle.isVisible = false
            activity.mViewBinding.divider.isVisible = false
        }
        override fun onClose(firmId: Int) { //广告移除
            super.onClose(firmId)
            activity.mViewBinding.frameMiddle.isVisible = false
            activity.mViewBinding.divider.isVisible = false
        }
        override fun statCloseEvent(action: String) { //按钮提示点击事件
            super.statCloseEvent(action)
            activity.mViewBinding.frameMiddle.isVisible = false
            activity.mViewBinding.divider.isVisible = false
        }
    }

    /**
     * The toolbar is styled before the device check. With no selected device the activity shows a
     * toast and finishes before any animation, binding or data request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(true)
        setTitleWithColor(R.string.menu_speedball, ContextCompat.getColor(this, R.color.color_898F98))
        applyBarColor(ContextCompat.getColor(this, R.color.color_F5F5F7))
        setToolbarColor(R.color.color_F5F5F7)
        setNavIcon(R.drawable.ic_back)

        val device = DeviceManager.getInstance().getSelectedDevice()
        if (device == null) {
            Toast.makeText(this, R.string.error_unknown_device, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        postRocketAnimation()

        // Binds the click handler to the layout's actionHandler variable.
        mViewBinding.actionHandler = UninstallClickHandler()

        // Both refreshes are started before the observer is attached; LiveData delivers its latest
        // value to a new observer, so an early result is not lost.
        viewModel.refreshPackageList()
        viewModel.refreshInstallApps()
        viewModel.installedAppsLive.observe(this) { list ->
            Logger.debug("SpeedBallAdActivity mAppList " + list?.size)
            if (list != null) {
                // Sorting by size descending before distinctBy means the first, largest entry of
                // each package is kept. For example, sizes 50, 200 (pkg a), 120 (pkg a) and 10
                // become 200 (a), 50 and 10.
                val sortedList =
                    list.sortedWith(RankComparator())
                // Drops apps whose hasUpdate flag is true before deduplication.
                val filteredList = sortedList.filter { !it.hasUpdate }

                val uniqueList = filteredList.distinctBy { it.pkg }

                // leftImage is shown only when no app remains. INVISIBLE rather than GONE keeps
                // its space in the layout.
                if (uniqueList.isEmpty() ?: false)
                    mViewBinding.leftImage.visibility = View.VISIBLE
                else
                    mViewBinding.leftImage.visibility = View.INVISIBLE

                val topListCount = 5
                // With eight apps this keeps the first five; with three it keeps all three.
                // subList returns a view backed by uniqueList.
                val topList = if (uniqueList.size >= topListCount) {
                    uniqueList.subList(0, topListCount)
                } else {
                    uniqueList
                }

                // A new adapter is built and attached on every emission, replacing the previous
                // one and its items.
                val adapter = MultiTypeAdapter()
                adapter.register(DeviceViewModel.InstalledApp::class.java, AppItemBinder())
                mViewBinding.recyclerView.adapter = adapter
                adapter.items = topList
            }
        }
    }

    /**
     * Arguments are swapped inside compareValues, so larger sizes sort first. Equal sizes give 0,
     * and sortedWith is stable, so those apps keep their incoming order.
     */
    class RankComparator : Comparator<DeviceViewModel.InstalledApp> {
        override fun compare(first: DeviceViewModel.InstalledApp, second: DeviceViewModel.InstalledApp): Int {
            return compareValues(second.size, first.size)
        }
    }

    inner class AppItemBinder : SingleItemViewBinder<DeviceViewModel.InstalledApp, ItemSpeedBallTop5Binding>(R.layout.item_speed_ball_top5) {

        /**
         * Built once per binder and reused for every row: a 30 second timeout, a center crop and
         * then corners rounded by 8 dp.
         */
        private val requestOptions = RequestOptions()
            .timeout(30_000)
            .transform(CenterCrop(), RoundedCorners(dpToPx(8, getApp()).toInt()))

        /**
         * Sets the label and readable size, then loads the icon with the application context, so
         * the request is not tied to this activity's lifecycle. The default icon is shown while
         * loading and if loading fails. executePendingBindings applies the binding at once rather
         * than on the next frame.
         */
        override fun onBindViewHolder(holder: BindingVH<ItemSpeedBallTop5Binding>, item: DeviceViewModel.InstalledApp) {

            Logger.debug("name:" + item.label + " , size:" + item.size + "   " + item.sizeReadable  + ", pkg:" + item.pkg + ", img:" + item.iconUrl + " , " + "dir:" + item.versionName)

            holder.binding.valueView.text = item.label
            holder.binding.labelView.text = item.sizeReadable

            Glide.with(getApp())
                .load(item.iconUrl)
                .placeholder(R.drawable.ic_default_app)
                .error(R.drawable.ic_default_app)
                .apply(requestOptions)
                .into(holder.binding.iconView)
            holder.binding.executePendingBindings()
        }
    }

    /**
     * The layout calls onUninstallClick through actionHandler; it opens UninstallAppActivity and
     * ignores the clicked view.
     */
    inner class UninstallClickHandler {
        fun onUninstallClick(view: View) {
            startActivity(android.content.Intent(this@SpeedBallAdActivity, UninstallAppActivity::class.java))
        }
    }

}
