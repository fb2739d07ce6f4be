/*
 * Login screen with two paths: an SMS code request for a typed phone number, and WeChat
 * authorization. Both are blocked until the privacy checkbox is ticked. The layout calls methods
 * on a LoginClickHandler bound in initView. Those methods run the privacy check, then either
 * validate the phone and ask the shared view model to send an SMS, or authorize through WeChat and
 * pass the result to wxlogin. Values for later screens travel through the activity-scoped view
 * model. The resumed flag, kept by onResume and onPause, lets a successful login close the
 * activity only while this fragment is resumed.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import app.common.DisplayUtils
import app.common.Logger
import androidx.core.content.ContextCompat
import app.common.UmengAnalytics
import app.common.UserSession
import app.common.WeChatAuth
import app.datastore.getApp
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentLoginBinding
import com.pelnenia.remotecontrol.client.ui.activity.LoginActivity
import com.pelnenia.remotecontrol.client.ui.activity.WebViewActivity
import org.json.JSONObject

class LoginFragment : BaseFragment<FragmentLoginBinding>(R.layout.fragment_login) {

    /**
     * Click targets for the data-bound layout. It is an inner class so it can reach mViewBinding,
     * loginViewModel and the private checks of the fragment.
     */
    inner class LoginClickHandler {

        /**
         * 清除手机号输入框
         */
        fun clearPhoneInput() {
            mViewBinding.phoneInput.setText("")
        }

        /**
         * 登录按钮点击事件
         */
        fun onLoginClick() {
            Logger.info("登录按钮点击")
            UmengAnalytics.onEvent(activity, "LOGIN_WX_BUTTON")
            // The check returns the checkbox state after showing the hint. If the box is unticked,
            // nothing else happens, and the user must tick it and tap login again.
            if (!showPrivacyHintIfUnchecked()) return
            // Authorization is attempted only when WeChat is installed; otherwise a short toast
            // explains why nothing happened.
            if (isWeChatInstalled()) authorizeWeChat()
            else Toast.makeText(activity, getString(R.string.wx_uninstalled_hint), Toast.LENGTH_SHORT).show()
        }

        /**
         * 跳转用户隐私政策页
         */
        fun openPrivacyPolicy() {
            Logger.info("跳转隐私政策页")
            WebViewActivity.start(
                activity,
                "https://cdn.appvendor.example/docs/privacy.html"
            )
        }

        /**
         * 跳转用户服务协议页
         */
        fun openUserAgreement() {
            Logger.info("跳转用户协议页")
            WebViewActivity.start(
                activity,
                "https://cdn.appvendor.example/docs/service.html"
            )
        }

        /**
         * 发送验证码
         * 1、校验隐私协议是否已同意
         * 2、校验手机号码是否合法
         */
        fun onSendCodeClick(view: View) {
            UmengAnalytics.onEvent(getApp(), "LOGIN_CODE")
            // This runs after the analytics event, so the event is still recorded when the
            // fragment is detached.
            if (activity == null) return
            if (showPrivacyHintIfUnchecked()) {
                val phone = mViewBinding.phoneInput.phoneCode
                val isPhoneValid = mViewBinding.phoneInput.isValidPhone(phone)
                if (isPhoneValid) {
                    // The number is stored on the view model before sendSms, because the view
                    // model is shared with the other fragments of the same activity.
                    loginViewModel.phoneNumber = phone
                    // Navigation happens inside the callback given to sendSms, not right after the
                    // call. The code-input screen receives type "login" in its arguments.
                    loginViewModel.sendSms {
                        // 跳转到输入验证码界面
                        val navController = Navigation.findNavController(mViewBinding.root)
                        val bundle = Bundle()
                        bundle.putString("type", "login")
                        navController.navigate(R.id.action_input_code, bundle)
                    }
                } else {
                    Toast.makeText(activity, R.string.phone_hint_invalid_response, Toast.LENGTH_SHORT).show()
                }
            } else {
                // 没有勾选用户协议关闭软键盘
                DisplayUtils.setKeyboardVisible(view, false)
            }
        }
    }

    /**
     * activityViewModels scopes this to the host activity, so every fragment of that activity sees
     * the same phoneNumber and verifyCode.
     */
    val loginViewModel by activityViewModels<LoginActivity.LoginViewMode>()

    /**
     * True between onResume and onPause; read by the wxlogin success callback.
     */
    private var resumed = false

    override fun initView() {
        mViewBinding.setHandler(LoginClickHandler())
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * 未勾选隐私协议提示。
     *
     * @return 是否已经勾选隐私协议
     */
    private fun showPrivacyHintIfUnchecked(): Boolean {
        // The snackbar appears only when an activity is attached and the box is unticked.
        // Otherwise the method just reports the checkbox state.
        if (activity != null && !mViewBinding.checkBox.isChecked) {
            Snackbar.make(mViewBinding.root, R.string.privacy_unchecked_hint, Snackbar.LENGTH_SHORT)
                .apply {
                    // Walks the snackbar's view tree to shrink its message to 12sp. Any cast or
                    // lookup failure is swallowed, so the snackbar still shows at default size.
                    try {
                        ((view as Snackbar.SnackbarLayout).getChildAt(0) as SnackbarContentLayout).getChildAt(0)
                            .let { it as TextView }
                            .let { it.textSize = 12F }
                    } catch (e: Throwable) {
                    }
                }
                .setAction(R.string.agree_immediately) {
                    Logger.info("action on click.")
                    // The action only ticks the box. It does not retry the login or SMS request
                    // that triggered the hint.
                    mViewBinding.checkBox.isChecked = true
                    UmengAnalytics.onEventWithValue(getApp(), "PRIVACY_AGREEMENT_CHECK", "2")
                }
                .setActionTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.primary
                    )
                )
                .show()
        }
        // The action runs later, so this returns false whenever the snackbar was just shown.
        return mViewBinding.checkBox.isChecked
    }

    /**
     * 当前手机是否已安装微信
     */
    private fun isWeChatInstalled(): Boolean {
        return UMShareAPI.get(activity)
            .isInstall(activity, SHARE_MEDIA.WEIXIN)
    }

    /**
     * 调起微信授权登录
     */
    private fun authorizeWeChat() {
        // An existing session ends the flow before WeChat is contacted.
        if (UserSession.isLoggedIn(activity)) return
        WeChatAuth.getInstance
            .register(activity)
            .login(activity, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?,
                ) {
                    // A null auth result ends the flow silently; otherwise the map is wrapped as a
                    // JSONObject for loginWithWeChatInfo.
                    if (data != null) {
                        loginWithWeChatInfo(JSONObject(data as Map<Nothing, Nothing>))
                    }
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable) {
                    Logger.error("失败：${throwable.message}")
                    UmengAnalytics.onEvent(activity, "LOGIN_WX_EMPOWER_FAIL")
                }

                // Cancellation is reported with the same analytics event as an error.
                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    Logger.error("取消了")
                    UmengAnalytics.onEvent(activity, "LOGIN_WX_EMPOWER_FAIL")
                }
            })
    }

    /**
     * 使用微信信息登录
     */
    private fun loginWithWeChatInfo(weChatInfo: JSONObject?) {
        Logger.info("微信登录")
        // The JSON goes over as its string form; a null argument would become the text "null".
        loginViewModel.wxlogin("$weChatInfo", object : LoginActivity.LoginCallback {
            override fun onSuccess(result: Any?) {
                // If the fragment was paused when the result arrived, the activity stays open.
                if (!resumed) return
                activity?.finish()
            }

            override fun onBindRequired(uid: String) {
                // 跳转到绑定手机界面
                loginViewModel.verifyCode = uid
                val navController = Navigation.findNavController(mViewBinding.root)
                navController.navigate(R.id.action_bind_phone)
            }

            override fun onError(code: Int, error: Throwable?) {
            }
        })
    }
}
