package protocol

import java.nio.ByteBuffer

/**
 * Builds the install request of the TV app-store socket protocol (SocketInstaller, TCP 8001).
 * A frame is [2-byte content length][2-byte command][content], big-endian. The install request's
 * content is name, APK url, package, version name and version, each as a 2-byte length and UTF-8
 * bytes, then the force flag as a 4-byte int.
 */
class PacketBuilder {

    private var fields: List<ByteArray> = emptyList()
    private var force = 0

    fun fill(name: String, url: String, pkg: String, versionName: String, version: String, isForce: Int) {
        fields = listOf(name, url, pkg, versionName, version).map { it.toByteArray(Charsets.UTF_8) }
        force = isForce
    }

    private fun contentSize() = fields.sumOf { 2 + it.size } + 4

    /** The whole frame's size in bytes. */
    fun size() = HEADER_SIZE + contentSize()

    /** Writes the frame to the start of out, which must hold [size] bytes. */
    fun writeTo(out: ByteArray) {
        val buffer = ByteBuffer.wrap(out)
        buffer.putShort(contentSize().toShort())
        buffer.putShort(CMD_INSTALL.toShort())
        fields.forEach {
            buffer.putShort(it.size.toShort())
            buffer.put(it)
        }
        buffer.putInt(force)
    }

    companion object {
        const val HEADER_SIZE = 4
        const val CMD_INSTALL = 0x3001
        /** The TV's acknowledgement; it carries no code. */
        const val CMD_ACK = 0x4001
        /** The TV's install progress: content is the percentage as a 4-byte int. */
        const val CMD_PROGRESS = 0x4002
    }
}
