/*
 * Phone-binding page: the number the user types is checked, then an SMS code is requested through
 * the activity-shared LoginViewMode. After that, navigation moves to the code-input screen with
 * type "bind". The layout reaches clearPhone and bindPhone through the fragment variable set in
 * initView.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import app.common.UmengAnalytics
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentBindPhoneBinding
import com.pelnenia.remotecontrol.client.ui.activity.LoginActivity
import com.pelnenia.remotecontrol.client.widget.PhoneEditTextView

/**
 * @description 绑定页
 */
class BindPhoneFragment : BaseFragment<FragmentBindPhoneBinding>(R.layout.fragment_bind_phone){
    /**
     * Scoped to the hosting activity, so the phone number stored here is seen by other fragments
     * of that activity.
     */
    val loginViewModel by activityViewModels<LoginActivity.LoginViewMode>()
    override fun initView() {
        mViewBinding.fragment = this
        mViewBinding.phoneEditText.setTextChangeListener(object :
            PhoneEditTextView.TextChangeListener {
            override fun onTextChanged(text: String) {
                mViewBinding.imageView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    fun clearPhone() {
        mViewBinding.phoneEditText.setText("")
    }

    fun bindPhone() {
        // Returns early when detached, because the analytics call and the toast both need the
        // activity.
        if (activity == null) return
        UmengAnalytics.onEvent(activity, "WX_BINDING_SJ_CODE")
        val phone = mViewBinding.phoneEditText.phoneCode
        if (mViewBinding.phoneEditText.isValidPhone(phone)) {
            loginViewModel.phoneNumber = phone
            // Navigation happens inside the callback handed to sendSms, not right after this call
            // returns.
            loginViewModel.sendSms {
                val controller = Navigation.findNavController(mViewBinding.root)
                val bundle = Bundle()
                bundle.putString("type", "bind")
                controller.navigate(R.id.action_BindPhoneFragment_to_inputCodeFragment, bundle)
            }
        } else {
            Toast.makeText(activity, R.string.tip_phone_input_error, Toast.LENGTH_SHORT).show()
        }
    }
}
