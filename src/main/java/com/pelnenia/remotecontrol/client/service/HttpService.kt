/*
 * Keeps the media server running while an ongoing notification is shown, driven by two intent
 * actions sent to this service. start attaches a context to the MediaServer singleton and then
 * delivers ACTION_START, which attaches again and posts the notification; tapping the notification
 * delivers ACTION_STOP, which stops the server and removes the notification. notificationShown
 * ties the two together, so the notification is posted at most once per service instance until a
 * stop.
 */
package com.pelnenia.remotecontrol.client.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.pelnenia.remotecontrol.client.R
import app.server.MediaServer

class HttpService : Service() {

    /**
     * Fetched in onCreate, which runs before any onStartCommand, so the later calls find it set.
     */
    private var notificationManager: NotificationManager? = null
    private var notificationShown = false

    companion object {
        private const val ACTION_START = "com.pelnenia.remotecontrol.client.service.start"
        private const val ACTION_STOP = "com.pelnenia.remotecontrol.client.service.stop"
        private const val NOTIFICATION_ID = 8192

        fun start(context: Context) {
            // The file server listens before this returns, so a push sent right after can be pulled.
            MediaServer.getInstance().attachContext(context)
            Intent(ACTION_START).apply {
                setClass(context, HttpService::class.java)
                context.startService(this)
            }
        }
    }

    /**
     * Started only, never bound: returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which the system can pass when restarting the service, does nothing; any
        // action other than the two constants is ignored as well.
        if (intent != null) {
            when (intent.action) {
                ACTION_START -> {
                    MediaServer.getInstance().attachContext(this)
                    showNotification()
                }

                ACTION_STOP -> {
                    MediaServer.getInstance().stop()
                    notificationManager?.cancel(NOTIFICATION_ID)
                    // Clearing the flag lets the next ACTION_START post the notification again.
                    notificationShown = false
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showNotification() {
        if (notificationShown) return
        val stopIntent = Intent(ACTION_STOP).apply {
            setClass(this@HttpService, HttpService::class.java)
        }
        // FLAG_IMMUTABLE exists only from API 23; older versions get no flags.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getService(this, 0, stopIntent, flag)
        // On Android 8 and later the notification is shown only through an existing channel, so
        // "push_id" is created first (creating it again changes nothing).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel("push_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(this, "push_id")
            .setOngoing(true)
            .setSmallIcon(R.mipmap.widget_icon)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentTitle(getString(R.string.app_name))
            .setContentInfo(getString(R.string.servicing_tips))
            .setContentText(getString(R.string.servicing_tips))
            .setTicker(getString(R.string.click_to_stop))
            .setContentIntent(pendingIntent)
            .build()
        // Canceling first clears any notification already posted under this id, for example one
        // left by an earlier service instance whose flag started out false.
        notificationManager?.cancel(NOTIFICATION_ID)
        notificationManager?.notify(NOTIFICATION_ID, notification)
        notificationShown = true
    }
}
