package com.pelnenia.remotecontrol.client.ui.vm

import app.common.RemoteApi
import http.HttpClient

/**
 * Asks the TV to uninstall the package, clearing its data as well when cleanData is set. The TV's
 * answer goes to callback; a null response calls nothing.
 */
suspend fun installAppCoroutine(pkg: String, cleanData: Boolean, callback: ((String) -> Unit)?) {
    val result =
        HttpClient.instance.request(RemoteApi.getUninstallUrl(pkg, cleanData))
    result?.let {
        callback?.invoke(it)
    }
}
