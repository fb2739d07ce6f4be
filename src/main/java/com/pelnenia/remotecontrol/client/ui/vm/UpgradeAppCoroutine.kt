/*
 * Sends one install request built from the download URL, title and latest version, logging any
 * non-null reply at debug level.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient

suspend fun upgradeAppCoroutine(
    downloadUrl: String,
    title: String,
    latestVersion: String
) {
    val result =
        HttpClient.instance.request(RemoteApi.getInstallUrl(downloadUrl, title, latestVersion))
    result?.let {
        Logger.debug("app upgrade :  $it")
    }
}
