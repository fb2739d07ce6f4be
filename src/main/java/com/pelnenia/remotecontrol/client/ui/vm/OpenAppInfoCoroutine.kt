/*
 * Requests getCleanAppUrl for the package and writes any non-null reply to the error log.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient

suspend fun openAppInfoCoroutine(packageName: String) {
    val result =
        HttpClient.instance.request(RemoteApi.getCleanAppUrl(packageName))
    result?.run {
        Logger.error("openAppInfo: $this")
    }
}
