/*
 * MutableLiveData that mirrors values from a source LiveData. It observes the source only while it
 * has active observers of its own, and it skips republishing the same non-null instance.
 */
package com.pelnenia.remotecontrol.client.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleSourceLiveData<T> : MutableLiveData<T>() {
    private var source: LiveData<T>? = null
    private var lastValue: T? = null

    private val sourceObserver = Observer<T> { t ->
        onSourceChanged(this, t)
    }

    private fun onSourceChanged(liveData: SingleSourceLiveData<T>, t: T?) {
        // This compares by identity, so an equal but distinct object is still published, and null
        // is always forwarded.
        if (t != null && t === liveData.lastValue) {
            return
        }
        liveData.lastValue = t
        liveData.value = t
    }

    override fun onActive() {
        super.onActive()
        // observeForever is used because this class has no lifecycle owner; onInactive removes the
        // observer again.
        source?.observeForever(sourceObserver)
    }

    override fun onInactive() {
        super.onInactive()
        source?.removeObserver(sourceObserver)
    }

}
