package com.pelnenia.remotecontrol.client.ui.vm

/**
 * Same as calling send() with no callback, named for videos.
 */
suspend fun DeviceViewModel.PushBuilder.pushVideoCoroutine() = send()
