package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient

/**
 * Renames the TV; onComplete runs only when the TV reports success.
 */
suspend fun forceStopAppCoroutine(name: String, onComplete: (() -> Unit)?) {
    val result =
        HttpClient.instance.request(RemoteApi.getRenameUrl(name))
    Logger.debug("rename device: $result")
    if (result != null && RemoteApi.isSuccess(result)) {
        onComplete?.invoke()
    }
}
