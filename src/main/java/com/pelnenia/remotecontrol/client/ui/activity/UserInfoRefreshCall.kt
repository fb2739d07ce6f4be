/*
 * Logs the calling thread, then returns the API's user-info refresh result for uid.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.util.Log
import http.ApiClient

internal suspend fun userInfoRefreshCall(uid: String) = run {
    Log.d("baok", "cur thre name ${Thread.currentThread()}")
    ApiClient.getInstance().getApiMethod().refreshUserInfo(uid)
}
