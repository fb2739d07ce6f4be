/*
 * Asks whether to uninstall an app and offers a checkbox, whose state is passed to cleanCallback
 * when the confirm button is tapped; setNotCancelable is called on each start.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.view.View
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogUninstallBinding
import app.datastore.app

class UninstallAppDialog(private val appName: String, private val cleanCallback: (Boolean) -> Unit) : CustomBaseDialog<DialogUninstallBinding>(R.layout.dialog_uninstall) {

    override fun setupView() {
        app.getString(R.string.uninstall)
            .also { setSureText(it) }
        setColorRes(2131624007)
        super.setupView()
        // appName is formatted into the question, and confirmText carries the clean label.
        contentBinding.cancelText.text = app.getString(R.string.uninstall_content, appName)
        contentBinding.confirmText.text = app.getString(R.string.action_clean)
    }

    override fun onStart() {
        super.onStart()
        setNotCancelable()
    }

    override fun onSureClick(v: View) {
        // The callback runs before super.onSureClick, so it gets the checkbox state before the
        // base handler acts.
        cleanCallback.invoke(contentBinding.checkBox.isChecked)
        super.onSureClick(v)
    }
}
