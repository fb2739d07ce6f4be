/*
 * Delivers each value set on this LiveData at most once. setValue raises a pending flag, and the
 * wrapping observer passes a change on only if it can clear that flag. A value is therefore not
 * replayed to an observer that attaches or becomes active later.
 */
package com.pelnenia.remotecontrol.client.common;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void call() {
        // Fires an event that carries no payload.
        setValue(null);
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T value) {
                // compareAndSet lets only the first wrapper that runs after a setValue consume the
                // flag, which is why only one of several observers sees each value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }
}
