/*
 * Runs the login screen and its view model, which sends SMS codes and performs SMS, phone-binding
 * and WeChat logins through the API client. The activity sets up its bar and title, then logs an
 * analytics event if the starting intent carries a "from" extra. sendSms, phoneLogin and bindPhone
 * all read phoneNumber when called, so it must be set first. wxlogin reports its outcome through
 * LoginCallback: bind required, success or error.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import http.ApiClient
import app.common.Logger
import app.common.UmengAnalytics
import app.common.UserSession
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityLoginBinding
import com.pelnenia.remotecontrol.client.model.UserInfo
import app.datastore.requestInModelWithApiException

class LoginActivity : BaseFragmentActivity<ActivityLoginBinding>(R.layout.activity_login) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initImmersionBar(true)

        setTitleText(getString(R.string.text_login_titile))

        // The analytics event is sent only when the caller supplied this extra, so its value is
        // never null.
        val from = intent?.getStringExtra("from")
        if (from != null) {
            UmengAnalytics.onEventWithValue(this, "LOGIN_PAGE", from)
        }
    }

    /**
     * onBindRequired hands over the uid that bindPhone later needs to link a phone number.
     */
    interface LoginCallback {
        fun onBindRequired(uid: String)
        fun onError(code: Int, throwable: Throwable?)
        fun onSuccess(data: Any?)
    }

    class LoginViewMode(val app: Application) : AndroidViewModel(app) {
        /**
         * Starts empty and is sent as-is if never set.
         */
        var phoneNumber: String = ""
        var verifyCode: String = ""
        /**
         * Created on first access, starting as false.
         */
        val checkedState by lazy { ObservableField(false) }

        /**
         * Links the given uid to the stored phoneNumber. Unlike wxlogin, this method does not save
         * the returned user to UserSession.
         */
        fun bindPhone(uid: String, code: String, success: (data: UserInfo) -> Unit) {
            requestInModelWithApiException({
                ApiClient.getInstance().getApiMethod()
                    .smsBind(uid, phoneNumber, code)
            }, success, { message ->
                Toast.makeText(app, app.getString(R.string.login_error), Toast.LENGTH_SHORT)
                    .show()
            }, { e ->
                Toast.makeText(app, app.getString(R.string.login_failure), Toast.LENGTH_SHORT).show()
            })
        }

        fun phoneLogin(sms: String, success: (data: UserInfo) -> Unit) {
            requestInModelWithApiException({
                ApiClient.getInstance().getApiMethod()
                    .smsLogin(phoneNumber, sms)
            }, success, { message ->
                Toast.makeText(app, app.getString(R.string.login_error), Toast.LENGTH_SHORT)
                    .show()
            }, { e ->
                Toast.makeText(app, app.getString(R.string.login_failure_try_again), Toast.LENGTH_SHORT)
                    .show()
            })
        }

        fun sendSms(success: () -> Unit) {
            requestInModelWithApiException({
                ApiClient.getInstance().getApiMethod()
                    .sendSms(phoneNumber)
            }, {
                // The response data is dropped; callers only learn that sending succeeded.
                success()
            }, { message ->
                Toast.makeText(app, app.getString(R.string.login_error), Toast.LENGTH_SHORT)
                    .show()
                // Only this handler of the four sendSms lambdas records an analytics event.
                UmengAnalytics.onEvent(app, "LOGIN_CODE_FAIL")
            }, { e ->
                Toast.makeText(app, app.getString(R.string.login_failure_check_network), Toast.LENGTH_SHORT)
                    .show()
            })
        }

        /**
         * 微信登录
         */
        fun wxlogin(code: String, callback: LoginCallback?) {
            requestInModelWithApiException(
                requestBlock = { ApiClient.getInstance().getApiMethod().wxlogin(code) },
                success = { userInfo ->
                    Logger.debug("${userInfo.name} , ${userInfo.mobile} , ${userInfo.uid} , ${userInfo.face}")
                    if (TextUtils.isEmpty(userInfo.mobile)) {
                        callback?.onBindRequired(userInfo.uid)
                    } else {
                        // The session is saved before onSuccess runs, so the callback can read the
                        // stored user.
                        UserSession.save(app.applicationContext, userInfo)
                        callback?.onSuccess(userInfo)
                    }
                },
                error = {
                    Toast.makeText(app, "登录失败", Toast.LENGTH_SHORT).show()
                },
                apiException = {
                    Toast.makeText(app, "登录失败", Toast.LENGTH_SHORT).show()
                    callback?.onError(it.code, it.cause)
                }
            )
        }
    }
}
