package http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * The app's one plain HTTP client (TV and web requests). The blocking calls are for worker threads;
 * request() switches to the IO dispatcher for coroutines. A failed request gives null.
 */
class HttpClient private constructor() {

    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /** The response with its body already closed: status and headers only. */
    fun getResponse(url: String): Response? = try {
        client.newCall(Request.Builder().url(url).build()).execute().also { it.close() }
    } catch (e: Exception) {
        null
    }

    /** The body of a GET as text. */
    fun get(url: String): String? = text(Request.Builder().url(url).build())

    fun getBody(url: String): String? = get(url)

    fun getString(url: String): String? = get(url)

    fun fetchHtml(url: String?): String? = url?.let { get(it) }

    fun post(url: String, body: RequestBody): String? = text(Request.Builder().url(url).post(body).build())

    /** A GET, or a POST when a body is given, off the calling thread. */
    suspend fun request(url: String, body: RequestBody? = null): String? = withContext(Dispatchers.IO) {
        if (body == null) get(url) else post(url, body)
    }

    private fun text(request: Request): String? = try {
        client.newCall(request).execute().use { if (it.isSuccessful) it.body()?.string() else null }
    } catch (e: Exception) {
        null
    }

    companion object {
        val instance: HttpClient by lazy { HttpClient() }
    }
}
