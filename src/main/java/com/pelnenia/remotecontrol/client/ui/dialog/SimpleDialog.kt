/*
 * Builds a generic icon, title and message dialog on CustomBaseDialog with optional button labels,
 * and offers factory methods for common prompts. Each factory builds the dialog, shows it at once
 * through showSafely on the given activity, and returns it to the caller. setupView passes the
 * constructor values to the base class setters before calling super.setupView(), and only then
 * fills in the title and message.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogSimpleBinding
import app.datastore.app

/**
 * title and message may hold HTML markup. An empty leftText or rightText leaves that button's
 * label to the base class.
 */
class SimpleDialog(
    @DrawableRes
    private val iconRes: Int,
    private val title: String,
    private val message: String,
    private val leftText: String = "",
    private val rightText: String = "",
    private val cancelOnTouchOutside: Boolean = false
) : CustomBaseDialog<DialogSimpleBinding>(R.layout.dialog_simple) {

    override fun setupView() {
        if (!TextUtils.isEmpty(leftText)) {
            setCancelText(leftText)
        }
        if (!TextUtils.isEmpty(rightText)) {
            setSureText(rightText)
        }
        setColorRes(iconRes)
        setEnabled(cancelOnTouchOutside)
        // The base setters above run before this call, and contentBinding is only read after it.
        super.setupView()
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY. An empty string gives empty text, which is
        // what the logout, transfer and unregister dialogs pass as the message.
        contentBinding.titleText.text = HtmlCompat.fromHtml(title, 0)
        contentBinding.contentText.text = HtmlCompat.fromHtml(message, 0)
    }

    override fun onStart() {
        super.onStart()
        setNotCancelable()
    }

    companion object Factory {
        /**
         * 设备不在线提示窗口
         * @param act FragmentActivity
         * @return SimpleDialog
         */
        fun createDeviceNotConnectedDialog(act: FragmentActivity): SimpleDialog {
            // Only the right label is given, so the left button keeps its default text.
            return SimpleDialog(
                R.drawable.dialog_warn_icon,
                act.getString(R.string.device_not_connected),
                act.getString(R.string.device_not_connected_hint),
                rightText = act.getString(R.string.connected_device)
            ).apply {
                showSafely(act)
            }
        }

        /**
         * 请求允许的确认窗口
         * @param act FragmentActivity
         * @param name 标题中显示的名称
         * @return SimpleDialog
         */
        fun createTransferDialog(act: FragmentActivity, name: String): SimpleDialog {
            // name is formatted into the title. The message is empty, so this prompt shows only a
            // title with cancel and allow buttons.
            return SimpleDialog(
                R.drawable.dialog_warning_icon,
                act.getString(2131887134, name),
                "",
                act.getString(R.string.cancel),
                act.getString(R.string.txt_allow)
            ).apply {
                showSafely(act)
            }
        }

        /**
         * 退出登录，窗口
         * @param act FragmentActivity
         * @return SimpleDialog
         */
        fun createLogoutDialog(act: FragmentActivity): SimpleDialog {
            return SimpleDialog(
                R.drawable.dialog_warning_icon_red,
                act.getString(R.string.txt_logout_confirm_tips),
                "",
                act.getString(R.string.cancel),
                act.getString(R.string.sure)
            ).apply {
                showSafely(act)
            }
        }

        /**
         * 打开wifi提示窗口
         * @param act FragmentActivity
         * @return SimpleDialog
         */
        fun createWifiDialog(act: FragmentActivity): SimpleDialog {
            // As in the not-connected prompt, only the right button gets a label, here the
            // settings text.
            return SimpleDialog(
                R.drawable.dialog_wifi_icon,
                act.getString(R.string.wifi_unavailable),
                act.getString(2131886768),
                rightText = act.getString(R.string.setting)
            ).apply {
                showSafely(act)
            }
        }

        /**
         * 权限申请窗口
         * @param act FragmentActivity
         * @param permissionName 权限名称
         * @return SimpleDialog
         */
        fun createPermissionDialog(act: FragmentActivity, permissionName: String): SimpleDialog {
            // No button labels are passed, so both buttons keep the base defaults. The message is
            // formatted with the app name read through app and with permissionName.
            return SimpleDialog(
                R.drawable.dialog_permission_icon,
                act.getString(R.string.request_permission),
                act.getString(2131886820, app.getString(R.string.app_name), permissionName)
            ).apply {
                showSafely(act)
            }
        }

        /**
         * 服务器离线提示窗口
         * @param act FragmentActivity
         * @return SimpleDialog
         */
        fun createServerOfflineDialog(act: FragmentActivity): SimpleDialog {
            // This is the only factory that gives both a non-empty message and both button labels.
            return SimpleDialog(
                R.drawable.dialog_warning_icon_red,
                act.getString(R.string.server_offline_title),
                act.getString(R.string.server_offline_desc),
                act.getString(R.string.server_offline_left_text),
                act.getString(R.string.server_offline_right_text)
            ).apply {
                showSafely(act)
            }
        }
        /**
         * 确认注销，窗口
         * @param act FragmentActivity
         * @return SimpleDialog
         */
        fun createUnregisterDialog(act: FragmentActivity): SimpleDialog {
            // Same shape as createLogoutDialog; only the title string differs.
            return SimpleDialog(
                R.drawable.dialog_warning_icon_red,
                act.getString(R.string.txt_confirm_unregister),
                "",
                act.getString(R.string.cancel),
                act.getString(R.string.sure)
            ).apply {
                showSafely(act)
            }
        }
    }
}
