/*
 * Shows a bottom-anchored, non-cancelable sheet with custom title, subtitle and button texts. It
 * then replaces the subtitle, the confirm text and a third line based on the watch count divided
 * by 2. The same quotient is passed to RewardAdManager.expiryMillis, and the result is formatted
 * into the third line. Fields must be set through the chained setters before setupView runs. Both
 * buttons notify the CheersListener and then dismiss.
 */
package com.pelnenia.remotecontrol.client.ad.dialog

import app.ad.RewardAdManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogBottomAdCheersBinding
import com.pelnenia.remotecontrol.client.ui.dialog.BaseDialogFragment
import app.common.Logger
import app.datastore.app

class BottomAdCheersDialog : BaseDialogFragment<DialogBottomAdCheersBinding>(R.layout.dialog_bottom_ad_cheers) {

    var listener: BottomAdCheersDialog.CheersListener? = null
    var count = 0
    var timestamp = 0L

    var title: String = ""
    var desc: String = ""
    var confirmText: String = ""
    var cancelText: String = ""

    fun setListener(listener: BottomAdCheersDialog.CheersListener): BottomAdCheersDialog {
        this.listener = listener
        return this
    }

    /**
     * setupView reads these fields, so they only matter when set before it runs. An empty string
     * leaves the layout's text in place.
     */
    fun setContent(
        title: String,
        desc: String,
        confirmText: String,
        cancelText: String
    ): BottomAdCheersDialog {
        this.title = title
        this.desc = desc
        this.confirmText = confirmText
        this.cancelText = cancelText
        return this
    }

    fun setCountAndTime(count: Int, timestamp: Long): BottomAdCheersDialog {
        this.count = count
        this.timestamp = timestamp
        return this
    }

    /**
     * Window styling happens here because the dialog window exists by onStart. With no dialog, it
     * is skipped.
     */
    override fun onStart() {
        super.onStart()
        setNotCancelable()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 宽度填充父容器
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setupView() {
        with(mViewBinding) {
            dialog = this@BottomAdCheersDialog
            if (!title.isEmpty()) {
                titleText.text = title
            }
            if (!desc.isEmpty()) {
                subtitleText.text = desc
            }
            if (!confirmText.isEmpty()) {
                secondText.text = confirmText
            }
            if (!cancelText.isEmpty()) {
                firstText.text = cancelText
            }
            // 次数拆分为余数与商
            val count = count.rem(2)
            // Example: count 7 splits into remainder 1 and total 3. The remainder local shadows
            // the field, which is why the quotient uses the qualified this.
            val total = this@BottomAdCheersDialog.count / 2
            Logger.debug("BottomAdCheersDialog: 次数:${this@BottomAdCheersDialog.count} , 商:$total , 余数:$count")
            // The expiry is computed for every count, including total 0, but its formatted text is
            // shown only when total is positive.
            val expiryTime = RewardAdManager.expiryMillis(total)
            val d = RewardAdManager.formatTime(expiryTime)
            // Totals 1 and 2 use fixed subtitles. Larger totals format total itself into the
            // subtitle and total + 1 into the confirm text, so count 6 gives 3 and 4. Any
            // confirmText applied above is replaced here.
            if (total > 0) {
                when (total) {
                    1 -> {
                        subtitleText.text = app.getString(2131887103)
                        secondText.text = app.getString(2131887144)
                    }
                    2 -> {
                        subtitleText.text = app.getString(2131887106)
                        secondText.text = app.getString(2131887145, total + 1)
                    }
                    else -> {
                        subtitleText.text =
                            app.getString(2131887104, total)
                        secondText.text =
                            app.getString(2131887145, total + 1)
                    }
                }
                thirdText.text = app.getString(2131887163, d)
            }
        }
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * The listener call comes first, then a dismissal that tolerates already-saved state. A null
     * listener only skips the callback.
     */
    fun onCloseClicked() {
        listener?.onClose()
        dismissAllowingStateLoss()
    }

    fun onConfirmClicked() {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    interface CheersListener {
        fun onConfirm()
        fun onClose()
    }

}
