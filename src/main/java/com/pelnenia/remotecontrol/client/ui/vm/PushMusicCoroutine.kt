/*
 * Delegates to the builder's send with no callback and returns its result.
 */
package com.pelnenia.remotecontrol.client.ui.vm

suspend fun DeviceViewModel.PushBuilder.pushMusicCoroutine() = send()
