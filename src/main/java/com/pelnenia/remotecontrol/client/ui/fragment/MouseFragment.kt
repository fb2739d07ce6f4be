/*
 * Turns gestures on the touch pad into remote pointer input through the ControlManager singleton.
 * Scroll deltas become touch moves carrying the elapsed time and finger count. A single tap sends
 * command key 272, rate-limited to one per 800 ms. The pad shows pressed on press and idle on
 * scroll or tap. Fling and long press send nothing, and double-tap callbacks are consumed without
 * sending anything.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.os.SystemClock
import android.view.MotionEvent
import control.ControlManager

class MouseFragment : TouchFragment() {

    /**手指在手机屏幕上点击的时刻*/
    private var lastTapTime: Long = 0

    /** 最近一次滑动的时刻*/
    private var lastScrollTime: Long = 0

    override fun initView() {
        super.initView()
        mViewBinding.touchPad.showIdle()
    }

    override fun onShowPress(e: MotionEvent) {
        mViewBinding.touchPad.showPressed()
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        mViewBinding.touchPad.showIdle()
        val currentTime = SystemClock.uptimeMillis()
        // lastScrollTime is reset when a new gesture starts, so the first scroll of each gesture
        // is skipped and idle time between gestures is not counted. Scrolls 16 ms apart send 16.
        if (lastScrollTime < e2.downTime) {
            lastScrollTime = 0L
        }
        if (0L != lastScrollTime) {
            ControlManager.getInstance()
                .sendTouch(
                    distanceX,
                    distanceY,
                    (currentTime - lastScrollTime).toInt(),
                    e2.pointerCount
                )
        }
        lastScrollTime = currentTime
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        mViewBinding.touchPad.showIdle()
        // Example: after a click sent at t, a tap at t+500 is dropped and one at t+900 sends.
        // Dropped taps do not move lastTapTime.
        if (System.currentTimeMillis() - lastTapTime > 800L) {
            ControlManager.getInstance().sendCommandKey(272)
            lastTapTime = System.currentTimeMillis()
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }
}
