package com.pelnenia.remotecontrol.client.widget

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DpadButtonsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun navButton() = DpadMultiNavButton(context).apply {
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 300)
    }

    private fun press(button: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    }

    @Test
    fun navPadTellsTheKeyByWhereItIsPressed() {
        val button = navButton()
        val flags = listOf(150f to 20f, 150f to 280f, 20f to 150f, 280f to 150f, 150f to 150f, 5f to 5f)
            .map { (x, y) -> press(button, x, y); button.mPressedFlag }
        assertEquals(listOf(1, 2, 3, 4, 5, 0), flags)

        button.isPressed = false
        assertEquals(0, button.mPressedFlag)
    }

    @Test
    fun heldButtonRepeatsKeyDownUntilReleasedThenSendsOneKeyUp() {
        val events = mutableListOf<String>()
        val button = navButton()
        // Long presses are timed on a view that is shown in a window.
        Robolectric.buildActivity(Activity::class.java).setup().get()
            .setContentView(FrameLayout(context).apply { addView(button, 300, 300) })
        button.setOnLongLongClickListener(object : DpadButton.DpadListener {
            override fun onNavKeyDown(which: Int) { events += "down$which" }
            override fun onNavKeyUp(which: Int) { events += "up$which" }
        })
        press(button, 280f, 150f)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 120L))
        val downs = events.size
        assertTrue("key-down repeats while held: $events", downs >= 2 && events.all { it == "down4" })

        // Releasing clears the pressed part, but the key-up still names the key that was held.
        button.isPressed = false
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(listOf("up4"), events.drop(downs))
    }

    @Test
    fun phoneInputGroupsDigitsAndChecksTheNumber() {
        val input = PhoneEditTextView(context)
        var shown = ""
        input.setTextChangeListener(object : PhoneEditTextView.TextChangeListener {
            override fun onTextChanged(text: String) { shown = text }
        })
        input.setText("138-1234 56789")

        assertEquals("138 1234 5678", input.text.toString())
        assertEquals("138 1234 5678", shown)
        assertEquals("13812345678", input.phoneCode)
        assertTrue(input.isValidPhone(input.phoneCode))
        assertFalse(input.isValidPhone("2381234567"))
        assertFalse(input.isValidPhone("1381234567"))
    }

    @Test
    fun stepBarStaysWithinItsSteps() {
        val bar = AnimatedStepProgressBar(context)
        bar.totalSteps = 5
        bar.moveToStep(9, false)
        assertEquals(5, bar.currentStep)
        bar.moveToStep(-1, false)
        assertEquals(0, bar.currentStep)
        bar.totalSteps = 2
        bar.moveToStep(2, true)
        assertEquals(2, bar.currentStep)
    }
}
