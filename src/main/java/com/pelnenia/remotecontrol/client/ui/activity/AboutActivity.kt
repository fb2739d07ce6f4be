/*
 * About screen that shows the app version and hands a data-bound ClickHandler to the layout; its
 * methods open account removal, the privacy policy or the service agreement, or copy the app name.
 * aboutContainer is shown only while UserSession reports a login, and is GONE, taking no space,
 * otherwise.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.AppUtils
import app.common.UserSession
import app.datastore.showToast
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityAboutBinding

class AboutActivity : BaseFragmentActivity<ActivityAboutBinding>(R.layout.activity_about) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(true)
        setTitle(R.string.about)
        viewBinding.versionText.text = AppUtils.getVersionName(this)
        // The layout binds its click attributes to these methods, so each keeps a View parameter
        // even where it is unused.
        viewBinding.data = ClickHandler()
        viewBinding.aboutContainer.visibility = if (UserSession.isLoggedIn(this)) View.VISIBLE else View.GONE
    }

    inner class ClickHandler {

        fun openUnregisterAccount(view: View) {
            startActivity(Intent(this@AboutActivity, UnregisterAccountActivity::class.java))
        }

        fun openPrivacyPolicy(view: View) {
            WebViewActivity.start(view.context, "https://cdn.example/docs/privacy.html")
        }

        fun openServiceAgreement(view: View) {
            WebViewActivity.start(view.context, "https://cdn.example/docs/service.html")
        }

        /**
         * Copies the app_name string as resolved for the current locale, then shows the
         * copy_success toast.
         */
        fun copyAppName(view: View) {
            view.context?.let {
                AppUtils.copyToClipboard(it, it.getString(R.string.app_name))
                showToast(it, R.string.copy_success)
            }
        }
    }
}
