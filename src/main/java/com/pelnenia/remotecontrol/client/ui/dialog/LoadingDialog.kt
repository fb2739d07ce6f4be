package com.pelnenia.remotecontrol.client.ui.dialog

import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogLoadingBinding

/**
 * A spinner shown while an ad loads; the caller dismisses it.
 */
class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>(R.layout.dialog_loading) {
    override fun setupView() {
    }
}
