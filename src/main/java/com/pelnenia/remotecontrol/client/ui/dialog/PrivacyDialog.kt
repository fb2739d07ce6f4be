/*
 * Shows a two-page consent dialog and reports the choice through resultCallback, calling
 * setNotCancelable on each start. setupView builds a statement with two bracketed links that open
 * PrivacyProtocolActivity, then shows the first page. Tapping contentText agrees with true and
 * closes the dialog. Tapping cancelText on the first page switches to the second page, and tapping
 * it there reports false without closing. If no callback is set, agreeing only closes the dialog
 * and refusing does nothing.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogPrivacyBinding
import com.pelnenia.remotecontrol.client.ui.activity.PrivacyProtocolActivity
import app.datastore.app

class PrivacyDialog : BaseDialogFragment<DialogPrivacyBinding>(R.layout.dialog_privacy) {
    private var resultCallback: ((Boolean) -> Unit)? = null

    override fun setupView() {
        binding.confirmText.text = SpannableStringBuilder(getString(R.string.privacy_dialog_statement))
            .append(makeLinkSpan(getString(R.string.services_agreement)) {
                startWebActivity("https://cdn.vendor.example/terms/service.txt", R.string.services_agreement)
            })
            .append(getString(R.string.and))
            .append(makeLinkSpan(getString(R.string.privacy_statement)) {
                startWebActivity("https://cdn.vendor.example/terms/privacy.txt", R.string.privacy_statement)
            })
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        binding.confirmText.movementMethod = LinkMovementMethod.getInstance()

        showFirstPage()
        binding.contentText.setOnClickListener { agree() }
    }

    override fun onStart() {
        super.onStart()
        setNotCancelable()
    }

    private fun agree() {
        resultCallback?.invoke(true)
        dismissAllowingStateLoss()
    }

    /**
     * Wraps keyword in 《》 and covers the whole string with both the clickable span and the primary
     * color. For keyword "AB" the text is "《AB》", so both spans run from 0 to 4.
     */
    private fun makeLinkSpan(keyword: String, callback: () -> Unit) =
        object : ClickableSpan() {
            override fun onClick(widget: View) = callback()
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default link underline and leaves only the color.
                ds.isUnderlineText = false
            }
        }.run {
            SpannableString("《$keyword》")
                .also { it.setSpan(this, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                .also { sp ->
                    sp.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(app, R.color.colorPrimary)),
                        0,
                        sp.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }

    /**
     * 设置隐私协议对话框回调
     * @param cb 回调函数
     * @return PrivacyDialog
     */
    fun setResultCallback(cb: (Boolean) -> Unit): PrivacyDialog {
        this.resultCallback = cb
        return this
    }

    private fun showSecondPage() {
        binding.linkText.setText(R.string.btn_close_app)
        binding.titleText.setText(R.string.notice)
        // Reports refusal on every tap but does not dismiss, so the dialog stays open unless the
        // callback closes it.
        binding.cancelText.setOnClickListener { resultCallback?.invoke(false) }
    }

    private fun showFirstPage() {
        binding.linkText.setText(R.string.check_protocol)
        binding.titleText.setText(R.string.welcome_title)
        binding.cancelText.setOnClickListener { showSecondPage() }
    }


    /**
     * Does nothing when the fragment has no activity. The title is resolved from the activity's
     * resources and sent as the "title" extra next to the "url" extra.
     */
    private fun startWebActivity(url: String, @StringRes title: Int) {
        activity?.let {
            val intent = Intent(it, PrivacyProtocolActivity::class.java)
                .also { intent ->
                    intent.putExtra("title", it.resources.getString(title))
                    intent.putExtra("url", url)
                }
            it.startActivity(intent)
        }
    }

}
