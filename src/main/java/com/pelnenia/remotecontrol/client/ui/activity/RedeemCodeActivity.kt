/*
 * Sends a typed redeem code together with the user's uid to the API, and on success stores the
 * returned result in the user session. The click handler first checks the uid, then the input. It
 * then calls requestWithApiException with a success handler, a no-op string handler and an error
 * handler, logging analytics events for the click, the success and the failure.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityRedeemCodeBinding
import app.common.UmengAnalytics
import app.common.UserSession
import app.datastore.app
import app.datastore.requestWithApiException
import app.datastore.showToast
import app.datastore.showToastText
import http.ApiClient

class RedeemCodeActivity: BaseFragmentActivity<ActivityRedeemCodeBinding>(R.layout.activity_redeem_code, openActionBar = true) {

    /**
     * A no-op (String?) -> Unit handler; passing it makes requestWithApiException's string
     * callback do nothing.
     */
    private object IgnoreStringHandler : (String?) -> Unit {

        override fun invoke(p1: String?) {

        }
    }

    private fun onRedeemClick(view: View?) {
        UmengAnalytics.onEvent(this, "personal_center_redeem_code_button_onclick")
        val redeemCode = viewBinding.codeInput.text.toString()
        val uid = UserSession.getUid(this)
        // The uid is checked before the code, so a signed-out user sees the login message even
        // when the field is empty.
        if (TextUtils.isEmpty(uid)) {
            showToast(this, R.string.error_login)
            return
        }
        if (TextUtils.isEmpty(redeemCode)) {
            showToast(this, R.string.no_input_redeem_code)
            return
        }
        requestWithApiException(this, {
            ApiClient.getInstance().getApiMethod().verifyRedeemCode(uid, redeemCode)
        }, {
            // The API result is saved over the session through the application object.
            UserSession.save(app, it)
            showToast(this, R.string.redeem_code_success)
            UmengAnalytics.onEvent(app, "personal_center_redeem_code_success")
        }, IgnoreStringHandler, {
            // Only code 2 carries a message meant for the user
            if (it.code == 2 && !TextUtils.isEmpty(it.message)) {
                showToastText(this, it.message!!)
            }
            // The fail event is logged for every error, whether or not a message was shown.
            UmengAnalytics.onEvent(app, "personal_center_redeem_code_fail")
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.permanent_member)
        viewBinding.redeemText.setOnClickListener(::onRedeemClick)
    }
}
