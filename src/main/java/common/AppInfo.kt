package common

import java.nio.ByteBuffer

/** The TV server app's version and its UTF-8 JSON description (cmd 2099). */
data class AppInfo(val versionCode: Int, val json: String) {
    companion object {
        /** Throws BufferUnderflowException when the payload has no version. */
        fun parse(payload: ByteArray): AppInfo {
            val buffer = ByteBuffer.wrap(payload)
            val version = buffer.int
            return AppInfo(version, String(payload, buffer.position(), buffer.remaining(), Charsets.UTF_8))
        }
    }
}
