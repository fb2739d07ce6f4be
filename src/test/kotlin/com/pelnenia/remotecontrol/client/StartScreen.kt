package com.pelnenia.remotecontrol.client

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import tvstandin.TvStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/**
 * The README's start command (not a test: surefire does not pick this name up). It starts the backend
 * and TV stand-ins, Robolectric boots the manifest's Application class and its MAIN/LAUNCHER activity, and this
 * prints what the screen shows; then it taps "同意" (agree) if the screen offers it and prints the
 * screen the app goes on to.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {

    @Test
    fun show() {
        val backend = runCatching { BackendStandIn().start() }.getOrNull()
        val tv = runCatching { TvStandIn(helper = setOf("helper")).start() }.getOrNull()
        try {
            showScreens()
        } finally {
            tv?.stop()
            backend?.stop()
        }
    }

    private fun showScreens() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no MAIN/LAUNCHER activity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        var activity: Activity = Robolectric.buildActivity(cls, launch).setup().get()
        settle()
        printScreen(activity)
        val agree = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it, "同意") }
            ?: find(activity.window.decorView, "同意")
        if (agree != null) {
            println("-- tap 同意")
            agree.performClick()
            var next: android.content.Intent? = null
            for (i in 0 until 10) {
                settle()
                next = shadowOf(activity).nextStartedActivity ?: continue
                break
            }
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                repeat(3) { settle() }
            }
            printScreen(activity)
        }
    }

    /** Lets the app's network calls (to the stand-ins) and one second of the main looper's time run. */
    private fun settle() {
        repeat(10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    private fun printScreen(activity: Activity) {
        println("Screen: ${activity.javaClass.name}")
        print(activity.window.decorView, 1)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("Dialog:")
            print(it.window!!.decorView, 1)
        }
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = when (view) {
            is EditText -> "[input] ${view.text.ifEmpty { view.hint ?: "" }}"
            is CompoundButton -> "[${if (view.isChecked) "x" else " "}] ${view.text}"
            is Button -> "[button] ${view.text}"
            is TextView -> view.text.toString().takeIf { it.isNotBlank() }?.let { if (view.isClickable) "[button] $it" else it }
            else -> view.contentDescription?.let { "[${if (view.isClickable) "button" else "image"}] $it" }
        }
        if (text != null) println("  ".repeat(depth) + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartScreen::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
