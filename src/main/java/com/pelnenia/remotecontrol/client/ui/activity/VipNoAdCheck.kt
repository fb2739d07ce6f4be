/*
 * Suspends for 3000 ms, then calls jumpToMain on the activity.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import kotlinx.coroutines.delay

internal suspend fun vipNoAdCheck(activity: SplashActivity) {
    delay(3000L)
    activity.jumpToMain()
}
