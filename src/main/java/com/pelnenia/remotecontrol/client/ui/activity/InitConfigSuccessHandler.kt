/*
 * Stores a fetched InitConfig through InitConfig.setInitConfig, then logs success once that call
 * returns.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import app.common.Logger
import com.pelnenia.remotecontrol.client.model.InitConfig

internal object InitConfigSuccessHandler : (InitConfig) -> Unit {
    override fun invoke(p1: InitConfig) {
        InitConfig.setInitConfig(p1)
        Logger.info("get init config success")
    }
}
