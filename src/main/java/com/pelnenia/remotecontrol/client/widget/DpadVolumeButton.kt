/*
 * Draws a two-part volume rocker on top of DpadButton: the half that is touched shows its pressed
 * drawable, and the up and down icons are drawn over it. Touch handling sets mPressedFlag from the
 * touch position and invalidates the view, onDraw chooses what to paint from that flag, and
 * setPressed(false) resets it. The drawables are loaded once in the constructor and are sized with
 * the inherited scaleToBackground.
 */
package com.pelnenia.remotecontrol.client.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import com.pelnenia.remotecontrol.client.R

class DpadVolumeButton : DpadButton {

    private val pressBounds = Rect()
    private var upPressedDrawable: Drawable? = null
    private var upIconDrawable: Drawable? = null
    private var downPressedDrawable: Drawable? = null
    private var downIconDrawable: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads the four drawables by index from the DpadVolumeButton styled attributes; if any read
     * throws, the exception is swallowed and that drawable and any later in the sequence stay
     * null, so their drawing is skipped.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DpadVolumeButton)
        try {
            upPressedDrawable = typedArray.getDrawable(3)
            upIconDrawable = typedArray.getDrawable(2)
            downPressedDrawable = typedArray.getDrawable(1)
            downIconDrawable = typedArray.getDrawable(0)
        } catch (e: Exception) {
        }
        typedArray.recycle()
    }

    /**
     * Icons are drawn inside one save/restore pair, so both translations stay local to this call
     * and do not leak into later drawing.
     */
    fun drawIcons(canvas: Canvas) {
        canvas.save()
        val up = upIconDrawable
        if (up != null) {
            val width = scaleToBackground(up.intrinsicWidth)
            val height = scaleToBackground(up.intrinsicHeight)
            val ty = resources.getDimension(R.dimen.default_margin)
            // Centres the up icon horizontally and places it vertically around the quarter-height
            // line plus a margin; with height 200, an icon 40 tall and a margin of 8 it sits at
            // 200/2/2 - 20 + 8 = 38 (integer division, then float).
            canvas.translate(((getWidth() - width) / 2).toFloat(), getHeight() / 2 / 2 - height / 2 + ty)
            up.setBounds(0, 0, width, height)
            up.draw(canvas)
        }

        val down = downIconDrawable
        if (down != null) {
            val width = scaleToBackground(down.intrinsicWidth)
            val height = scaleToBackground(down.intrinsicHeight)
            val ty = resources.getDimension(R.dimen.default_margin)
            val translateX = (getWidth() - width) / 2
            // Canvas translations add up, so this offset is measured from where the up icon was
            // placed; with height 200 and margin 8 the down icon lands 100 - 16 = 84 below it, at
            // 122.
            val translateY = getHeight() / 2 - ty * 2
            // the horizontal offset is already applied by the up icon's translation
            canvas.translate(0f, translateY)
            down.setBounds(0, 0, width, height)
            down.draw(canvas)
        }
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        // Other flag values paint nothing beyond what the base class draws here.
        super.onDraw(canvas)
        if (canvas == null) return
        // 6: upper half pressed, 7: lower half pressed
        when (mPressedFlag) {
            0 -> {
                drawIcons(canvas)
            }
            // The pressed highlight is drawn at the origin first, and the icons are drawn after it
            // so they appear on top.
            6 -> {
                val up = upPressedDrawable
                if (up != null) {
                    canvas.save()
                    val width = scaleToBackground(up.intrinsicWidth)
                    val height = scaleToBackground(up.intrinsicHeight)
                    up.setBounds(0, 0, width, height)
                    up.draw(canvas)
                    canvas.restore()
                    drawIcons(canvas)
                }
            }
            7 -> {
                val down = downPressedDrawable
                if (down != null) {
                    canvas.save()
                    val width = scaleToBackground(down.intrinsicWidth)
                    val height = scaleToBackground(down.intrinsicHeight)
                    down.setBounds(0, 0, width, height)
                    down.draw(canvas)
                    canvas.restore()
                    drawIcons(canvas)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The bounds are captured once, in parent coordinates, on the first press and are
                // reused for every later gesture.
                if (pressBounds.isEmpty) {
                    pressBounds.set(left, top, right, bottom)
                }
                // A touch in the top half selects 6 and the rest selects 7; for a height of 120, y
                // = 30 gives 6 and y = 60 gives 7.
                mPressedFlag = if (event.y < getHeight().toFloat() / 2) {
                    6
                } else {
                    7
                }
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // Adding left and top converts the view-local touch point into the parent
                // coordinates of pressBounds; dragging outside clears the highlight.
                if (!pressBounds.contains(left + event.x.toInt(), top + event.y.toInt())) {
                    mPressedFlag = 0
                }
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                invalidate()
            }
        }
        // The base class still processes every event, so its own click and pressed handling runs
        // after the flag is updated.
        return super.onTouchEvent(event)
    }

    override fun setPressed(pressed: Boolean) {
        // Losing the pressed state always clears the half highlight, even if no MOVE ever left the
        // bounds.
        if (!pressed) {
            mPressedFlag = 0
            invalidate()
        }
        super.setPressed(pressed)
    }
}
