/*
 * Shows a bottom-anchored, non-cancelable sheet whose texts, step bar and row highlighting are
 * picked from a watch count split by 2 into a quotient and a remainder. Callers chain setListener,
 * setContent and setCountAndTime before the view is built, because setupView reads those fields.
 * setupView first applies the custom strings, then lets count-based resources override them. For a
 * non-zero count it passes the quotient and remainder to updateStatus, which fills the stage and
 * button labels. Both buttons notify the BubblesListener and then dismiss the sheet.
 */
package com.pelnenia.remotecontrol.client.ad.dialog

import app.ad.RewardAdManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogBottomAdBubblesBinding
import com.pelnenia.remotecontrol.client.ui.dialog.BaseDialogFragment
import app.common.Logger
import app.datastore.app

class BottomAdBubblesDialog : BaseDialogFragment<DialogBottomAdBubblesBinding>(R.layout.dialog_bottom_ad_bubbles) {

    /**
     * Nullable; when it is null, the close and confirm handlers still dismiss but notify no one.
     */
    var listener: BubblesListener? = null
    var count = 0
    var timestamp = 0L

    var title: String = ""
    var desc: String = ""
    var confirmText: String = ""
    var cancelText: String = ""

    /**
     * Each fluent setter returns this so calls can be chained. setupView reads these fields, so
     * they only matter when set before it runs.
     */
    fun setListener(listener: BubblesListener): BottomAdBubblesDialog {
        this.listener = listener
        return this
    }

    fun setContent(
        title: String,
        desc: String,
        confirmText: String,
        cancelText: String
    ): BottomAdBubblesDialog {
        this.title = title
        this.desc = desc
        this.confirmText = confirmText
        this.cancelText = cancelText
        return this
    }

    fun setCountAndTime(count: Int, timestamp: Long): BottomAdBubblesDialog {
        this.count = count
        this.timestamp = timestamp
        return this
    }

    /**
     * Window styling is done here because the dialog window exists by onStart. The null-aware
     * chain skips the styling when there is no dialog, while setNotCancelable still runs.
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
            // Assigns the fragment to the binding's dialog variable, so the layout can bind to its
            // public click methods.
            dialog = this@BottomAdBubblesDialog
            // An empty string keeps the layout's own text. A non-empty one may still be replaced
            // by the count branches below.
            if (!title.isEmpty()) {
                textEight.text = title
            }
            if (!desc.isEmpty()) {
                textThree.text = desc
            }
            if (!confirmText.isEmpty()) {
                secondText.text = confirmText
            }
            if (!cancelText.isEmpty()) {
                firstText.text = cancelText
            }
            // 次数拆分为余数与商
            val count = count.rem(2)
            // Worked split: count 5 gives remainder 1 and total 2, and count 4 gives remainder 0
            // and total 2. The local count now holds the remainder and shadows the field, so the
            // raw count has to be reached through the qualified this.
            val total = this@BottomAdBubblesDialog.count / 2
            Logger.debug("BottomAdBubblesDialog: 次数:${this@BottomAdBubblesDialog.count} , 商:$total , 余数:$count")
            // With total 0 (count 0 or 1) the custom or layout text stays. Total 1 uses fixed
            // strings, while larger totals format total + 1, so count 6 formats 4 into textThree.
            if (total > 0) {
                when (total) {
                    1 -> {
                        textEight.text = app.getString(2131887216)
                        textThree.text = app.getString(2131887144)
                        // Within the same total, the remainder alone chooses between the two
                        // textThree strings.
                        if (count == 0) {
                            textThree.text = app.getString(2131887144)
                        } else {
                            textThree.text = app.getString(2131887146)
                        }
                    }

                    else -> {
                        textEight.text = app.getString(2131887216)
                        if (count == 0) {
                            textThree.text = app.getString(2131887145, total + 1)
                        } else {
                            textThree.text =
                                app.getString(2131887147, total + 1)
                        }
                    }
                }
            }
            // A zero count moves the step bar to step 0 with both rows fully opaque. Any other
            // count moves it to step 2 and dims one row to half alpha.
            if (this@BottomAdBubblesDialog.count == 0) {
                stepBar.moveToStep(0, true)
                firstFrame.setBackgroundResource(2131624009)
                secondFrame.setBackgroundResource(2131624008)
                firstRow.alpha = 1.0f
                secondRow.alpha = 1.0f
            } else {
                // An even remainder dims the second row and swaps its frame background. An odd
                // remainder dims the first row instead.
                when (count.rem(2)) {
                    0 -> {
                        stepBar.moveToStep(2, true)
                        firstFrame.setBackgroundResource(2131624009)
                        firstRow.alpha = 1.0f
                        secondFrame.setBackgroundResource(2131624010)
                        secondRow.alpha = 0.5f
                    }

                    1 -> {
                        stepBar.moveToStep(2, true)
                        firstFrame.setBackgroundResource(2131624010)
                        firstRow.alpha = 0.5f
                        secondFrame.setBackgroundResource(2131624008)
                        secondRow.alpha = 1.0f
                    }
                }

                // Count 1 reaches this call with total 0, and updateStatus then changes nothing,
                // because both label methods require currentDays > 0.
                this@BottomAdBubblesDialog.updateStatus(total, count)

                // expiryMillis receives the quotient, the same number that is logged below as the
                // day count.
                val expiryTime = RewardAdManager.expiryMillis(total)

                Logger.debug("VIP自然日天数：$total")

                RewardAdManager.formatTime(expiryTime)
            }
        }
    }

    fun updateStatus(currentDays: Int, count: Int) {
        updateStageLabel(currentDays, count)

        updateButtonLabels(currentDays, count)
    }

    /**
     * textFive uses fixed strings for day 1 and day 2 and a string formatted with the day count
     * from day 3 up. Non-positive days leave both labels untouched.
     */
    fun updateStageLabel(currentDays: Int, count: Int) {
        // 根据天数设置描述文本
        if (currentDays > 0) {
            mViewBinding.textFour.text = app.getString(2131887108)
            when (currentDays) {
                1 -> mViewBinding.textFive.text = app.getString(2131887183)
                2 -> mViewBinding.textFive.text = app.getString(2131887184)
                else -> mViewBinding.textFive.text = app.getString(2131887152, currentDays)
            }
        }
    }

    /**
     * textSix depends only on whether the remainder is zero. textSeven names the next day, so
     * currentDays 3 formats 4, while day 1 uses a fixed string.
     */
    fun updateButtonLabels(currentDays: Int, count: Int) {
        if (currentDays > 0) {
            if (count == 0) {
                mViewBinding.textSix.text = app.getString(2131887187)
            } else {
                mViewBinding.textSix.text = app.getString(2131887151)
            }
            if (currentDays == 1) {
                mViewBinding.textSeven.text = app.getString(2131887184)
            } else {
                mViewBinding.textSeven.text = app.getString(2131887152, currentDays + 1)
            }
        }
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * The listener is notified before dismissal. dismissAllowingStateLoss lets this run even after
     * the host has saved its state, at the cost of the dismissal not being restored.
     */
    fun onCloseClicked() {
        listener?.onClose()
        dismissAllowingStateLoss()
    }

    fun onConfirmClicked() {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    /**
     * Only logs the tap and calls no listener method.
     */
    fun onBubblesClicked() {
        Logger.debug("clickBubbles.")
    }

    /**
     * Implemented by callers. Each method is invoked once per button tap, just before the sheet
     * dismisses.
     */
    interface BubblesListener {
        fun onConfirm()
        fun onClose()
    }

}
