package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient

/**
 * Sets the TV's screen brightness; only a non-null response is logged.
 */
suspend fun brightnessCoroutine(value: Int) {
    val result =
        HttpClient.instance.request(RemoteApi.getBrightnessUrl(value))
    result?.let {
        Logger.debug("brightness: $it")
    }
}
