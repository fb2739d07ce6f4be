package com.pelnenia.remotecontrol.client.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Where the reward video stands, for the tools tab: 1 the reward was granted, 2 the video was
 * closed without one, 3 handled.
 */
class ADViewModel : ViewModel() {
    val progress = MutableLiveData<Int>()

    fun updateProgress(status: Int) {
        progress.value = status
    }
}
