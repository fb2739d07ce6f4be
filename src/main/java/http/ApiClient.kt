package http

import androidx.core.content.ContextCompat
import app.datastore.getApp
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.http.ApiMethod
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The backend's Retrofit client. Its address is the setting R.string.api_base_url. */
class ApiClient private constructor(baseUrl: String) {

    private val apiMethod: ApiMethod = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        // Call.enqueue answers on the main thread, as Retrofit does on a device.
        .callbackExecutor(ContextCompat.getMainExecutor(getApp()))
        .build()
        .create(ApiMethod::class.java)

    fun getApiMethod(): ApiMethod = apiMethod

    companion object {
        private val client by lazy { ApiClient(getApp().getString(R.string.api_base_url)) }

        fun getInstance(): ApiClient = client
    }
}
