package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.Logger
import eventbus.EventBusHolder

open class BaseEventBusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration errors are logged and swallowed so the activity still opens.
        try {
            EventBusHolder.bus.register(this)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error("tryCatch Throwable " + e.message)
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Paired with the register in onCreate. Errors here are also swallowed.
            EventBusHolder.bus.unregister(this)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error("tryCatch Throwable " + e.message)
            e.printStackTrace()
        }
    }
}
