/*
 * Builds one dispatcher tied to the main looper and backed by an asynchronous Handler when the
 * object is first used. If that construction throws, mainDispatcher is null. createHandler chooses
 * how to get the asynchronous handler by API level. Messages from an asynchronous handler are not
 * held back by the looper's synchronization barriers.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.InvocationTargetException

object MainDispatcherHolder {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher : MainDispatcher? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(),true))
    }.getOrNull()


    @VisibleForTesting
    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            !async -> Handler(looper)
            // On API 28 and later, Handler.createAsync is called reflectively.
            Build.VERSION.SDK_INT >= 28 -> {
                // Handler.createAsync is looked up reflectively
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            else -> {
                val clazz = Handler::class.java
                try {
                    // Below API 28, this uses the (Looper, Callback, Boolean) constructor with
                    // async set to true. If that constructor is absent, it falls back to an
                    // ordinary synchronous Handler.
                    val constructor = clazz.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }




}
