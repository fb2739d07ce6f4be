package common

import java.nio.ByteBuffer

/** The TV's memory in use and in all (MB), from its heartbeat (cmd 2103): two big-endian ints. */
data class HeartBeatInfo(val used: Int, val total: Int) {
    companion object {
        /** Null when the payload is too short. */
        fun parse(payload: ByteArray): HeartBeatInfo? {
            if (payload.size < 8) return null
            val buffer = ByteBuffer.wrap(payload)
            return HeartBeatInfo(buffer.int, buffer.int)
        }
    }
}
