/*
 * Logs an init-config error message, writing "unknown" when the message is null.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import app.common.Logger

internal object InitConfigErrorHandler : (String?) -> Unit {
    override fun invoke(p1: String?) {
        Logger.error("get init config error ${p1 ?: "unknown"}")
    }
}
