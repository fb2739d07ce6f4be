/*
 * Dialog asking for a code before an app install. The code is entered through inputValue, and
 * validState gates confirmation, with the layout reaching both through the dialog bound in
 * setupView. Confirming checks validState, then requires non-empty input and passes it to the
 * callback before dismissing. A privacy link opens the statement page in WebViewActivity.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.datastore.app
import app.datastore.showToast
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogInstallAppVerifyCodeBinding
import com.pelnenia.remotecontrol.client.ui.activity.WebViewActivity

class InstallAppDialog: BaseDialogFragment<DialogInstallAppVerifyCodeBinding>(R.layout.dialog_install_app_verify_code) {

    private var callback: Function1<String, Unit>? = null
    private val inputValue: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    private val validState: MutableLiveData<Boolean> by lazy {
        MutableLiveData(true)
    }

    /**
     * 0 keeps the input type declared in the layout; any other value replaces it in setupView, so
     * set it before the view is created.
     */
    private var inputType: Int = 0
    override fun setupView() {
        mViewBinding.dialog = this
        if (inputType != 0) {
            mViewBinding.codeInput.inputType = inputType
        }
    }

    fun setCallback(cb: Function1<String, Unit>) : InstallAppDialog {
        this.callback = cb
        return this
    }

    fun setInputType(s: Int) : InstallAppDialog {
        this.inputType = s
        return this
    }

    fun getValidLiveData() : MutableLiveData<Boolean> = validState

    fun getInputLiveData() : MutableLiveData<String> = inputValue

    fun onConfirmClick(v: View) {
        // Only an explicit false blocks confirming; null is let through.
        if (getValidLiveData().value == false) {
            showToast(app,R.string.disagree_privacy)
            return
        }
        // Example: "" shows a toast and keeps the dialog open, while "1234" is passed to the
        // callback. A null value skips the callback but still dismisses.
        getInputLiveData().value?.run {
            if (TextUtils.isEmpty(this)) {
                showToast(app,R.string.please_enter_code)
                return
            }
            callback?.invoke(this)
        }
        dismissAllowingStateLoss()
    }

    fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    fun onPrivacyClick(v: View) {
        // Opens the statement with an empty title, and only if the dialog is still attached to an
        // Activity.
        WebViewActivity.start(activity, "https://cdn.remote-app.example/app/web/file_projection_statement.html")
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Unlike the other bottom dialogs, this one is centred vertically at full width.
        dialog?.window?.setGravity(Gravity.CENTER)
    }
}
