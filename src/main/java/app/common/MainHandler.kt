/*
 * Posts runnables to the main thread's queue, either at once or after a delay in milliseconds, and
 * returns whether the queue accepted them.
 */
package app.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object MainHandler {
    private val handler = Handler(Looper.getMainLooper())
    private val executor  = Executors.newCachedThreadPool()
    fun post(runnable: Runnable): Boolean {
        return handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delay: Long): Boolean {
        return handler.postDelayed(runnable,delay)
    }

}
