/*
 * Requests a screenshot from the connected device through DeviceViewModel, shows it, and lets the
 * user save it to storage or share it to WeChat. A ScreenshotState value drives the UI:
 * updateStatus records it and applyStatus redraws on the UI thread, and the SUCCESS state loads
 * screenshotPath into the cover image. Saving and sharing both read the bitmap back from that
 * image view, and both refuse while screenshotPath is empty. Saving encodes a JPEG, checks free
 * space, writes it under RemoteController's root directory and hands the file to the media
 * scanner, whose callback reports the result. Storage permission requests gate both taking and
 * saving a screenshot, and an ad view is set up from AdConfig in onCreate.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap

import app.ad.AdListener2
import app.common.ImageLoader
import app.common.Logger
import app.common.RemoteController
import app.common.WeChatHelper
import app.datastore.app
import app.datastore.showToastText
import app.datastore.showToast

import com.bumptech.glide.Glide
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityScreenshotBinding
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import com.pelnenia.remotecontrol.client.util.PermissionUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ScreenshotActivity : BaseFragmentActivity<ActivityScreenshotBinding>(R.layout.activity_screenshot) {

    /**
     * Each state maps in applyStatus to a visibility of the title text and progress bar; only
     * SUCCESS loads an image.
     */
    enum class ScreenshotState {
        DEFAULT,
        LOADING,
        FAIL,
        SUCCESS
    }

    /**
     * Set in onCreate from the WeChat API's isWeChatInstalled flag and checked first by both share
     * actions.
     */
    private var isVip: Boolean = false
    private val viewModel by viewModels<DeviceViewModel>()
    /**
     * TextUtils.isEmpty treats both null and "" as having no screenshot, so save and share stay
     * blocked until a String result arrives.
     */
    private var screenshotPath: String? = null
    /**
     * Created in onCreate; every ScreenshotActions permission path uses it, so those actions must
     * not run before onCreate.
     */
    private lateinit var mRqPermission: PermissionUtils.RqPermission
    private var status = ScreenshotState.DEFAULT
    /**
     * Shared by both share actions; onError appends the throwable's message to the failure text.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            Logger.debug("UMShare onStart.")
        }

        override fun onResult(platform: SHARE_MEDIA) {
            showToast(R.string.share_succ)
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            showToastText(getString(R.string.share_fail) + t.message)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            showToast(R.string.share_cancel)
        }
    }

    /**
     * The field changes at once on the calling thread, while the view update is posted with
     * runOnUiThread so view model callbacks can call this from any thread.
     */
    private fun updateStatus(newStatus: ScreenshotState) {
        status = newStatus
        runOnUiThread { applyStatus(newStatus) }
    }

    private fun applyStatus(status: ScreenshotState) {
        when (status) {
            ScreenshotState.DEFAULT -> {
                // Clearing the path here and in LOADING disables save and share until a later
                // success sets a new path.
                screenshotPath = ""
                mViewBinding.titleText.visibility = View.VISIBLE
                mViewBinding.titleText.text = getString(R.string.click_to_screenshot)
                mViewBinding.progressBar.visibility = View.GONE
                val topDivider = mViewBinding.topDivider
                setBackgroundTiled(topDivider, ImageLoader.getDrawable2(this, R.drawable.tile_screenshot_bg))
                val botDivider = mViewBinding.botDivider
                setBackgroundTiled(botDivider, ImageLoader.getDrawable2(this, R.drawable.tile_screenshot_bg))
            }
            ScreenshotState.LOADING -> {
                screenshotPath = ""
                mViewBinding.titleText.visibility = View.GONE
                mViewBinding.titleText.text = getString(R.string.click_to_screenshot)
                mViewBinding.progressBar.visibility = View.VISIBLE
            }
            ScreenshotState.FAIL -> {
                mViewBinding.titleText.visibility = View.VISIBLE
                mViewBinding.titleText.text = getString(R.string.screenshot_failed)
                mViewBinding.progressBar.visibility = View.GONE
            }
            ScreenshotState.SUCCESS -> {
                mViewBinding.titleText.visibility = View.GONE
                mViewBinding.titleText.text = getString(R.string.screenshot_success)
                mViewBinding.progressBar.visibility = View.GONE
                // Read when the state is applied, so requestScreenshot must set screenshotPath
                // before calling updateStatus(SUCCESS); a non-String result leaves the "" that
                // LOADING set.
                val path = screenshotPath
                Logger.error("display screencap. $path")
                // Loads through the application context, with the launcher icon as placeholder and
                // no transition animation.
                Glide.with(app).load(path).placeholder(R.mipmap.ic_launcher).dontAnimate()
                    .into(mViewBinding.imgCover)
            }
        }
    }

    /**
     * Takes a String; calls that pass a resource id resolve to the imported showToast instead.
     */
    private fun showToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only a BitmapDrawable is tiled, repeating horizontally; mutate keeps the tile mode from
     * reaching other drawables that share its state. Other drawables are set unchanged, and null
     * clears the background.
     */
    private fun setBackgroundTiled(view: View, drawable: Drawable?) {
        if (drawable != null && drawable is BitmapDrawable) {
            val bitmap = drawable
            bitmap.mutate()
            bitmap.setTileModeX(Shader.TileMode.REPEAT)
        }
        view.background = drawable
    }

    private fun initAd() {
        val adConfig = AdConfig.getAdConfig()
        if (adConfig != null) {
            val adData = adConfig.screenShotAd
            if (adData != null) {
                // A missing config, a missing screenShotAd or a failed check() leaves the ad view
                // untouched.
                if (!adData.check()) {
                    return
                }
                mViewBinding.adView.setAdListener(AdLoadListener(adData, this))
                val mAdView = mViewBinding.adView
                mAdView.setAdLayoutId(R.layout.gdt_native_layout)
                // The !! throws if data is null, even after check() has passed.
                mAdView.setAdId(adData.data!!.addata)
                mAdView.setImagePlaceHolder(R.drawable.ad)
                // FrameLayout.LayoutParams and its margins take raw pixels, so the choice view is
                // 100 by 50 px wherever the screen density differs.
                val params = FrameLayout.LayoutParams(100, 50)
                params.topMargin = 5
                params.leftMargin = 10
                params.gravity = Gravity.TOP
                mAdView.setChoiceViewLayout(params)
                mAdView.requestAd()
            }
        }
    }

    private fun scanMediaFile(file: File) {
        // The scan callback is moved to the UI thread before onMediaScanned shows a toast.
        MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null) { path: String?, uri: Uri? -> runOnUiThread { onMediaScanned(path, uri) } }
    }

    private fun onMediaScanned(path: String?, uri: Uri?) {
        // A null Uri means the scanner did not index the file, which is reported as a failed save.
        if (null == uri) {
            val s = getString(R.string.ss_save_failed)
            showToast(s)
        } else {
            val s = getString(R.string.ss_save_succeed)
            showToast(s)
        }
    }

    @SuppressLint("UsableSpace")
    private fun saveScreenshot() {
        // Same empty check as the share actions, run before the bitmap is taken from the image
        // view.
        if (TextUtils.isEmpty(screenshotPath)) {
            Toast.makeText(this, R.string.please_screenshot, Toast.LENGTH_SHORT).show()
            return
        }
        val drawable = mViewBinding.imgCover.drawable
        val save = drawable.toBitmap()
        val state = Environment.getExternalStorageState()
        if (TextUtils.isEmpty(state) || Environment.MEDIA_MOUNTED != state) {
            val s = getString(R.string.ss_save_failed)
            showToast(s)
            return
        }
        val rootDir = RemoteController.getRootDir()
        val dir = File(rootDir)
        // An existing but read-only directory falls to mkdirs, which returns false for a directory
        // that already exists, so that case ends in the failure toast.
        if (dir.exists() && dir.canWrite()) {
            saveBitmapToFile(save, dir.usableSpace)
        } else {
            val mkdirs = dir.mkdirs()
            if (mkdirs) saveBitmapToFile(
                save,
                dir.usableSpace
            ) else {
                val s = getString(R.string.ss_save_failed)
                showToast(s)
            }
        }
    }

    private fun saveBitmapToFile(save: Bitmap, usableSpace: Long) {
        // The root dir is joined without a separator, so it must end with one: root "/a/b/" and
        // time 12345 give "/a/b/octopus12345.jpg".
        val filePath = RemoteController.getRootDir() + "octopus" + System.currentTimeMillis() + ".jpg"
        val file = File(filePath)
        var fos: FileOutputStream? = null
        try {
            val outputStream = ByteArrayOutputStream()
            // The whole JPEG is encoded in memory first at quality 80, so its exact byte count can
            // be compared with the directory's usable space.
            save.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            val length = outputStream.size().toLong()
            // Only write when the encoded image fits into the free space of the target directory
            if (length < usableSpace) {
                fos = FileOutputStream(file)
                fos?.write(outputStream.toByteArray())
                scanMediaFile(file)
            } else {
                showToast(getString(R.string.ss_save_failed2))
            }
        } catch (e: IOException) {
            showToast(getString(R.string.ss_save_failed))
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * onRequest moves to LOADING. onSuccess stores only a String result as the path, yet always
     * moves to SUCCESS. onError moves to FAIL and shows a toast.
     */
    private fun requestScreenshot() {
        viewModel.requestWithCallbacks(
            onRequest = { updateStatus(ScreenshotState.LOADING) },
            onSuccess = {
                if (it != null) {
                    if (it is String) {
                        Logger.error("screenshotAction : $it")
                        screenshotPath = it
                    }
                }
                updateStatus(ScreenshotState.SUCCESS)
            },
            onError = {
                updateStatus(ScreenshotState.FAIL)
                Toast.makeText(this, R.string.screenshot_failed, Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * The permission helper and action handler are set before any user action can run; applying
     * DEFAULT draws the tiled dividers, and the ad is requested last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(true)
        setTitle(R.string.screenshot)
        mRqPermission = PermissionUtils.RqPermission(this)
        mViewBinding.actionHandler = ScreenshotActions()
        val topDivider = mViewBinding.topDivider
        val api = WeChatHelper.getInstance().registerApi()
        isVip = api.isWeChatInstalled
        updateStatus(ScreenshotState.DEFAULT)
        initAd()
    }

    /**
     * Holds the activity so it can hide the ad view both when the user is VIP and when a close is
     * recorded. A dismissed ad opens AdCloseDialog, whose chosen index is passed to statCloseEvent
     * as a string and so hides the view as well.
     */
    class AdLoadListener(adData: AdConfig.Ad, private val activity: ScreenshotActivity) : AdListener2(adData) {
        override fun onDismiss(currentAppLaunchCount: Int) {
            super.onDismiss(currentAppLaunchCount)
            AdCloseDialog().setListener(object : AdCloseDialog.IndexListener {
                override fun onIndexSelected(index: Int) {
                    statCloseEvent(index.toString())
                }
            }).showSafely(activity)
        }

        override fun onVipNoAd() {
            super.onVipNoAd()
            Log.d("adlog", activity.javaClass.toString() + " isVip no ad")
            activity.mViewBinding.adView.visibility = View.GONE
        }

        override fun statCloseEvent(action: String) {
            super.statCloseEvent(action)
            activity.mViewBinding.adView.visibility = View.GONE
        }
    }

    /**
     * Bound to the layout as actionHandler, so the views call these methods.
     */
    inner class ScreenshotActions {
        /**
         * Saves at once if read access is granted; otherwise it asks for it, saves when it is
         * granted, and on denial shows a dialog whose confirm button opens the app settings.
         */
        fun requestSaveScreenshot() {
            val granted = PermissionUtils.hasPermission(
                this@ScreenshotActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (!granted) {
                mRqPermission.request(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), {
                    saveScreenshot()
                }, {
                    val msg = app.getString(R.string.storage_permission)
                    SimpleDialog.createPermissionDialog(this@ScreenshotActivity, msg)
                        .setOnSure { PermissionUtils.openAppSettings(this@ScreenshotActivity) }
                })
                return
            }
            saveScreenshot()
        }

        /**
         * Despite the name, this starts a new screenshot request. It checks only read access, but
         * when that is missing it asks for both write and read.
         */
        fun requestSaveWithWritePermission() {
            val granted = PermissionUtils.hasPermission(
                this@ScreenshotActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (!granted) {
                val permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                mRqPermission.request(permissions, {
                    requestScreenshot()
                }, {
                    val msg = app.getString(R.string.storage_permission)
                    SimpleDialog.createPermissionDialog(this@ScreenshotActivity, msg)
                        .setOnSure { PermissionUtils.openAppSettings(this@ScreenshotActivity) }
                })
                return
            }
            requestScreenshot()
        }

        fun shareToWeixin(view: View) {
            if (!isVip) {
                Toast.makeText(this@ScreenshotActivity, R.string.vip_only, Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(screenshotPath)) {
                Toast.makeText(this@ScreenshotActivity, R.string.please_screenshot, Toast.LENGTH_SHORT).show()
                return
            }
            val drawable = mViewBinding.imgCover.drawable
            val save = drawable.toBitmap()
            val image = UMImage(this@ScreenshotActivity, save)
            // The shared image also serves as its own thumbnail.
            image.setThumb(image)
            ShareAction(this@ScreenshotActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(getString(R.string.text_desc)).withMedia(image)
                .setCallback(shareListener).share()
        }

        fun shareToWeixinCircle(view: View) {
            if (!isVip) {
                Toast.makeText(this@ScreenshotActivity, R.string.vip_only, Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(screenshotPath)) {
                Toast.makeText(this@ScreenshotActivity, R.string.please_screenshot, Toast.LENGTH_SHORT).show()
                return
            }
            val drawable = mViewBinding.imgCover.drawable
            val save = drawable.toBitmap()
            val image = UMImage(this@ScreenshotActivity, save)
            // Unlike the chat share, the Moments share uses a fixed drawable as its thumbnail.
            val thumb = UMImage(this@ScreenshotActivity, R.drawable.share_thumb)
            image.setThumb(thumb)
            ShareAction(this@ScreenshotActivity).withText(getString(R.string.text_desc)).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share()
        }
    }
}
