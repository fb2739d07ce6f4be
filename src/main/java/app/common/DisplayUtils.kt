/*
 * Caches display metrics once, from the first non-null context, and converts dp to pixels with
 * them; it also shows or hides the soft keyboard for a given view.
 */
package app.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object DisplayUtils {
    var initialized = false
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var density: Float = 0f
    var scaledDensity: Float = 0f
    var densityDpi: Int = 0
    var xdpi: Float = 0f
    var ydpi: Float = 0f

    fun dpToPx(context: Context?, dp: Float): Int {
        initMetrics(context)
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 2.75 gives
        // 44.5, which becomes 44. Until metrics have been read, density is 0, so every result is
        // 0.
        return (dp * density + 0.5f).toInt()
    }

    fun setKeyboardVisible(view: View?, show: Boolean) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        else imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)

    }

    fun initMetrics(context: Context?) {
        // Runs at most once, so later calls keep the first values even if the display
        // configuration changes afterwards.
        if (!initialized && context != null) {
            val metrics = context.resources.displayMetrics
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
            density = metrics.density
            scaledDensity = metrics.scaledDensity
            densityDpi = metrics.densityDpi
            xdpi = metrics.xdpi
            ydpi = metrics.ydpi
            initialized = true
        }
    }
}
