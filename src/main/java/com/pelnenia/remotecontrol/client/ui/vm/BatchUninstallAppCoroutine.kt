/*
 * Sends a caller-supplied JSON string as the request body to the batch uninstall address and logs
 * the reply at debug level when one comes back.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient
import okhttp3.MediaType
import okhttp3.RequestBody

suspend fun batchUninstallAppCoroutine(json: String) {
    val body: RequestBody = RequestBody.create(
        MediaType.parse("text/json;charset=utf-8"),
        json
    )
    val result =
        HttpClient.instance.request(RemoteApi.getBatchUninstallUrl(), body)
    result?.let {
        Logger.debug("app batch uninstall:  $it")
    }
}
