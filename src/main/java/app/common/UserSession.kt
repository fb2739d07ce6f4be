/*
 * Stores the signed-in user's profile and VIP state as key-value entries in the store from
 * getDataStore2, and mirrors VIP state into VipStatus. save writes the fields of a UserInfo, and
 * clear blanks them all. Being logged in is judged only by a non-empty stored UID. Every method
 * does nothing, or returns an empty string or false, when the context is null.
 */
package app.common

import android.content.Context
import android.text.TextUtils
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import app.vip.VipStatus
import com.pelnenia.remotecontrol.client.model.UserInfo

object UserSession {

    // 清除用户信息
    fun clear(context: Context?) {
        if (context != null ) {
            // Entries are overwritten with empty strings rather than removed, so isLoggedIn turns
            // false after this.
            putData(context.getDataStore2(), "SP_USER_AVATAR", "")
            putData(context.getDataStore2(), "SP_USER_NAME", "")
            putData(context.getDataStore2(), "SP_USER_OPENID", "")
            putData(context.getDataStore2(), "SP_USER_WX_UID", "")
            putData(context.getDataStore2(), "SP_USER_UID", "")
            putData(context.getDataStore2(), "SP_USER_WX_ACCESS_TOKEN", "")
            putData(context.getDataStore2(), "SP_USER_WX_REFRESH_TOKEN", "")
            putData(context.getDataStore2(), "SP_USER_MOBILE", "")
            saveVip(context, false)
            saveVipDate(context, "")
            VipStatus.setNonVip(true)
        }
    }

    // 获取用户UID
    fun getUid(context: Context?): String {
        if (context != null) {
            // The cast assumes the stored UID is a String.
            return getValue(context.getDataStore2(), "SP_USER_UID","") as String
        }
        return ""
    }
    fun isLoggedIn(context: Context?): Boolean {
        return !TextUtils.isEmpty(
            if (context != null
            ) getValue(context.getDataStore2(), "SP_USER_UID","") as String else ""
        )
    }

    fun isVip(context: Context?): Boolean {
        if (context != null) {
            val preferences = context.getDataStore2()
            if (preferences != null) {
                val vip = getValue(preferences, "SP_USER_VIP",false)
                // Comparing with true treats a missing or non-Boolean value as not VIP.
                return true == vip
            }
        }
        return false
    }

    fun save(context: Context?, userInfo: UserInfo?) {
        if (context == null || userInfo == null) {
            return
        }

        // Each string helper skips a null field, so a UserInfo with a null mobile keeps the
        // previously stored mobile.
        saveName(context, userInfo.name)
        saveAvatar(context, userInfo.face)
        saveUid(context, userInfo.uid)
        saveOpenid(context, userInfo.openid)
        saveMobile(context, userInfo.mobile)
        saveVip(context, userInfo.isVip)
        saveVipDate(context, userInfo.vipValidDate)
        // VipStatus receives the inverse flag, so it is marked non-VIP exactly when isVip is
        // false.
        VipStatus.setNonVip(!userInfo.isVip)
    }


    fun saveMobile(context: Context?, mobile: String?) {
        if (context == null) return
        if (null != mobile) {
            putData(context.getDataStore2(), "SP_USER_MOBILE", mobile)
        }
    }

    fun saveOpenid(context: Context?, openid: String?) {
        if (context == null) return
        if (null != openid) {
            putData(context.getDataStore2(), "SP_USER_OPENID", openid)
        }
    }

    fun saveUid(context: Context?, uid: String?) {
        if (context == null) return
        if (null != uid) {
            putData(context.getDataStore2(), "SP_USER_UID", uid)
        }

    }

    fun saveAvatar(context: Context?, v: String?) {
        if (context == null) return
        if (null != v) {
            putData(context.getDataStore2(), "SP_USER_AVATAR", v)
        }

    }


    fun saveName(context: Context?, v: String?) {
        if (context == null) return
        if (null != v) {
            putData(context.getDataStore2(), "SP_USER_NAME", v)
        }
    }

    fun saveVip(context: Context?, v: Boolean) {
        if (context != null) {
            val preferences = context.getDataStore2()
            if (preferences != null) {
                putData(preferences, "SP_USER_VIP", v)
            }
        }
    }

    fun saveVipDate(context: Context?, vipDate: String) {
        if (context != null) {
            val preferences = context.getDataStore2()
            if (preferences != null) {
                putData(preferences,"SP_USER_VIP_DATE", vipDate)
            }
        }
    }


}
