/*
 * Suspending call that fetches the initial configuration through the API client.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import http.ApiClient

internal suspend fun initConfigCall() =
    ApiClient.getInstance().getApiMethod().getInitConfig()
