/*
 * Saves a refreshed UserInfo into the session using the application context.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import app.common.UserSession
import app.datastore.getApp
import com.pelnenia.remotecontrol.client.model.UserInfo

internal object UserInfoSuccessHandler : (UserInfo) -> Unit {
    override fun invoke(p1: UserInfo) {
        UserSession.save(getApp(), p1)
    }

}
