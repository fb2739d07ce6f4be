/*
 * Uploads the bundled server APK to the selected device by an HTTP multipart POST on port 7890.
 * The APK stream from `openBundledApk` is wrapped in `AliUploadBody`. That body copies the stream
 * into the request in 4096-byte chunks when the HTTP client writes it, and then closes the stream.
 * The response is only logged.
 */
package install

import android.util.Log
import androidx.fragment.app.FragmentActivity
import common.IoUtils
import device.DeviceManager
import http.HttpClient
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink

class AliInstall(act: FragmentActivity) : BaseInstaller(act) {
    private val uploadUrl = "http://%s:7890/upload"

    suspend fun installServer() {
        val inputStream = super.openBundledApk() ?: return
        val currentDevice = DeviceManager.getInstance().getSelectedDevice()
        if (currentDevice == null) IoUtils.closeQuietly(inputStream)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file1", "server.apk", AliUploadBody(inputStream))
        val format = String.format(uploadUrl, currentDevice!!.address.hostAddress)
        val post = HttpClient.instance.post(format, builder.build())
        Log.d("InstallLog","AliInstall : $post")
    }

    class AliUploadBody(private val stream: InputStream) : RequestBody() {

        /**
         * The length comes from `available()` before any byte is read, and falls back to 0 if that
         * call throws.
         */
        override fun contentLength() : Long{
            return try {
                stream.available().toLong()
            }catch (e:Exception){
                0
            }
        }

        override fun contentType(): MediaType? {
            return MediaType.parse("application/octet-stream")
        }

        /**
         * The stream is read until `read` returns -1, and any failure is rethrown as an
         * `IOException`.
         */
        override fun writeTo(sink: BufferedSink) {
            try {
                val bs = ByteArray(4096)
                var count: Int
                while (stream.read(bs).also { count = it } != -1) {
                    sink.write(bs, 0, count)
                }
                sink.flush()
            } catch (e: Exception) {
                throw IOException(e)
            }finally {
                // The stream is closed whether or not the copy succeeded, so this body can be
                // written only once.
                IoUtils.closeQuietly(stream)
            }
        }

    }
}
