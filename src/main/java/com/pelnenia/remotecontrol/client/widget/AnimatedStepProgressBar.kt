package com.pelnenia.remotecontrol.client.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pelnenia.remotecontrol.client.R

/**
 * A progress bar of totalSteps equal steps, with a dot at each step from 0 to totalSteps. The
 * filled part grows to currentStep, sliding there when moveToStep is asked to animate.
 */
class AnimatedStepProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var totalSteps = 2
        set(value) {
            field = value.coerceAtLeast(1)
            currentStep = currentStep.coerceAtMost(field)
            shownProgress = shownProgress.coerceAtMost(field.toFloat())
            invalidate()
        }

    var currentStep = 0
        private set

    /** The filled length in steps; it trails currentStep while an animation runs. */
    private var shownProgress = 0f
    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.common_ph_color)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.blue_2)
    }

    /**
     * Moves to step, clamped to 0..totalSteps. With animate the bar slides there in 300 ms,
     * otherwise it jumps. Moving to the step it is already on does nothing unless force is set,
     * which slides in again from the step before.
     */
    fun moveToStep(step: Int, animate: Boolean, force: Boolean = false) {
        val target = step.coerceIn(0, totalSteps)
        if (target == currentStep && !force) return
        currentStep = target
        animator?.cancel()
        if (!animate) {
            shownProgress = target.toFloat()
            invalidate()
            return
        }
        val from = if (force && shownProgress >= target) (target - 1).coerceAtLeast(0).toFloat() else shownProgress
        animator = ValueAnimator.ofFloat(from, target.toFloat()).apply {
            duration = 300
            addUpdateListener {
                shownProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 4f
        val cy = height / 2f
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        val stepWidth = (right - left) / totalSteps
        val filledTo = left + stepWidth * shownProgress
        canvas.drawRect(left, cy - radius / 3, right, cy + radius / 3, trackPaint)
        canvas.drawRect(left, cy - radius / 3, filledTo, cy + radius / 3, progressPaint)
        for (i in 0..totalSteps) {
            val x = left + stepWidth * i
            canvas.drawCircle(x, cy, radius, if (x <= filledTo) progressPaint else trackPaint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
