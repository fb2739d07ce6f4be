package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient

/**
 * Sends the eye-protection switch and its level (percent) to the TV; only a non-null response is
 * logged.
 */
suspend fun screenSwitchCoroutine(enable: Boolean, progress: Int) {
    val result =
        HttpClient.instance.request(RemoteApi.getEyeModeUrl(enable, progress))
    result?.let {
        Logger.debug("eye mode: $it")
    }
}
