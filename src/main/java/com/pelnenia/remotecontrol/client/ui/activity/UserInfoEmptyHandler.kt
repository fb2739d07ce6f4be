/*
 * No-op handler that ignores the message it receives.
 */
package com.pelnenia.remotecontrol.client.ui.activity

internal object UserInfoEmptyHandler : (String?) -> Unit {
    override fun invoke(p1: String?) {
    }
}
