package probe

import http.HttpClient
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The install service on the TV's HTTP port 6095: GET /request?action=isalive answers
 * {"msg":"success"}; POST /request?action=install&code=<code> takes the APK as the body and answers
 * "success" once installed.
 */
class HttpProber : Prober {

    private var host = ""

    override fun probe(host: String): Int {
        this.host = host
        val reply = HttpClient.instance.get("http://$host:$PORT/request?action=isalive") ?: return Prober.RESULT_NONE
        return if (reply.contains("success")) Prober.RESULT_NEED_CODE else Prober.RESULT_NONE
    }

    override fun install(code: String, apk: InputStream?): Boolean {
        apk ?: return false
        val bytes = apk.use { it.readBytes() }
        val body = RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), bytes)
        val reply = HttpClient.instance.post("http://$host:$PORT/request?action=install&code=$code", body)
        return reply?.contains("success") == true
    }

    companion object {
        const val PORT = 6095
    }
}
