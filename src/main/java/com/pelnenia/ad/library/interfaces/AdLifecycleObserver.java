/*
 * Tracks one Android lifecycle owner for ad code. It attaches itself to the owner's Lifecycle and
 * keeps the resumed flag in step with pause and resume. It detaches on destroy and forwards
 * create, start and stop to AdLifecycleHelper, passing itself and the owner.
 */
package com.pelnenia.ad.library.interfaces;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import callback.AdLifecycleHelper;

import util.AdLog;

public class AdLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * True between onResume and the next onPause; false before the first resume.
     */
    public boolean resumed;
    /**
     * Set once registerObserver has attached this observer; nothing in this class clears it.
     */
    public boolean registered;

    public final void register(FragmentActivity fragmentActivity) {
        registerObserver(fragmentActivity);
    }

    public final void registerObserver(LifecycleOwner lifecycleOwner) {
        // Removing before adding makes a repeat call re-attach from scratch, so the Lifecycle
        // again delivers the events that bring this observer up to the owner's current state.
        lifecycleOwner.getLifecycle().removeObserver(this);
        lifecycleOwner.getLifecycle().addObserver(this);
        this.registered = true;
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Detaches here so the destroyed owner's Lifecycle no longer holds this observer.
        lifecycleOwner.getLifecycle().removeObserver(this);
        AdLog.log("onDestroy " + lifecycleOwner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        this.resumed = false;
        AdLog.log("onPause " + lifecycleOwner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        AdLog.log("onResume " + lifecycleOwner);
        this.resumed = true;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner lifecycleOwner) {
        AdLifecycleHelper.onCreate(this, lifecycleOwner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        AdLifecycleHelper.onStart(this, lifecycleOwner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        AdLifecycleHelper.onStop(this, lifecycleOwner);
    }
}
