/*
 * Asks the remote side to open settings for a package and shows one of two toasts depending on
 * RemoteApi.isSuccess.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import app.common.RemoteApi
import app.datastore.getApp
import app.datastore.showToast
import http.HttpClient
import com.pelnenia.remotecontrol.client.R

suspend fun openSettingCoroutine(packageName: String) {
    val result =
        HttpClient.instance.request(RemoteApi.getOpenSettingUrl(packageName))
    // A null reply shows no toast at all.
    result?.let {
        if (RemoteApi.isSuccess(it)) {
            getApp().showToast(R.string.have_opened_app_details)
        } else {
            getApp().showToast(R.string.cannot_open_app_details)
        }

    }
}
