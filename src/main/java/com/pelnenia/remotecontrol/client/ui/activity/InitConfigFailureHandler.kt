/*
 * Logs an init-config failure using the message carried by the ApiException.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import app.common.Logger
import http.ApiException

internal object InitConfigFailureHandler : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
        Logger.error("get init config error ${e.message}")
    }
}
