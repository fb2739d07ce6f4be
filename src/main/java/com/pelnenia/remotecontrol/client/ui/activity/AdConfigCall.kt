/*
 * Suspending call that fetches the ad configuration through the API client.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import http.ApiClient

internal suspend fun adConfigCall() =
    ApiClient.getInstance().getApiMethod().getAdConfig()
