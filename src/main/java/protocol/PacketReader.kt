package protocol

/** Reads the big-endian numbers of the socket protocol's frames (see [PacketBuilder]). */
object PacketReader {

    /** The 2-byte number at the start of bytes. */
    fun readShort(bytes: ByteArray): Short =
        (((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)).toShort()

    /** The 4-byte number after a frame's 4-byte header (the frame's code). */
    fun readInt(frame: ByteArray): Int =
        ((frame[4].toInt() and 0xFF) shl 24) or ((frame[5].toInt() and 0xFF) shl 16) or
            ((frame[6].toInt() and 0xFF) shl 8) or (frame[7].toInt() and 0xFF)
}
