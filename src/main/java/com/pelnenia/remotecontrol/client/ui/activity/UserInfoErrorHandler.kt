/*
 * Clears the stored user session only for ApiException code 2; other codes leave it unchanged.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import app.common.UserSession
import app.datastore.getApp
import http.ApiException

internal object UserInfoErrorHandler : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
        if (p1.code == 2) {
            //错误码为2时清除本地用户信息
            UserSession.clear(getApp())
        }
    }
}
