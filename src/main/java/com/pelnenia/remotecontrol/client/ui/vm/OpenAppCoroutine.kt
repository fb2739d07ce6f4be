/*
 * Asks the remote side to open the given package and class, logs any non-null reply, and shows a
 * short toast only when RemoteApi.isSuccess accepts it.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import android.util.Log
import android.widget.Toast
import app.common.RemoteApi
import app.datastore.getApp
import http.HttpClient
import com.pelnenia.remotecontrol.client.R

suspend fun openAppCoroutine(packageName: String, className: String) {
    val result =
        HttpClient.instance.request(RemoteApi.getOpenAppUrl(packageName, className))
    result?.let {
        Log.d("devlog", "app uninstallApp $it")
        if (RemoteApi.isSuccess(it)) {
            Toast.makeText(getApp(), R.string.have_opened_app, Toast.LENGTH_SHORT).show()
        }
    }
}
