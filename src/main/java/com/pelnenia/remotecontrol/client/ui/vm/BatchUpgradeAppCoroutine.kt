/*
 * Sends one install request per app, one after another, and logs each non-null reply; a null list
 * sends nothing.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import app.common.Logger
import app.common.RemoteApi
import http.HttpClient

suspend fun batchUpgradeAppCoroutine(apps: List<DeviceViewModel.UpgradeApp>?) {
    apps?.run {
        forEach {
            val result =
                HttpClient.instance.request(RemoteApi.getInstallUrl(it.downloadUrl, it.title, it.latestVersion))
            result?.let {
                Logger.debug("app upgrade :  $it")
            }
        }
    }
}
