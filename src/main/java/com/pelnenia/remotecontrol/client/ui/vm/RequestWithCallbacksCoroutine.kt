package com.pelnenia.remotecontrol.client.ui.vm

import android.webkit.URLUtil
import app.common.RemoteApi
import http.HttpClient

/**
 * Takes a screenshot on the TV. onRequest runs first; onSuccess gets the address of the image
 * when the TV answers with one, and onError gets the answer ("" for none) otherwise.
 */
suspend fun requestWithCallbacksCoroutine(
    onRequest: () -> Unit,
    onSuccess: (Any) -> Unit,
    onError: (Any) -> Unit
) {
    onRequest()
    val result =
        HttpClient.instance.request(RemoteApi.getScreenshotUrl())?.trim()
    if (result != null && URLUtil.isNetworkUrl(result)) {
        onSuccess(result)
    } else {
        onError(result ?: "")
    }
}
