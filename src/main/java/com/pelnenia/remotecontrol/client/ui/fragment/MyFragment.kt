package com.pelnenia.remotecontrol.client.ui.fragment

import android.content.Intent
import android.view.View
import app.common.AppUtils
import app.common.ImageLoader
import app.common.UserSession
import app.common.WeChatAuth
import app.common.WeChatHelper
import app.datastore.getDataStore2
import app.datastore.getValue
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentMyBinding
import com.pelnenia.remotecontrol.client.ui.activity.AboutActivity
import com.pelnenia.remotecontrol.client.ui.activity.DebugActivity
import com.pelnenia.remotecontrol.client.ui.activity.DpadModeActivity
import com.pelnenia.remotecontrol.client.ui.activity.LoginActivity
import com.pelnenia.remotecontrol.client.ui.activity.PermissionActivity
import com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity
import com.pelnenia.remotecontrol.client.ui.activity.SettingActivity
import com.pelnenia.remotecontrol.client.ui.activity.VipActivity
import com.pelnenia.remotecontrol.client.ui.activity.WebViewActivity
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog

/**
 * The "my" page (the bottom tab dest_myself): the signed-in user, and the way to the account, settings
 * and information screens.
 */
class MyFragment : BaseFragment<FragmentMyBinding>(R.layout.fragment_my) {

    override fun initView() {
        viewBinding.setHandler(MyActions())
        viewBinding.versionText.text = AppUtils.getVersionName(requireContext())
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        val ctx = requireContext()
        val loggedIn = UserSession.isLoggedIn(ctx)
        viewBinding.titleText.text =
            if (loggedIn) getValue(getDataStore2(ctx), "SP_USER_NAME", "") else getString(R.string.my_login)
        ImageLoader.loadUrl(viewBinding.avatarImage, getValue(getDataStore2(ctx), "SP_USER_AVATAR", ""))
        viewBinding.logoutButton.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    private fun open(cls: Class<*>) = startActivity(Intent(requireContext(), cls))

    inner class MyActions {
        fun onTopImageClick() = open(SettingActivity::class.java)

        fun onAvatarClick() {
            if (!UserSession.isLoggedIn(requireContext())) open(LoginActivity::class.java)
        }

        fun onFirstItemClick() = open(VipActivity::class.java)

        fun onSecondItemClick() = open(DpadModeActivity::class.java)

        fun onThirdItemClick() = open(ScreenshotActivity::class.java)

        fun onFourthItemClick() = open(PermissionActivity::class.java)

        fun onFifthItemClick() = open(SettingActivity::class.java)

        fun onSixthItemClick() = open(AboutActivity::class.java)

        /** The debug page has no other way in. */
        fun onSixthItemLongClick(): Boolean {
            open(DebugActivity::class.java)
            return true
        }

        fun onSeventhItemClick() =
            WebViewActivity.start(requireContext(), "https://cdn.example/docs/privacy.html", getString(R.string.my_privacy))

        fun onEighthItemClick() = WeChatHelper.getInstance().sendCustomerServiceChat(requireContext())

        fun onLogoutButtonClick() {
            SimpleDialog.createLogoutDialog(requireActivity()).setOnSure {
                WeChatAuth.getInstance.logout(requireActivity())
                showUser()
            }
        }
    }
}
