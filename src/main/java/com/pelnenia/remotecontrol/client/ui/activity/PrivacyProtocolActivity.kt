/*
 * Shows the page named by the "url" intent extra as styled text, under the "title" extra. onCreate
 * fetches the HTML through HttpClient on a background executor, then converts it with
 * Html.fromHtml on the main thread. onDestroy cancels that job.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import app.common.AppExecutors
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityPrivacyProtocolBinding
import http.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    Description:隐私、用户协议
 */
class PrivacyProtocolActivity : BaseFragmentActivity<ActivityPrivacyProtocolBinding>(R.layout.activity_privacy_protocol, true) {

    private var fetchJob: Job? = null

    override fun onDestroy() {
        // Cancelling makes the coroutine stop at its withContext switch, so a response arriving
        // after destroy never touches the binding.
        fetchJob?.cancel()
        fetchJob = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        val link = intent.getStringExtra("url")
        // A null or empty link closes the activity at once, with no fetch.
        if (TextUtils.isEmpty(link)) {
            finish()
            return
        }
        setTitle(title)

        fetchJob = CoroutineScope(AppExecutors.executor().asCoroutineDispatcher())
            .launch {
                val ret = HttpClient.instance.fetchHtml(link)
                // A null result leaves the view unchanged, and so does an empty string, which is
                // checked below.
                if (ret == null) {
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    if (ret.isNotEmpty()) {
                        mViewBinding.contentView.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(
                                    ret,
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(ret)
                            }
                    }
                }
            }
    }
}
