/*
 * Delegates to the builder's send, passing the optional String callback through.
 */
package com.pelnenia.remotecontrol.client.ui.vm

suspend fun DeviceViewModel.PushBuilder.pushApkCoroutine(onResult: ((String) -> Unit)?) =
    send(onResult)
