/*
 * Runs an ApiResult-returning request in a coroutine and reports the outcome to callbacks.
 * launchRequest holds the flow; the LifecycleOwner variants use lifecycleScope and the ViewModel
 * variants viewModelScope, so pending work stops with the owner, and the top-level Of functions
 * let Java call the LifecycleOwner variants.
 */
package app.datastore

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import http.ApiException
import com.pelnenia.remotecontrol.client.http.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//自带协程
fun <T> CoroutineScope.launchRequest(
    requestBlock: suspend () -> ApiResult<T>,
    success: (T) -> Unit,
    error: (String) -> Unit,
    apiException: ((ApiException) -> Unit)? = null
) {
    // The request runs on Dispatchers.IO; callbacks run on the receiver scope's dispatcher, not
    // IO.
    launch {
        runCatching {
            withContext(Dispatchers.IO) {
                requestBlock()
            }
        }.onSuccess {
            // success gets the value only when data() returns non-null; a null value reaches
            // neither callback.
            runCatching {
                // If data() throws, an ApiException goes to apiException when one is given; any
                // other failure goes to error.
                it.data()
            }.onFailure { e ->
                Log.d("ViewModel.request ", "error ${e.message}")
                if (apiException != null && e is ApiException) {
                    apiException(e)
                    // Ends the coroutine so error is not also called for this exception.
                    return@launch
                }
                error(e.message ?: "unknown")
            }.getOrNull()?.also { l ->
                success(l)
            }
        }.onFailure {
            // The request block itself threw: its message, or "unknown" when null, goes to error.
            Log.d("ViewModel.request ", "error ${it.message}")
            error(it.message ?: "unknown")
        }
    }
}
/**
 * Activity/Fragment中网络请求流程
 * @param requestBlock 网络请求代码
 * @param success 请求成功
 * @param error 请求失败
 * */
fun <T> LifecycleOwner.request(
    requestBlock: suspend () -> ApiResult<T>,
    success: (T) -> Unit, error: (String) -> Unit,
) {
    // lifecycleScope cancels the request when the owner is destroyed.
    lifecycleScope.launchRequest(requestBlock, success, error)
}
/**
 * apiException 抛出API声明的异常（ApiException）
 * */
fun <T> LifecycleOwner.requestWithApiException(
    requestBlock: suspend () -> ApiResult<T>,
    success: (T) -> Unit, error: (String) -> Unit,
    apiException: (ApiException) -> Unit
) {
    lifecycleScope.launchRequest(requestBlock, success, error, apiException)
}
@JvmName("requestOf")
fun <T> request(
    owner: LifecycleOwner, requestBlock: suspend () -> ApiResult<T>,
    success: (T) -> Unit, error: (String) -> Unit,
) = owner.request(requestBlock, success, error)

@JvmName("requestWithApiExceptionOf")
fun <T> requestWithApiException(
    owner: LifecycleOwner, requestBlock: suspend () -> ApiResult<T>,
    success: (T) -> Unit, error: (String) -> Unit, apiException: (ApiException) -> Unit
) = owner.requestWithApiException(requestBlock, success, error, apiException)

/**
 * ViewModel中网络请求流程
 * @param requestBlock 网络请求代码
 * @param success 请求成功
 * @param error 请求失败
 * */
fun <T> ViewModel.requestInModel(
    requestBlock: suspend () -> ApiResult<T>,
    success: (T) -> Unit, error: (String) -> Unit,
) {
    // viewModelScope cancels the request when the ViewModel is cleared.
    viewModelScope.launchRequest(requestBlock, success, error)
}
/**
 * apiException 抛出API声明的异常（ApiException）
 * */
fun <T> ViewModel.requestInModelWithApiException(
    requestBlock: suspend () -> ApiResult<T>,
    success: (T) -> Unit, error: (String) -> Unit,
    apiException: (ApiException) -> Unit
) {
    viewModelScope.launchRequest(requestBlock, success, error, apiException)
}
