/*
 * Observer that removes itself after its first onChanged and passes only a non-null value to
 * callback. Both lateinit fields must be set before it is registered.
 */
package com.pelnenia.remotecontrol.client.ktx

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver: Observer<Any?> {
    lateinit var liveData: LiveData<Any>
    lateinit var callback: (Any)-> Unit

    override fun onChanged(t: Any?) {
        t?.let {
            callback.invoke(it)
        }
        liveData.removeObserver(this)
    }
}
