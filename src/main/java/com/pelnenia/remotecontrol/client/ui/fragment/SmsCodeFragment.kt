/*
 * Runs the SMS verification step. A one-second countdown runs on the send-code text, and the send
 * action asks the view model for a new SMS, then restarts that countdown. Once four characters are
 * typed in the code layout, the code goes to the activity-scoped view model as either a phone
 * login or a phone binding, chosen by the "type" argument. On success the returned user is saved
 * to the session and the hosting activity finishes.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import app.common.UmengAnalytics
import app.common.UserSession
import app.datastore.getApp
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentSmsBinding
import com.pelnenia.remotecontrol.client.model.UserInfo
import com.pelnenia.remotecontrol.client.ui.activity.LoginActivity
import com.pelnenia.remotecontrol.client.widget.SmsCodeLayout

class SmsCodeFragment : BaseFragment<FragmentSmsBinding>(R.layout.fragment_sms) {
    private val viewModel: LoginActivity.LoginViewMode by activityViewModels()
    /**
     * One shared runnable, so every post restarts the same chain, which reads and writes
     * countdownSeconds.
     */
    private val countdownTask = CountdownTask()
    var countdownSeconds = 60
    var type = "login"
        private set

    inner class CountdownTask : Runnable {
        override fun run() {
            // Decrementing first means the first run shows 59. After 0 is shown, the next tick
            // reaches -1, resets to 60, sets checkedState and does not repost, which ends the
            // chain.
            countdownSeconds--
            if (countdownSeconds < 0) {
                countdownSeconds = 60
                viewModel.checkedState.set(true)
            } else {
                activity?.let {
                    viewBinding.sendCodeText.text = it.resources.getString(R.string.msg_count_down, countdownSeconds)
                    viewBinding.sendCodeText.postDelayed(this, 1000)
                }
            }
        }
    }

    override fun initView() {
        arguments?.let {
            // A missing argument keeps "login", which selects phoneLogin below.
            type = it.getString("type", "login")
        }
        viewBinding.viewModel = viewModel
        viewBinding.sendCodeText.post(countdownTask)
        viewBinding.countdownText.setOnClickListener(this::onSendCodeClick)
        viewBinding.smsCodeLayout.setTextChangeListener(object : SmsCodeLayout.TextChangeListener {
            override fun onCodeChanged(text: String, currentLength: Int) {
                // This fires on every edit that leaves exactly four characters, so deleting a
                // digit and retyping it submits again.
                if (currentLength == 4) {
                    val callback: (UserInfo) -> Unit = { userInfo ->
                        activity?.run {
                            UserSession.save(this, userInfo)
                            finish()
                        }
                    }
                    if (type == "login") {
                        viewModel.phoneLogin(text, callback)
                    } else {
                        // Any type other than "login" binds the phone, passing the view model's
                        // verifyCode along with the typed code.
                        viewModel.bindPhone(viewModel.verifyCode, text, callback)
                    }
                }
            }
        })
    }

    private fun onSendCodeClick(view: View) {
        UmengAnalytics.onEvent(getApp(), "CODE_RETRIEVE", type)
        // The countdown restarts only from the sendSms callback, after checkedState is cleared.
        viewModel.sendSms {
            countdownSeconds = 60
            viewModel.checkedState.set(false)
            viewBinding.sendCodeText.post(countdownTask)
        }
    }

    override fun onResume() {
        super.onResume()
        val inputView = viewBinding.smsCodeLayout.editView
        // Focus comes before SHOW_IMPLICIT so the keyboard opens for the code input on every
        // resume.
        inputView.requestFocus()
        toggleSoftInput(inputView, true)
    }

    private fun toggleSoftInput(view: View?, show: Boolean) {
        view?.run {
            with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                if (show)
                    showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                else {
                    hideSoftInputFromWindow(applicationWindowToken, 0)
                }
            }
        }
    }
}
