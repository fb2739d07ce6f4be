/*
 * Requests the clean-cache address once and writes any non-null reply to the error log.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient

suspend fun cleanCacheCoroutine() {
    val result =
        HttpClient.instance.request(RemoteApi.getCleanCacheUrl())
    result?.run {
        Logger.error("cleanCache: $this")
    }
}
