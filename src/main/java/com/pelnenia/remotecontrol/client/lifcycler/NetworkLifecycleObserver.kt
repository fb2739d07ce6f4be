/*
 * Lifecycle observer that registers NetworkChangeReceiver for connectivity broadcasts on the
 * application context while the owner is resumed, and unregisters it on pause. The registered flag
 * stops a second registration if onResume runs again without a pause in between. The create, start
 * and stop callbacks only call super. onDestroy detaches the observer from the owner's lifecycle.
 */
package com.pelnenia.remotecontrol.client.lifcycler

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.datastore.getApp
import com.pelnenia.remotecontrol.client.receiver.NetworkChangeReceiver

class NetworkLifecycleObserver: DefaultLifecycleObserver {
    private val connectivityReceiver = NetworkChangeReceiver()

    private var registered = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removing itself here stops a destroyed owner from keeping this observer and its
        // receiver.
        owner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The unregister has no guard. It relies on every pause following a resume that registered
        // the receiver.
        registered = false
        getApp().unregisterReceiver(connectivityReceiver)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This skips a duplicate registerReceiver when the flag is already set.
        if (registered) {
            return
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        getApp().registerReceiver(connectivityReceiver, intentFilter)
        registered = true
    }
}
