/*
 * Turns touches on a touch pad into D-pad key events. onTouch feeds each event to a gesture
 * detector, whose callbacks route it by speed. A fling within gestureTimeout of the down sends one
 * key. A slower drag sends one key per tenth of the pad and arms RepeatTouchRunnable, which, after
 * a second of holding, sends continuous key events every 50 ms until release. A tap sends CENTER,
 * a double tap BACK and a long press MENU. All callbacks share the down time and point, the
 * direction, the touching flag and one main-looper handler.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.core.view.GestureDetectorCompat
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DpadBottomLayoutBinding
import com.pelnenia.remotecontrol.client.databinding.DpadTopLayoutBinding
import com.pelnenia.remotecontrol.client.databinding.FragmentTouchBinding
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

open class TouchFragment : DpadBaseFragment<FragmentTouchBinding>(R.layout.fragment_touch),
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener {
    /**
     * Milliseconds, used for both blink animations and as the hide delay after a fling or tap.
     */
    private val animationDuration = 500
    /**
     * Minimum travel in pixels along the dominant axis for a fling to count as a swipe.
     */
    private val flingThreshold = 100f
    /**
     * Splits gestures by speed: onFling acts only within 300 ms of the down, and onScroll only
     * after that.
     */
    private val gestureTimeout get() = 300L
    /**
     * Each axis of the pad is cut into ten steps, and each step of drag sends one key.
     */
    private val verticalStepDivisor get() = 10
    private val horizontalStepDivisor get() = 10
    private val handler = Handler(Looper.getMainLooper())
    private var lastDownTime = 0L
    /**
     * Zero means no direction; otherwise it holds a DPAD keycode that RepeatTouchRunnable keeps
     * sending.
     */
    private var currentDirection = 0
    private var touching = false
    /**
     * Created on the first qualifying scroll and reused for the fragment's lifetime.
     */
    private var repeatTask: RepeatTouchRunnable? = null
    /**
     * Start point of the current drag step. onScroll moves it to the finger after keys are sent,
     * so distance counts from the last sent step.
     */
    private var downX = 0f
    private var downY = 0f
    private var gestureDetector: GestureDetectorCompat? = null
    private var blinkAnimation: Animation? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Both D-pad layouts bind from the same root into fields held by the base class.
        topLayoutBinding = DpadTopLayoutBinding.bind(viewBinding.root)
        bottomLayoutBinding = DpadBottomLayoutBinding.bind(viewBinding.root)
        activity?.let {
            gestureDetector = GestureDetectorCompat(it, this).apply {
                setOnDoubleTapListener(this@TouchFragment)
            }
            viewBinding.touchPad.showDefault()
            viewBinding.touchPad.setOnTouchListener(this@TouchFragment)
            // Being clickable lets the pad claim ACTION_DOWN, so move and up events keep reaching
            // onTouch even though it returns false.
            viewBinding.touchPad.isClickable = true
            // Fades from half opacity to none, repeating until hideIndicator cancels it.
            blinkAnimation =
                AlphaAnimation(0.5f, 0.0f).apply {
                    repeatCount = Animation.INFINITE
                    duration = animationDuration.toLong()
                    fillAfter = true
                }
        }
    }
    override fun onDown(e: MotionEvent): Boolean {
        // Time and point of the press, used for the timeout split and for drag distances.
        lastDownTime = System.currentTimeMillis()
        downX = e.x
        downY = e.y
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        e1 ?: return false
        if (System.currentTimeMillis() - lastDownTime <= gestureTimeout) {
            val movedX = e2.x - e1.x
            val movedY = e2.y - e1.y
            val absX = abs(movedX)
            val absY = abs(movedY)
            // Example: a movement of (-150, 40) gives an offset of 150, which beats 100, and absX
            // wins, so a left swipe is sent.
            val offset = if (absX > absY) absX else absY
            if (offset > flingThreshold) {
                if (absX > absY) // 水平移动
                    onHorizontalSwipe(movedX < 0)
                else {
                    // 垂直移动
                    onVerticalSwipe(movedY < 0)
                }
            }
            // This runs even when the offset is below the threshold.
            hideIndicatorDelayed(animationDuration)
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        reportKeyPress(KeyEvent.KEYCODE_MENU)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        e1 ?: return false
        if (System.currentTimeMillis() - lastDownTime > gestureTimeout) {
            val width = viewBinding.touchPad.width
            val height = viewBinding.touchPad.height
            // e1 is the gesture's down event, so the runnable is created only once.
            if (e1.action == MotionEvent.ACTION_DOWN && repeatTask == null)
                repeatTask = RepeatTouchRunnable()
            // angleOf returns signed radians, which are folded here to 0..360 degrees
            // counter-clockwise from the right, with up counted as positive. Dragging straight up
            // gives -90 and then 90 (UP). Dragging straight right gives 0 and then 360 (RIGHT),
            // which is why the right range reaches 360.
            val angle = (angleOf(e2.x, e2.y, downX, downY) / Math.PI * 180).roundToInt()
            val newAngle = if (angle < 0) -angle else 180 + (180 - angle)
            val direction = directionFromAngle(newAngle)
            when (direction) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (abs(e2.x - downX) > width / horizontalStepDivisor) {
                        // The step uses integer division. With a width of 1080 the step is 108 px,
                        // so a 250 px drag sends 2 keys, and the start point jumps to the finger,
                        // dropping the leftover 34 px.
                        val repeat = abs((e2.x - downX).toInt()) / (width / horizontalStepDivisor)
                        if (repeat > 0) {
                            repeatKey(repeat, direction)
                            downX = e2.x
                            downY = e2.y
                        }
                        // This has to follow repeatKey, because each reportKeyPress clears the
                        // direction and the queued repeat; these two lines arm them again.
                        setCurrentDirection(direction)
                        scheduleRepeat()
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (abs(e2.y - downY) > height / verticalStepDivisor) {
                        // Same rule vertically: a height of 800 gives an 80 px step, so a 170 px
                        // drag gives 2.
                        val repeat = (abs(e2.y - downY) / (height / verticalStepDivisor)).toInt()
                        if (repeat > 0) {
                            repeatKey(repeat, direction)
                            downX = e2.x
                            downY = e2.y
                        }
                        setCurrentDirection(direction)
                        scheduleRepeat()
                    }
                }
            }
        }
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        animateBlink()
        reportKeyPress(KeyEvent.KEYCODE_BACK)
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Called only after the double-tap window passes without a second tap, so a double tap never
     * also sends CENTER.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        reportKeyPress(KeyEvent.KEYCODE_DPAD_CENTER)
        hideIndicatorDelayed(animationDuration)
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        gestureDetector?.onTouchEvent(event!!)
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touching = true
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            touching = false
        }
        // Returning false leaves the event to the pad's own handling.
        return false
    }

    private fun hideIndicatorDelayed(delay: Int) {
        // Nothing is posted when the indicator is already hidden, so repeated calls queue no extra
        // hides.
        if (viewBinding.indicatorImage.visibility != View.INVISIBLE) {
            handler.postDelayed({ this.hideIndicator() }, delay.toLong())
        }
    }

    private fun hideIndicator() {
        blinkAnimation?.cancel()
        viewBinding.indicatorImage.clearAnimation()
        viewBinding.indicatorImage.visibility = View.INVISIBLE
    }

    /**
     * Gives the angle in radians from the x axis to the vector from p2 to p1. acos of the x part
     * over the length yields 0..π, which is negated when p1 lies above p2. Identical points return
     * 0.
     */
    private fun angleOf(p1x: Float, p1y: Float, p2x: Float, p2y: Float): Float {
        val xOffset = p1x - p2x
        val yOffset = p1y - p2y
        if (xOffset == 0f && yOffset == 0f) return 0f
        val flag = if (p1y < p2y) -1 else 1
        return flag * acos(xOffset / sqrt(xOffset.toDouble().pow(2) + yOffset.toDouble().pow(2)).toFloat())
    }

    override fun reportKeyPress(keyCode: Int) {
        super.reportKeyPress(keyCode)
        // Clearing the direction and cancelling the queued repeat keeps a single press from
        // turning into a held key.
        setCurrentDirection(0)
        hideIndicatorDelayed(0)
        repeatTask?.let { handler.removeCallbacks(it) }
    }


    @Suppress("SameParameterValue")
    private fun onVerticalSwipe(slideUp: Boolean) {// 垂直滑动
        showVerticalIndicator(slideUp)
        if (slideUp)
            reportKeyPress(KeyEvent.KEYCODE_DPAD_UP)
        else {
            reportKeyPress(KeyEvent.KEYCODE_DPAD_DOWN)
        }
    }

    private fun showVerticalIndicator(slideUp: Boolean) {
        if (slideUp) // 向上滑动
            showIndicator(1, Gravity.TOP, Gravity.CENTER_HORIZONTAL)
        else
            showIndicator(2, Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL)
    }

    @Suppress("SameParameterValue")
    private fun onHorizontalSwipe(slideLeft: Boolean) {// 水平滑动
        showHorizontalIndicator(slideLeft)
        if (slideLeft)
            reportKeyPress(KeyEvent.KEYCODE_DPAD_LEFT)
        else {
            reportKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT)
        }
    }


    private fun showHorizontalIndicator(slideLeft: Boolean) {
        if (slideLeft) // 向左滑动
            showIndicator(3, Gravity.LEFT, Gravity.CENTER_VERTICAL)
        else
            showIndicator(4, Gravity.RIGHT, Gravity.CENTER_VERTICAL)
    }

    private fun repeatKey(repeat: Int, keyCode: Int) {
        // Sends separate presses; each one also clears the direction and the queued repeat.
        for (i in 0 until repeat) {
            reportKeyPress(keyCode)
        }
    }

    private fun setCurrentDirection(keyCode: Int) {
        currentDirection = keyCode
    }

    private fun animateBlink() {
        // Values from 127 down to 0 over animationDuration go to the pad's setSecondaryState on
        // each frame.
        ValueAnimator.ofInt(127, 0).apply {
            duration = animationDuration.toLong()
            addUpdateListener {
                viewBinding.touchPad.setSecondaryState(true, it.animatedValue as Int)
            }
        }.start()
    }

    private fun scheduleRepeat() {
        repeatTask?.let {
            // Removing before posting keeps at most one queued run, pushed one second past the
            // latest drag step.
            handler.removeCallbacks(it)
            handler.postDelayed(it, 1000)
        }
    }

    /**
     * Reposts itself every 50 ms while a finger is down and a direction is set. The first run
     * after release takes the end branch and stops.
     */
    inner class RepeatTouchRunnable : Runnable {
        var repeating: Boolean = false
        override fun run() {
            if (currentDirection != 0 && touching) {
                // The indicator is shown only when not visible, so the blink isn't restarted on
                // every tick.
                if (viewBinding.indicatorImage.visibility != View.VISIBLE) {
                    when (currentDirection) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> showHorizontalIndicator(true)
                        KeyEvent.KEYCODE_DPAD_RIGHT -> showHorizontalIndicator(false)
                        KeyEvent.KEYCODE_DPAD_UP -> showVerticalIndicator(true)
                        KeyEvent.KEYCODE_DPAD_DOWN -> showVerticalIndicator(false)
                    }
                }
                repeating = true
                sendKeyEvent(currentDirection, 1)// 持续按键
                handler.postDelayed(this, 50)
            } else {
                sendKeyEvent(currentDirection, 2) // 结束按键
                handler.removeCallbacks(this)
                hideIndicatorDelayed(0)
                repeating = false
            }
        }
    }

    private fun directionFromAngle(angle: Int): Int {
        // Stays 0 if the angle falls outside 0..360.
        var direction = 0
        if ((angle in 0..44) || (315 <= angle && angle < 361)) { // 东
            direction = KeyEvent.KEYCODE_DPAD_RIGHT
        } else if (135 <= angle && angle < 225) {// 西
            direction = KeyEvent.KEYCODE_DPAD_LEFT
        } else if (45 <= angle && angle < 135) {//北
            direction = KeyEvent.KEYCODE_DPAD_UP
        } else if (225 <= angle && angle < 315) {//南
            direction = KeyEvent.KEYCODE_DPAD_DOWN
        }
        return direction
    }

    /**
     * type picks the arrow: 1 up, 2 down, 3 left, anything else right. The gravity flags are ORed
     * together (for example TOP with CENTER_HORIZONTAL), and the cfg_indicator_size margin applies
     * on all sides.
     */
    private fun showIndicator(type: Int, vararg gravity: Int) {
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        @Px val margin = resources.getDimension(R.dimen.cfg_indicator_size).toInt()
        params.setMargins(margin, margin, margin, margin)
        params.gravity = gravity.fold(0) { acc, g -> acc or g }
        when (type) {
            1 -> viewBinding.indicatorImage.setImageResource(R.drawable.ic_arrow_up)
            2 -> viewBinding.indicatorImage.setImageResource(R.drawable.ic_arrow_down)
            3 -> viewBinding.indicatorImage.setImageResource(R.drawable.ic_arrow_left)
            else -> viewBinding.indicatorImage.setImageResource(R.drawable.ic_arrow_right)
        }
        viewBinding.indicatorImage.visibility = View.VISIBLE
        viewBinding.indicatorImage.layoutParams = params
        // Clearing first restarts the blink from its beginning each time the indicator is shown.
        viewBinding.indicatorImage.clearAnimation()
        blinkAnimation?.let {
            viewBinding.indicatorImage.startAnimation(it)
        }
    }
}
