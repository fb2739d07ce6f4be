/*
 * Registers the activity with the shared Event bus in onCreate and unregisters it in onDestroy, so
 * subscribers on subclasses are reached while the activity exists; an error in either call is
 * logged and swallowed so the lifecycle goes on.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.Logger
import event.bus.Event

open class BaseEventBusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            Event.getInstance().register(this)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error("tryCatch Throwable " + e.message)
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            Event.getInstance().unregister(this)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error("tryCatch Throwable " + e.message)
            e.printStackTrace()
        }
    }
}
