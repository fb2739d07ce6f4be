/*
 * Shows a file-push notice whose two text lines may be replaced from InitConfig, calls
 * setNotCancelable on each start, and closes when the file icon is tapped.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.text.TextUtils
import android.view.View
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogPushFileBinding
import com.pelnenia.remotecontrol.client.model.InitConfig

class PushFileDialog : BaseDialogFragment<DialogPushFileBinding>(R.layout.dialog_push_file),
    View.OnClickListener {
    override fun setupView() {
        val config = InitConfig.getInitConfig()
        // With no config, or with an empty value, the text from the layout stays.
        if (config != null) {
            if (!TextUtils.isEmpty(config.pushFileDialogDesc)) {
                binding.fileNameText.text = config.pushFileDialogDesc
            }
            if (!TextUtils.isEmpty(config.pushFileDialogDesc1)) {
                binding.fileSizeText.text = config.pushFileDialogDesc1
            }
        }
        binding.fileIcon.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        setNotCancelable()
    }

    /**
     * Only fileIcon registers this listener, so any click that arrives here closes the dialog.
     */
    override fun onClick(v: View?) = dismissAllowingStateLoss()
}
