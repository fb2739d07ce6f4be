/*
 * Shows a bottom-anchored, non-cancelable sheet that only swaps in caller-provided title,
 * description and button texts. Any empty string leaves the layout's default in place. The watch
 * count is split by 2 into a quotient and a remainder solely for logging. Both buttons notify the
 * TipsListener, if one is set, and then dismiss with state loss allowed.
 */
package com.pelnenia.remotecontrol.client.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogBottomAdTipsBinding
import com.pelnenia.remotecontrol.client.ui.dialog.BaseDialogFragment
import app.common.Logger

class BottomAdTipsDialog : BaseDialogFragment<DialogBottomAdTipsBinding>(R.layout.dialog_bottom_ad_tips) {

    var listener: TipsListener? = null
    /**
     * There is no fluent setter for count. It is read only in setupView, so assign the property
     * before the view is built.
     */
    var count = 0

    var title: String = ""
    var desc: String = ""
    var confirmText: String = ""
    var cancelText: String = ""

    fun setListener(listener: TipsListener): BottomAdTipsDialog {
        this.listener = listener
        return this
    }

    fun setContent(
        title: String,
        desc: String,
        confirmText: String,
        cancelText: String
    ): BottomAdTipsDialog {
        this.title = title
        this.desc = desc
        this.confirmText = confirmText
        this.cancelText = cancelText
        return this
    }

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

    /**
     * Empty strings keep the layout's text; for example, setContent with an empty desc leaves
     * getVipText as inflated.
     */
    override fun setupView() {
        with(mViewBinding) {
            dialog = this@BottomAdTipsDialog
            if (!title.isEmpty()) {
                leftText.text = title
            }
            if (!desc.isEmpty()) {
                getVipText.text = desc
            }
            if (!confirmText.isEmpty()) {
                secondText.text = confirmText
            }
            if (!cancelText.isEmpty()) {
                firstText.text = cancelText
            }
            // 次数拆分为余数与商
            val count = count.rem(2)
            // For example, count 3 logs quotient 1 and remainder 1.
            val total = this@BottomAdTipsDialog.count / 2
            Logger.debug("BottomAdTipsDialog: 次数:${this@BottomAdTipsDialog.count} , 商:$total , 余数:$count")
        }
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Calls onClose before dismissing. With no listener, the sheet still closes.
     */
    fun onCloseClicked() {
        listener?.onClose()
        dismissAllowingStateLoss()
    }

    fun onConfirmClicked() {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    interface TipsListener {
        fun onConfirm()
        fun onClose()
    }

}
