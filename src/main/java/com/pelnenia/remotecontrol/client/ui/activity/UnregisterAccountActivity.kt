/*
 * Lets a signed-in user delete their account after ticking an agreement checkbox, and links to the
 * cancellation policy page. The button first looks at the checkbox. If it is ticked, a
 * confirmation dialog opens whose confirm action calls the unregister API; if not, a snackbar asks
 * the user to tick it and offers an action that ticks it. Only a server response with status 1
 * logs the user out and closes the screen. Any other outcome shows a toast and leaves the activity
 * open.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityUnregisterBinding
import com.pelnenia.remotecontrol.client.http.ApiResult
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import androidx.core.content.ContextCompat
import app.common.Logger
import app.common.UmengAnalytics
import app.common.UserSession
import app.common.WeChatAuth
import app.datastore.app
import http.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnregisterAccountActivity :
    BaseFragmentActivity<ActivityUnregisterBinding>(R.layout.activity_unregister) {

    inner class UnregisterActionHandler {
        fun onUnregisterButton() {
            confirmUnregister()
            // The analytics event is sent on every press, whether or not the checkbox is ticked.
            UmengAnalytics.onEvent(app, "LOGOFF_PAGE_BUTTON")

        }

        fun openCancellationPolicy() {
            WebViewActivity.start(
                this@UnregisterAccountActivity,
                "https://cdn.vendor.example/policy/account-cancellation.html",
                resources.getString(R.string.about_cancellation_policy)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(true)
        setTitle(R.string.unregister_title)

        viewBinding.unregisterAction = UnregisterActionHandler()
    }

    private fun confirmUnregister() {
        if (viewBinding.checkBox.isChecked) {
            SimpleDialog.createUnregisterDialog(this).apply {
                // The request starts before the dialog is dismissed; dismissAllowingStateLoss
                // avoids an exception if the activity state has already been saved.
                setOnSure {
                    unregisterAccount()
                    dismissAllowingStateLoss()
                }
            }
        } else {
            Snackbar.make(viewBinding.root, R.string.unregister_agreement, Snackbar.LENGTH_SHORT)
                .apply {
                    // Reaches into the snackbar's view tree to shrink its text to 12sp. If the
                    // layout differs and a cast fails, the snackbar is still shown at the default
                    // size.
                    try {
                        val snackbarLayout: Snackbar.SnackbarLayout = view as Snackbar.SnackbarLayout
                        val textView =
                            snackbarLayout.getChildAt(0).let { it as SnackbarContentLayout }
                                .getChildAt(0).let { it as TextView }
                        textView.textSize = 12f
                    } catch (e: Throwable) {
                        // ignore
                    }
                    // The action only ticks the box; the user must press the button again to
                    // continue.
                    setAction(R.string.common_check) {
                        Logger.info("action on click.")
                        viewBinding.checkBox.isChecked = true
                    }
                    setActionTextColor(
                        ContextCompat.getColor(
                            this@UnregisterAccountActivity,
                            R.color.primaryColor
                        )
                    )
                }.show()
        }
    }

    private fun unregisterAccount() {
        // The uid comes from the stored session and is sent unchanged to the unregister endpoint.
        val uid = UserSession.getUid(this)
        Logger.debug("uid: $uid request unregister account.")

        // The logout runs only once the server has accepted the request.
        ApiClient.getInstance().getApiMethod().unregister(uid).enqueue(object : Callback<ApiResult<Any>> {
            // On a network failure the activity stays open and the error is shown to the user.
            override fun onFailure(call: Call<ApiResult<Any>>, t: Throwable) {
                Logger.debug("Request failed: ${t.message}")
                // Falls back to toString() when the throwable has no localized message.
                Toast.makeText(
                    this@UnregisterAccountActivity,
                    t.localizedMessage ?: t.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onResponse(
                call: Call<ApiResult<Any>>,
                response: Response<ApiResult<Any>>
            ) {
                // body() is null for non-2xx responses; the toast, logout and finish run only
                // when the server accepted the request (status 1).
                val result = response.body()
                Logger.debug("unregister api result: ${result?.toString()}")
                if (result?.status != 1) {
                    // Shows the server's msg, or the HTTP reason phrase when there is no body or
                    // msg is null.
                    Toast.makeText(
                        this@UnregisterAccountActivity,
                        result?.msg ?: response.message(),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                Toast.makeText(
                    this@UnregisterAccountActivity,
                    getString(R.string.unregister_account_success),
                    Toast.LENGTH_SHORT
                ).show()
                // The WeChatAuth logout runs only after the success toast, and finish then closes
                // the screen.
                WeChatAuth.getInstance.logout(this@UnregisterAccountActivity)
                finish()
            }
        })
    }
}
