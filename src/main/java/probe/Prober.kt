package probe

import java.io.InputStream

/**
 * One way to reach a TV's own install service (MiInstall tries HTTP first, then a socket).
 */
interface Prober {
    /** [RESULT_NONE] when the service is not there, [RESULT_NEED_CODE] when it waits for the code it shows. */
    fun probe(host: String): Int

    /** Sends the APK with the code the user read off the TV; true once the TV has installed it. */
    fun install(code: String, apk: InputStream?): Boolean

    companion object {
        const val RESULT_NONE = 0
        const val RESULT_NEED_CODE = 6
    }
}
