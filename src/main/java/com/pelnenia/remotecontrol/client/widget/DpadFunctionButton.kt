package com.pelnenia.remotecontrol.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.pelnenia.remotecontrol.client.R

/**
 * A single remote key (home, back, menu, power or a digit). Its key is its string tag, so it never
 * sets mPressedFlag. It draws a round key face with the tag as its label.
 */
class DpadFunctionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DpadButton(context, attrs, defStyle) {

    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = ContextCompat.getColor(context, R.color.black)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        facePaint.color = ContextCompat.getColor(context, if (isPressed) R.color.dot_normal else R.color.common_ph_color)
        canvas.drawCircle(width / 2f, height / 2f, radius, facePaint)
        val label = tag as? String ?: return
        labelPaint.textSize = radius * 0.6f
        canvas.drawText(label, width / 2f, height / 2f - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        invalidate()
    }
}
