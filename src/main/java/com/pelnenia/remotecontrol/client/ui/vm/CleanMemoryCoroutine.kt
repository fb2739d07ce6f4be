/*
 * Sends one request to the address from RemoteApi.getCleanUrl.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import app.common.RemoteApi
import http.HttpClient

suspend fun cleanMemoryCoroutine() {
    val result =
        HttpClient.instance.request(RemoteApi.getCleanUrl())
}
