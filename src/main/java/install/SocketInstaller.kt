/*
 * Sends an install command to the selected TV over TCP port 8001 and reads the TV's replies.
 * sendInstallRequest builds a binary packet with buildInstallPacket, using the overridable name,
 * URL and package plus fixed version values, and writes it. It then reads the socket repeatedly
 * and decodes each read with parseResponse. Each reply frame begins with a 2-byte content length
 * followed by a 2-byte command.
 */
package install

import android.util.Log
import androidx.fragment.app.FragmentActivity
import device.DeviceManager
import protocol.PacketBuilder
import protocol.PacketReader
import java.net.InetSocketAddress
import java.net.Socket

/**
 * 电视原理为 与电视客户端建立连接  TCP协议。
 * 然后，遥控器客户端发送安装指令  客户端不做安装操作。
 */
class SocketInstaller(act: FragmentActivity) : BaseInstaller(act) {

    fun buildInstallPacket(
        name: String,
        apkUrl: String,
        apkPackage: String,
        versionName: String,
        version: String,
        isForce: Int
    ): ByteArray {
        val builder = PacketBuilder()
        builder.fill(
            name,
            apkUrl,
            apkPackage,
            versionName,
            version,
            isForce
        )
        val bytes = ByteArray(builder.size())
        builder.writeTo(bytes)
        return bytes
    }

    /**
     * Walks the buffer frame by frame and returns the int that PacketReader reads from the start
     * of the last complete frame whose command is not 0x4001, or 0 if there is none. A readLen of
     * -1 skips the loop and gives 0.
     */
    fun parseResponse(buffer: ByteArray, readLen: Int): Int {
        var offset = 0
        var retCode = 0
        while (readLen > offset) {
            // Each 2-byte field is copied into this 3-byte scratch array, with its third byte
            // cleared, before readShort reads it.
            val temp = ByteArray(3)
            System.arraycopy(buffer, offset + 2, temp, 0, 2) //读2个字节
            temp[2] = 0
            var controlCmd = PacketReader.readShort(temp)
            if (controlCmd < 0) {
                controlCmd = (controlCmd.toInt() and 0.inv()).toShort()
            }
            System.arraycopy(buffer, offset + 0, temp, 0, 2)
            temp[2] = 0
            val contentLen = PacketReader.readShort(temp).toInt()
            if (controlCmd.toInt() != 0x4001) {
                val content = ByteArray(contentLen + 4)
                // The frame is read only when its full length lies within the bytes read.
                if (readLen - offset >= contentLen + 4) {
                    System.arraycopy(buffer, offset, content, 0, contentLen + 4)
                    retCode = PacketReader.readInt(content)
                }
            }
            // Each frame spans its content length plus the 4 header bytes; for example, a length
            // field of 6 moves the offset from 0 to 10.
            offset += contentLen + 4
        }
        return retCode
    }

    suspend fun sendInstallRequest() {
        val device = DeviceManager.getInstance().getSelectedDevice() ?: return
        val socket = Socket()
        try {
            // The connect times out after 3 seconds; a timeout or any later I/O error is swallowed
            // by the catch, and the socket is still closed in finally.
            socket.connect(InetSocketAddress(device.host, 8001), 3000)
            if (socket.isConnected) {
                val appName = getAppName()
                val packageName = getPackageName()
                val downloadUrl = getDownloadUrl()
                val installPacket = buildInstallPacket(
                    appName,
                    downloadUrl,
                    packageName,
                    "2.3.3",
                    "233",
                    1
                )
                socket.getOutputStream().write(installPacket)

                val responseBuffer = ByteArray(1024)
                var loop = 0
                // Reads up to 31 times (loop 0 through 30), and each read blocks on the socket;
                // the code parsed from each read is only logged.
                do {
                    val readLen = socket.getInputStream().read(responseBuffer)
                    val progress = parseResponse(responseBuffer, readLen)
                    Log.d("baok", "progress : $progress")
                } while ((++loop) <= 30)
            }
        } catch (e: Exception) {

        } finally {
            try {
                socket.close()
            } catch (e: Exception) {
            }
        }
    }

}
