/*
 * This fragment lists files that can be pushed to a connected device and binds each row through
 * FileAdapter, or through EmptyAdapter for the empty state. A row's action goes to
 * FileActionHandler, which calls the DeviceViewModel method matching the item's type: 0 pushes an
 * APK, 1 opens a document, 2 pushes an image, 3 a video and 4 music. If an APK push reports
 * "verify error", InstallAppDialog asks for a code, the push is retried with it, and an
 * interstitial ad is then shown. loadInterstitialAd must run first for showInterstitialAd to have
 * anything to show, and users for whom UserSession.isVip is true skip both.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.util.Log
import androidx.fragment.app.viewModels
import app.datastore.SingleItemViewBinder
import callback.AdCallback
import com.pelnenia.ad.library.ad.InterstitialAd
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushEmptyBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushFileBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.InstallAppDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import app.common.Logger
import app.common.UserSession
import java.io.File

open class PushFileFragment : BaseFragment<RecyclerViewBinding>(R.layout.recycler_view) {
    private var interstitialAd: InterstitialAd? = null

    /**
     * Builds and loads a new ad only when the config has a docInterstitialAd entry whose check()
     * passes and the fragment has an activity; otherwise interstitialAd keeps its previous value.
     * Each successful pass replaces the field with a new instance.
     */
    fun loadInterstitialAd() {
        if (UserSession.isVip(activity)) {
            return
        }
        val config = AdConfig.getAdConfig()
        config?.docInterstitialAd?.also { data ->
            if (data.check()) {
                activity?.also {
                    InterstitialAd(it).also { ad ->
                        interstitialAd = ad
                        val addata = data.data!!.addata
                        ad.setAdId(addata)
                        ad.register(it)
                        ad.setCallback(object : AdCallback {
                            override fun onReward(type: Int) {
                                Logger.debug("$addata reward")
                            }

                            override fun show(type: Int) {
                                Logger.debug("$addata show")
                            }

                            override fun onClick(type: Int) {
                                Logger.debug("$addata click")
                            }

                            // Reloading on close keeps an ad ready for the next retry; the new ad
                            // replaces interstitialAd.
                            override fun onClose(type: Int) {
                                Logger.debug("$addata close")
                                loadInterstitialAd()
                            }

                            override fun onLoaded(adId: String) {
                                Logger.debug("$adId onLoaded")
                            }

                            override fun onError(message: String) {
                                Logger.debug("$addata error $message")
                            }

                            override fun timeout() {
                                Logger.debug("$addata timeout")
                            }

                            override fun onVipNoAd() {
                                Logger.debug("$addata isVipNoAd")
                            }

                        })
                        ad.loadAd()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no ad has been created yet (the field is null) or when the user is VIP.
     */
    private fun showInterstitialAd() {
        if (UserSession.isVip(activity)) {
            return
        }
        interstitialAd?.showAd()
    }

    /**
     * The viewModels delegate scopes this DeviceViewModel to the fragment, and both the adapter's
     * handler and the dialog callback use it.
     */
    val deviceViewModel by viewModels<DeviceViewModel>()

    override fun initView() {}

    open class FileItem {
        var path: String = ""
        var name: String = ""
        var modifiedTime: Long = 0L
        /** The row's icon: an image path or URI, or "apk:<path>" for an APK's own icon. */
        var displayText: String = ""
        var size: Long = 0L
        var name2: String = ""
        var description: String = ""
        /**
         * The default of -1 matches no branch in onAction, so tapping such an item does nothing,
         * while FileAdapter gives it the send title.
         */
        var type: Int = -1

        /**
         * These constants are private, so code outside the companion compares against the getter
         * functions instead.
         */
        companion object {
            private const val TYPE_INSTALL = 0
            private const val TYPE_SEND = 1
            private const val TYPE_RENAME = 2
            private const val TYPE_MOVE = 3
            private const val TYPE_COPY = 4

            fun getTypeInstall() = TYPE_INSTALL
            fun getTypeSend() = TYPE_SEND
            fun getTypeRename() = TYPE_RENAME
            fun getTypeMove() = TYPE_MOVE
            fun getTypeCopy() = TYPE_COPY
        }
    }

    inner class FileAdapter :
        SingleItemViewBinder<FileItem, ItemPushFileBinding>(R.layout.item_push_file) {
        /**
         * Only type 0 gets the install title; every other type, including -1, shows the send
         * title.
         */
        override fun onBindViewHolder(holder: BindingVH<ItemPushFileBinding>, item: FileItem) {
            if (item.type == FileItem.getTypeInstall()) {
                holder.binding.title.setText(R.string.device_main_push_apk_install_title)
            } else {
                holder.binding.title.setText(R.string.device_main_push_apk_send_title)
            }
            holder.binding.item = item
            // A fresh handler is created on every bind; as an inner class it reaches this
            // fragment's deviceViewModel and childFragmentManager.
            holder.binding.clickHandler = FileActionHandler()
            holder.binding.executePendingBindings()
        }
    }

    inner class FileActionHandler {

        fun onAction(file: FileItem) {
            when (file.type) {
                FileItem.getTypeSend() -> {
                    deviceViewModel.openDocumentWithWps(File(file.path))
                }

                FileItem.getTypeInstall() -> {
                    deviceViewModel.pushApk(File(file.path)) {
                        // Only the exact result "verify error" opens the code dialog; any other
                        // result from pushApk is ignored here.
                        if ("verify error" == it) {
                            InstallAppDialog().setCallback { code ->
                                Log.d(
                                    "tracer",
                                    "code : ${code}  ${file.path}"
                                )
                                try {
                                    // A non-numeric code such as "12a" makes toInt throw
                                    // NumberFormatException, which the catch logs, so the ad is
                                    // skipped. The ad is shown only when the retry returns without
                                    // throwing.
                                    deviceViewModel.pushApk(File(file.path), code.toInt())
                                    showInterstitialAd()
                                } catch (e: Exception) {
                                    // An invalid verification code or a failed retry is logged
                                    Log.e("tracer", "push apk with code failed: ${file.path}", e)
                                }
                            }.showFragment(childFragmentManager)
                        }
                    }
                }

                FileItem.getTypeRename() -> {
                    deviceViewModel.pushImage(File(file.path))
                }

                FileItem.getTypeMove() -> {
                    deviceViewModel.pushVideo(File(file.path))
                }

                FileItem.getTypeCopy() -> {
                    deviceViewModel.pushMusic(File(file.path))
                }
            }
        }
    }

    /**
     * This adapter is a nested class rather than an inner one, so it holds no fragment state; it
     * ignores the item and always shows the same icon and text.
     */
    class EmptyAdapter :
        SingleItemViewBinder<FileItem, ItemPushEmptyBinding>(R.layout.item_push_empty) {

        override fun onBindViewHolder(holder: BindingVH<ItemPushEmptyBinding>, item: FileItem) {
            holder.binding.iconView.setImageResource(R.drawable.ic_empty_file)
            holder.binding.titleView.setText(R.string.device_main_push_empty)
        }

    }
}
