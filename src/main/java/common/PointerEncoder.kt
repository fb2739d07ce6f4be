package common

import java.nio.ByteBuffer

/** The payload of a pointer message (cmd 2088): the MotionEvent action as a big-endian int. */
object PointerEncoder {
    fun encode(action: Int): ByteArray = ByteBuffer.allocate(4).putInt(action).array()
}
