package common

import java.io.Closeable

object IoUtils {

    /** Closes the stream, ignoring null and any error on close. */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignore: Exception) {
        }
    }
}
