/*
 * Turns broadcast intents carrying the actions in the companion object into RemoteEvent posts on
 * the shared Event bus, one numeric code per action. The receiver itself does nothing else;
 * whatever subscribes to the bus decides what each code causes. Intents are matched only by their
 * action string, so a sender must set exactly one of these constants.
 */
package com.pelnenia.remotecontrol.client.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import event.bus.Event
import event.RemoteEvent

class PIPActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends the call without posting anything.
        if (context == null || intent == null) return
        when (intent.action) {
            ACTION_VIP -> {
                Event.getInstance().post(RemoteEvent(1202))
            }
            ACTION_DEBUG -> {
                Event.getInstance().post(RemoteEvent(1201))
            }
            ACTION_KEY_BACK -> {
                Event.getInstance().post(RemoteEvent(1209))
            }
            ACTION_KEY_DOWN -> {
                Event.getInstance().post(RemoteEvent(1205))
            }
            ACTION_KEY_LEFT -> {
                Event.getInstance().post(RemoteEvent(1206))
            }
            ACTION_KEY_MENU -> {
                Event.getInstance().post(RemoteEvent(1210))
            }
            ACTION_KEY_OK -> {
                Event.getInstance().post(RemoteEvent(1208))
            }
            ACTION_KEY_RIGHT -> {
                Event.getInstance().post(RemoteEvent(1207))
            }
            ACTION_KEY_UP -> {
                Event.getInstance().post(RemoteEvent(1204))
            }
            ACTION_HOME -> {
                Event.getInstance().post(RemoteEvent(1203))
            }
            else -> {
                Event.getInstance().post(RemoteEvent(1203))
            }
        }
    }

    /**
     * Full action strings prefixed with the package name; senders and any intent filter must use
     * these exact values to reach the branches above.
     */
    companion object {

        const val ACTION_HOME = "com.pelnenia.remotecontrol.client.ACTION_HOME"
        const val ACTION_KEY_DOWN = "com.pelnenia.remotecontrol.client.ACTION_KEY_DOWN"
        const val ACTION_KEY_UP = "com.pelnenia.remotecontrol.client.ACTION_KEY_UP"
        const val ACTION_KEY_OK = "com.pelnenia.remotecontrol.client.ACTION_KEY_OK"
        const val ACTION_KEY_LEFT = "com.pelnenia.remotecontrol.client.ACTION_KEY_LEFT"
        const val ACTION_KEY_RIGHT = "com.pelnenia.remotecontrol.client.ACTION_KEY_RIGHT"
        const val ACTION_KEY_BACK = "com.pelnenia.remotecontrol.client.ACTION_KEY_BACK"
        const val ACTION_KEY_MENU = "com.pelnenia.remotecontrol.client.ACTION_KEY_MENU"

        const val ACTION_DEBUG = "com.pelnenia.remotecontrol.client.ACTION_DEBUG"
        const val ACTION_VIP = "com.pelnenia.remotecontrol.client.ACTION_VIP"
    }

}
