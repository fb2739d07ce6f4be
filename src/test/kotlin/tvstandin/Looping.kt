package tvstandin

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (where the app hands network results over) until value gives non-null,
 * for at most timeoutMs; null when it never did.
 */
fun <T> idleUntil(timeoutMs: Long = 5000, value: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return value()
}
