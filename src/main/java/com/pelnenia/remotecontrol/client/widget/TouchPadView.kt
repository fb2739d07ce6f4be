/*
 * Draws a drawable centred under the finger, with an optional second drawable at a set alpha on
 * top. showIdle, showPressed and showDefault choose the drawables. Touch down and move store
 * bounds around the point, up and cancel reset them, and onDraw paints from those bounds. Touches
 * are ignored and nothing is drawn until both the active and the secondary drawable are set.
 */
package com.pelnenia.remotecontrol.client.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.pelnenia.remotecontrol.client.R

class TouchPadView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : View(context, attrs, defStyle) {
    /**
     * Sentinel checked by identity, meaning no finger is down.
     */
    private val EMPTY_RECT = Rect()
    private var primaryBounds: Rect = EMPTY_RECT
    private var secondaryBounds: Rect = EMPTY_RECT
    /**
     * Pixels added on each side of a drawable's intrinsic size.
     */
    private var touchPadding = 10
    private var defaultDrawable: Drawable? = null
    private var defaultOverlay: Drawable? = null
    private var pressedDrawable: Drawable? = null
    private var idleDrawable: Drawable? = null
    private var activeDrawable: Drawable? = null
    private var secondaryDrawable: Drawable? = null
    private var secondaryVisible: Boolean = false
    private var secondaryAlpha: Int = 0

    init {
        // Indices 0 to 3 follow the attribute order in the TouchPadView styleable.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TouchPadView)
        try {
            defaultDrawable = a.getDrawable(0)
            defaultOverlay = a.getDrawable(1)
            pressedDrawable = a.getDrawable(2)
            idleDrawable = a.getDrawable(3)
        } catch (exc: Exception) {
        }
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setSecondaryState(visible: Boolean, alpha: Int) {
        // Alpha 0 forces the overlay hidden whatever visible says.
        this.secondaryVisible = if (alpha != 0) visible else false
        this.secondaryAlpha = alpha
        invalidate()
    }

    /**
     * For a 40x30 drawable touched at (100,100): halfWidth is 20+10=30 and halfHeight 15+10=25,
     * giving Rect(70,75,130,125).
     */
    private fun computeBounds(x: Int, y: Int, drawable: Drawable): Rect {
        val result = Rect()
        val halfHeight = drawable.intrinsicHeight / 2 + touchPadding
        val halfWidth = drawable.intrinsicWidth / 2 + touchPadding
        // Kotlin's index-set operator calls Rect.set(left, top, right, bottom).
        result[x - halfWidth, y - halfHeight, x + halfWidth] = y + halfHeight
        return result
    }

    fun showIdle() {
        activeDrawable = idleDrawable
        invalidate()
    }

    fun showPressed() {
        activeDrawable = pressedDrawable
        // showIdle sets only the active drawable, so the overlay stays whatever was chosen before.
        secondaryDrawable = idleDrawable
        invalidate()
    }

    fun showDefault() {
        activeDrawable = defaultDrawable
        secondaryDrawable = defaultOverlay
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            if (this.primaryBounds === EMPTY_RECT) return // No touch point yet. Draw nothing.

            val activeDrawable0 = activeDrawable
            val secondaryDrawable0 = secondaryDrawable
            if (activeDrawable0 != null && secondaryDrawable0 != null) {
                activeDrawable0.setBounds(primaryBounds)
                activeDrawable0.setAlpha(255)
                activeDrawable0.draw(canvas)
                if (this.secondaryVisible) {
                    secondaryDrawable0.setBounds(secondaryBounds)
                    secondaryDrawable0.setAlpha(secondaryAlpha)
                    secondaryDrawable0.draw(canvas)
                }
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here means the view receives no later events of this gesture.
        if (this.activeDrawable == null || this.secondaryDrawable == null) return false
        when (event.action) {
            // Resetting to the sentinel makes onDraw skip drawing, so lifting the finger clears
            // the pad.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> this.primaryBounds = EMPTY_RECT
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val touchX = event.x.toInt()
                val touchY = event.y.toInt()
                val activeDrawable0 = this.activeDrawable!!
                primaryBounds = this@TouchPadView.computeBounds(touchX, touchY, activeDrawable0)
                val secondaryDrawable0 = this.secondaryDrawable!!
                this.secondaryBounds = this@TouchPadView.computeBounds(
                    touchX, touchY, secondaryDrawable0
                )
            }
        }
        // Redraws after every event so the drawables follow the finger.
        invalidate()
        return super.onTouchEvent(event)
    }
}
