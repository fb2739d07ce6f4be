package com.pelnenia.remotecontrol.client.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.pelnenia.remotecontrol.client.R
import kotlin.math.abs
import kotlin.math.hypot

/**
 * The round direction pad. A press in the inner third of the circle is the centre key (5); a
 * press in the ring is up (1), down (2), left (3) or right (4) by the axis it lies nearer to; a
 * press outside the circle is no key (0). The pressed part is drawn darker.
 */
class DpadMultiNavButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DpadButton(context, attrs, defStyle) {

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pressedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centrePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    private val radius get() = minOf(width, height) / 2f

    private fun flagAt(x: Float, y: Float): Int {
        val dx = x - width / 2f
        val dy = y - height / 2f
        val distance = hypot(dx, dy)
        return when {
            distance > radius -> 0
            distance < radius / 3 -> 5
            abs(dx) > abs(dy) -> if (dx < 0) 3 else 4
            else -> if (dy < 0) 1 else 2
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            mPressedFlag = flagAt(event.x, event.y)
            invalidate()
        }
        return super.onTouchEvent(event)
    }

    override fun setPressed(pressed: Boolean) {
        // Clears the highlight on release; the click has already read the flag by then.
        if (!pressed) {
            mPressedFlag = 0
            invalidate()
        }
        super.setPressed(pressed)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        ringPaint.color = ContextCompat.getColor(context, R.color.common_ph_color)
        pressedPaint.color = ContextCompat.getColor(context, R.color.dot_normal)
        centrePaint.color = ContextCompat.getColor(context, if (mPressedFlag == 5) R.color.dot_normal else R.color.white)
        canvas.drawCircle(cx, cy, radius, ringPaint)
        // Sweep start angles of the up, down, left and right quarters (0 degrees points right).
        val start = when (mPressedFlag) {
            1 -> 225f
            2 -> 45f
            3 -> 135f
            4 -> 315f
            else -> null
        }
        if (start != null) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
            canvas.drawArc(oval, start, 90f, true, pressedPaint)
        }
        canvas.drawCircle(cx, cy, radius / 3, centrePaint)
    }
}
