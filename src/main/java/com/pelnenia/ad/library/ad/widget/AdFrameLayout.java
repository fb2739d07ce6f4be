/*
 * A FrameLayout that follows a Lifecycle so ad views can tell whether their screen is in the
 * foreground. setActivity and setFragment both go through setLifecycleOwner, which registers this
 * view as an observer and sets lifecycleBound. Afterwards, onResume and onPause flip the resumed
 * flag that subclasses read, and create, start and stop events are handed to AdLifecycleHelper. On
 * destroy the view unregisters itself, so a new owner must be bound again.
 */
package com.pelnenia.ad.library.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import callback.AdLifecycleHelper;

import util.AdLog;

public class AdFrameLayout extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * Set when an owner is bound; nothing here clears it, even after onDestroy removes the
     * observer.
     */
    public boolean lifecycleBound;
    /**
     * True between ON_RESUME and ON_PAUSE of the bound owner; false until the first resume.
     */
    public boolean resumed;

    public AdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        AdLog.log("onDestroy " + owner);
        // Unregistering lets the destroyed owner drop its reference to this view.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        resumed = false;
        AdLog.log("onPause " + owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        AdLog.log("onResume " + owner);
        resumed = true;
    }

    /**
     * 设置生命周期绑定对象
     */
    public final void setActivity(FragmentActivity activity) {
        setLifecycleOwner(activity);
    }

    /**
     * 设置生命周期绑定对象
     */
    public final void setFragment(Fragment fragment) {
        // Uses the fragment's view lifecycle, which exists only while the fragment has a view;
        // called outside that window, getViewLifecycleOwner throws IllegalStateException.
        setLifecycleOwner(fragment.getViewLifecycleOwner());
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Removing before adding keeps a single registration when the same owner is bound twice.
        // addObserver replays events up to the owner's current state, so binding an already
        // resumed owner calls onResume at once.
        lifecycleOwner.getLifecycle().removeObserver(this);
        lifecycleOwner.getLifecycle().addObserver(this);
        lifecycleBound = true;
    }

    /**
     * Create, start and stop are passed to AdLifecycleHelper together with this view and the
     * owner.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        AdLifecycleHelper.onCreate(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        AdLifecycleHelper.onStart(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        AdLifecycleHelper.onStop(this, owner);
    }


}
