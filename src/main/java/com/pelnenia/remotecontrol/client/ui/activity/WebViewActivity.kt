/*
 * Shows one web page in an in-app WebView, with the page address and an optional title passed as
 * intent extras by start(). onCreate reads those extras, closes at once if the address is missing
 * or empty, then applies the WebView settings, installs a client and loads the page. The client
 * keeps http and https navigation inside this WebView and cancels loading for every other scheme.
 * As each page finishes, it also updates the activity title from the page's own title.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityWebviewBinding
import app.common.Logger

class WebViewActivity : BaseFragmentActivity<ActivityWebviewBinding>(
    layoutId = R.layout.activity_webview,
    openActionBar = true
) {
    companion object {

        /**
         * Does nothing unless the context is an Activity, so an application context or null opens
         * no page.
         */
        fun start(context: Context?, url: String?, title: String? = "") {
            if (context is Activity) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("wv_page_title", title)
                intent.putExtra("wv_page_url", url)
                context.startActivity(intent)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("wv_page_title")?.let { setTitleText(it) }
        val pageUrl = intent.getStringExtra("wv_page_url")
        // Covers both a missing extra (null) and an empty string, before any WebView setup runs.
        if (TextUtils.isEmpty(pageUrl)) {
            finish()
            return
        }

        setupWebSettings()

        // WebViewClient，并定义属性值，WebViewClient就是帮助webview处理各种通知、请求事件的接口
        mViewBinding.webView.webViewClient = object : WebViewClient() {
            // 多页面在同一个WebView中打开，就是不新建activity或者调用系统浏览器打开
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // This decides from the requested URL, so each navigation gets its own answer.
                val requestUrl = request?.url?.toString()
                if (TextUtils.isEmpty(requestUrl)) {
                    return false
                }
                // Returning true stops the WebView loading the request. That happens only when
                // the requested URL does not start with "http".
                return !requestUrl!!.startsWith("http") && !requestUrl.startsWith("https")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.let {
                    Logger.debug("webview WebViewClient title: ${it.title}")
                    if ("https://cdn.remote-app.example/app/installhelp/web/tv_install.html" != "http://${it.title}") {
                        title = it.title
                    }
                }
            }

            // Older, String-based overload, used by WebView versions that do not call the
            // WebResourceRequest variant; it applies the same scheme rule.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                return !url!!.startsWith("http") && !url.startsWith("https")
            }
        }
        // The non-null assertion holds because TextUtils.isEmpty returned true for null above.
        mViewBinding.webView.loadUrl(pageUrl!!)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebSettings() {
        // 启用JavaScript
        val settings = mViewBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.builtInZoomControls = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // 同时加载 https 和 http
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        // Remote inspection of the WebView is switched on only in builds whose manifest marks the
        // app debuggable.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}
