/*
 * Shows a centered, non-cancelable dialog whose texts come from chained setters and are then
 * largely replaced by resources chosen from the watch count's remainder and quotient by 2. The
 * remainder always picks the descriptionText string. A positive quotient also picks titleText and
 * rewardText. Both buttons notify the MoreAdListener and then dismiss with state loss allowed.
 */
package com.pelnenia.remotecontrol.client.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogMoreAdBinding
import com.pelnenia.remotecontrol.client.ui.dialog.BaseDialogFragment
import app.common.Logger
import app.datastore.app

class MoreAdDialog : BaseDialogFragment<DialogMoreAdBinding>(R.layout.dialog_more_ad) {

    var listener: MoreAdListener? = null
    var count = 0
    var timestamp = 0L

    var title: String = ""
    var desc: String = ""
    var confirmText: String = ""
    var cancelText: String = ""

    fun setListener(listener: MoreAdListener): MoreAdDialog {
        this.listener = listener
        return this
    }

    /**
     * In setupView, title is written to descriptionText and desc to titleText. confirmText and
     * cancelText go to rewardText and watchAdText.
     */
    fun setContent(
        title: String,
        desc: String,
        confirmText: String,
        cancelText: String
    ): MoreAdDialog {
        this.title = title
        this.desc = desc
        this.confirmText = confirmText
        this.cancelText = cancelText
        return this
    }

    fun setCountAndTime(count: Int, timestamp: Long): MoreAdDialog {
        this.count = count
        this.timestamp = timestamp
        return this
    }

    /**
     * Centers the dialog at full width. The styling is skipped when no dialog exists.
     */
    override fun onStart() {
        super.onStart()
        setNotCancelable()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 宽度填充父容器
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setupView() {
        with(mViewBinding) {
            dialog = this@MoreAdDialog
            if (!title.isEmpty()) {
                descriptionText.text = title
            }
            if (!desc.isEmpty()) {
                titleText.text = desc
            }
            if (!confirmText.isEmpty()) {
                rewardText.text = confirmText
            }
            if (!cancelText.isEmpty()) {
                watchAdText.text = cancelText
            }
            // 次数拆分为余数与商
            val count = count.rem(2)
            // Example: count 5 gives remainder 1 and quotient 2.
            val total = this@MoreAdDialog.count / 2
            Logger.debug("MoreAdDialog Dialog: 次数:${this@MoreAdDialog.count} , 商:$total , 余数:$count")
            // Every count sets descriptionText here, chosen by parity alone.
            if (count == 0) {
                descriptionText.text = app.getString(2131887150)
            } else {
                descriptionText.text = app.getString(2131887149)
            }
            // Total 2 formats 3 into titleText. For totals of 3 or more, the title uses total + 1
            // (count 8 gives 5). Even remainders reuse the total-2 reward string, and odd ones
            // reuse the total-1 string.
            if (total > 0) {
                when (total) {
                    1 -> {
                        titleText.text = app.getString(2131887106)
                        rewardText.text = app.getString(2131887129)
                    }
                    2 -> {
                        titleText.text = app.getString(2131887104, total + 1)
                        rewardText.text = app.getString(2131887131)
                    }
                    else -> {
                        if (count == 0) {
                            rewardText.text = app.getString(2131887131)
                        } else {
                            rewardText.text = app.getString(2131887129)
                        }
                        titleText.text = app.getString(2131887104, total + 1)
                    }
                }
            }
        }
    }

    /**
     * With a null listener, only the dismissal happens.
     */
    fun onCloseClicked() {
        listener?.onClose()
        dismissAllowingStateLoss()
    }

    fun onConfirmClicked() {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    interface MoreAdListener {
        fun onConfirm()
        fun onClose()
    }

}
