/*
 * Shows a draggable floating button in the activity's window through WindowManager and saves its
 * position in the data store. When it is registered as a lifecycle observer, it is added to the
 * window on resume, removed on pause and unregisters itself on destroy. A drag moves the window
 * offsets with the finger. On release, the button glides to the nearest horizontal edge and the
 * final offsets are saved. A release with almost no movement counts as a tap and opens the remote
 * control screen once a device is selected.
 */
package com.pelnenia.remotecontrol.client.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.ui.activity.RemoteControlActivity
import device.DeviceManager
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class FloatDpadView(activity: FragmentActivity) :
    AppCompatImageView(activity), DefaultLifecycleObserver,
    View.OnTouchListener, View.OnClickListener {

    var act: FragmentActivity = activity

    /**
     * The window size is cached after the first nonzero read; while no WindowManager is available
     * it stays 0 and is looked up again on the next access.
     */
    private val mWindowWidth: Int
        get() {
            if (windowWidth != 0) return windowWidth
            windowWidth = mWindowManager?.defaultDisplay?.width ?: 0
            return windowWidth
        }

    private val mWindowHeight: Int
        get() {
            if (windowHeight != 0) return windowHeight
            windowHeight = mWindowManager?.defaultDisplay?.height ?: 0
            return windowHeight
        }

    /**
     * The layout is built once and then reused, so its x and y come from the saved position only
     * the first time; later drags change this same object.
     */
    private val mWindowManagerLayout: WindowManager.LayoutParams
        get() {
            if (layoutParams != null) {
                return layoutParams as WindowManager.LayoutParams
            }
            val params = WindowManager.LayoutParams()
            // Not focusable and not touch-modal, so key input and touches outside the button still
            // go to the activity underneath.
            params.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            params.width = WindowManager.LayoutParams.WRAP_CONTENT//画布的宽度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT//画布的高度
            params.format = PixelFormat.TRANSLUCENT//设置透明
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION
            params.x = lastX
            params.y = lastY
            layoutParams = params
            return params
        }

    private val mWindowManager: WindowManager?
        get() {
            if (windowManager != null) {
                return windowManager?:null
            }
            windowManager = act.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            return windowManager?:null
        }

    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    /**
     * The code treats x as an offset from the window centre, so the default is the right edge:
     * width 1080 and a view 120 wide give 540 - 60 = 480.
     */
    private var lastX: Int
        get() = act.getDataStore2().getValue(
            "float_x",
            if (mWindowWidth > 0) mWindowWidth / 2 - width / 2 else 0
        )
        set(value) {
            act.getDataStore2().putData("float_x", value)
        }

    /**
     * The default y is above centre: height 2400 and view width 120 give 1200 - 60 - 800 = 340.
     */
    private var lastY: Int
        get() = act.getDataStore2().getValue(
            "float_y",
            if (mWindowHeight > 0) mWindowHeight / 2 - width / 2 - mWindowHeight / 3 else 0
        )
        set(value) {
            act.getDataStore2().putData("float_y", value)
        }

    private var windowWidth = 0
    private var windowHeight = 0
    /**
     * Guards adding and removing so the view is never added twice or removed when absent; it
     * changes only when the WindowManager call succeeds.
     */
    private var attached = false //是否已经attached
    var mTx = 0f
    var mTy = 0f
    var mLx = 0//悬浮窗初始位置x
    var mLy = 0//悬浮窗初始位置y

    /**
     * Removal failures are swallowed, and in that case attached stays true.
     */
    fun removeFromWindow() {
        if (attached.not()) return
        try {
            mWindowManager?.removeView(this)
            attached = false
        } catch (e: Exception) {
        }
    }

    fun addToWindow() {
        if (attached) return
        try {
            mWindowManager?.addView(
                this,
                mWindowManagerLayout
            )
            attached = true
        } catch (e: Exception) {
            // On a failed add, attached stays false, so the next resume tries again.
            Log.d("baok", e.message.toString())
        }
    }

    override fun onClick(v: View?) {
        // Returns early if DeviceManager reports no selected device.
        if (DeviceManager.getInstance().checkDeviceSelected(act).not()) return
        //跳转到遥控器界面
        act.startActivity(Intent(act, RemoteControlActivity::class.java))
    }

    companion object {
        /**
         * Each animation frame writes the animated x into the shared layout params; failures
         * during an update are ignored.
         */
        private fun updateLayoutX(lp: WindowManager.LayoutParams,view: FloatDpadView, animation: ValueAnimator) {
            lp.x = animation.animatedValue as Int
            try {
                view.mWindowManager?.updateViewLayout(view, lp)
            } catch (e: Exception) {
            }
        }

        private fun saveLastX(view: FloatDpadView, x: Int) {
            view.lastX = x
        }

        private fun saveLastY(view: FloatDpadView, y: Int) {
            view.lastY = y
        }
    }

    init {
        setImageResource(R.drawable.bg_float_dpad)
        setOnTouchListener(this)
    }

    /*Lifecycle*/
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        addToWindow()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        removeFromWindow()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Touches are ignored while the view is not in the window.
        if (attached.not()) return false
        if (event == null) return false
        val x = event.rawX
        val y = event.rawY
        when (event.action) {
            // Records the raw screen touch point and the current window offsets as the origin of
            // the drag.
            MotionEvent.ACTION_DOWN -> {
                mTx = x
                mTy = y
                val lp = mWindowManagerLayout
                mLx = lp.x
                mLy = lp.y
            }

            MotionEvent.ACTION_MOVE -> {
                val wManager = mWindowManager ?: return false
                mWindowManagerLayout.apply {
                    // The new offset is the start offset plus the finger's travel: starting at
                    // 480, a move from rawX 1000 to 900 gives 380.
                    this.x = (mLx + x - mTx).toInt()
                    this.y = (mLy + y - mTy).toInt()
                    wManager.updateViewLayout(this@FloatDpadView, this)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val lp = mWindowManagerLayout
                // Non-negative offsets snap to the right edge (+480 in the example above) and
                // negative ones to the left (-480).
                val isLeft = lp.x >= 0
                // With an unknown window width there is no snap animation and the position is not
                // saved.
                if (mWindowWidth > 0) {
                    val finallyX = if (isLeft) mWindowWidth / 2 - width / 2 //右边
                    else -mWindowWidth / 2 + width / 2 //左边
                    val anim = ValueAnimator.ofInt(
                        lp.x,
                        finallyX
                    )
                    anim.addUpdateListener {
                        updateLayoutX(lp, this@FloatDpadView, it)
                    }
                    anim.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // The position is saved only when the snap ends, so a drag without a
                        // completed animation is not kept.
                        override fun onAnimationEnd(animation: Animator) {
                            saveLastX(this@FloatDpadView,lp.x)
                            saveLastY(this@FloatDpadView,lp.y)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    anim.interpolator = DecelerateInterpolator(1.5f)
                    // The duration is 1.7 ms per pixel of travel, so snapping from 380 to 480
                    // takes 170 ms.
                    anim.setDuration((abs(lp.x - finallyX) * 1.7).toLong())
                        .start()
                }

                // Counts as a click on UP when both horizontal and vertical travel are under 3 px.
                if (event.action == MotionEvent.ACTION_UP && abs(mTx - event.rawX) < 3.0f &&
                    abs(mTy - event.rawY) < 3.0f
                ) {
                    onClick(v)
                }
            }
            else -> {
            }
        }
        // Always returns false, so the touch is not consumed here and the view's own touch
        // handling still runs.
        return false
    }
}
