package com.pelnenia.remotecontrol.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import press.PressRepeater

/**
 * Base of the remote-control buttons. mPressedFlag tells which key the current press is on: 0 for
 * none (a plain button, keyed by its string tag), 1 to 5 for up, down, left, right and centre, 6
 * and 7 for volume up and down. A long press repeats the key-down every 50 ms through
 * PressRepeater until the button is released, then reports the key-up once.
 */
open class DpadButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var mPressedFlag = 0
    private var listener: DpadListener? = null
    private var longPressCount = 0
    private val repeater = PressRepeater(this)

    /** Receives the key-down and key-up of a held button. */
    interface DpadListener {
        fun onNavKeyDown(which: Int)

        fun onNavKeyUp(which: Int)
    }

    init {
        isClickable = true
    }

    /** A long press starts the repeater and consumes the press, so no click follows it. */
    fun setOnLongLongClickListener(listener: DpadListener) {
        this.listener = listener
        setOnLongClickListener {
            repeater.run()
            true
        }
    }

    /** Scales a drawable size by the ratio of the view's width to its background's width. */
    protected fun scaleToBackground(size: Int): Int {
        val background = background
        if (background == null || background.intrinsicWidth <= 0) return size
        return size * width / background.intrinsicWidth
    }

    companion object {
        @JvmStatic
        fun getListener(button: DpadButton): DpadListener? = button.listener

        @JvmStatic
        fun getLongPressCount(button: DpadButton): Int = button.longPressCount

        @JvmStatic
        fun setLongPressCount(button: DpadButton, count: Int) {
            button.longPressCount = count
        }
    }
}
