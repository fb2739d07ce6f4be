/*
 * Shows a web page of manual install steps in a WebView and, when the next button is tapped,
 * starts an ADB-based server install off the main thread. onCreate configures the WebView
 * settings, attaches InstallWebViewClient and loads the page, then registers the activity itself
 * as the button's click listener. onClick is therefore the only path into AdbInstall.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.AppExecutors
import app.common.Logger
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityMiInstallBinding
import install.AdbInstall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.datastore.showToast

class MiInstallActivity : BaseFragmentActivity<ActivityMiInstallBinding>(R.layout.activity_mi_install, true), View.OnClickListener {


    override fun onClick(v: View?) {

        showToast(this, R.string.notice_on_Installation_adb_tv)
        // The install runs on the shared executor rather than the main thread, and the toast is
        // shown first so the user gets feedback before the install work begins.
        CoroutineScope(AppExecutors.executor().asCoroutineDispatcher()).launch {
            val installer = AdbInstall(this@MiInstallActivity)
            installer.installServer()
        }

    }

    /**
     * Keeps web links inside this WebView and logs the page title each time a load finishes.
     */
    class InstallWebViewClient(private val url: String) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view != null) {
                Logger
                    .debug("webview WebViewClient title: ${view.title}")
            }
        }

        // Checks the URL of the request being loaded
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val requestUrl = request?.url?.toString()
            return if (TextUtils.isEmpty(requestUrl)) {
                false
            } else !(requestUrl!!.startsWith("http") || requestUrl.startsWith("https"))
        }

        /**
         * Applies the same rule in the older string-based callback, which WebView calls on
         * platform versions that predate the request-based overload.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (TextUtils.isEmpty(url)) {
                false
            } else !(url!!.startsWith("http") || url.startsWith("https"))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.manual_instructions)

        configureWebView()

        // The client is set before loadUrl so that the first load and its redirects already pass
        // through the scheme check.
        mViewBinding.webView.webViewClient = InstallWebViewClient("https://cdn.tvhelper.example/installhelp/web/installTV_mi.html");

        mViewBinding.webView.loadUrl("https://cdn.tvhelper.example/installhelp/web/installTV_mi.html");


        // Every tap reaches onClick, and each one launches a new install coroutine.
        findViewById<View>(R.id.button_next)!!.setOnClickListener(this)

    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        val settings = mViewBinding.webView.settings
        // JavaScript, DOM storage and database storage are enabled for the help page. File access
        // stays off, and zoom works by pinch without on-screen controls.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.builtInZoomControls = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.displayZoomControls = false
        // Remote WebView debugging is turned on only for debuggable builds, found by a bitmask
        // test on ApplicationInfo.flags.
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }


}
