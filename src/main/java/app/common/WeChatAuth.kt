/*
 * Wraps WeChat sign-in through the Umeng share SDK, behind a lazily created singleton. register
 * creates and registers the WeChat API object and enables authorization before user info is
 * fetched. login requests the WeChat profile and reports through the caller's listener. logout
 * revokes the authorization and clears the stored user session. Each method returns the instance
 * for chaining, and a null activity or context makes it return without doing anything.
 */
package app.common

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 微信授权
 */
class WeChatAuth {
    lateinit var api: IWXAPI

    //单例
    companion object {
        @Volatile
        private var instance: WeChatAuth? = null
        private fun setInstance(c: WeChatAuth?) {
            instance = c
        }

        val getInstance: WeChatAuth
            get() {
                // Double-checked locking: the volatile field lets the unlocked check skip the lock
                // once the instance is set, and the second check inside the lock stops two threads
                // from each creating one.
                if (instance == null) {
                    synchronized(WeChatAuth::class.java) {
                        if (instance == null) setInstance(WeChatAuth())
                    }
                }
                return instance!!
            }
    }

    //微信登录授权
    fun login(activity: Activity?, listener: UMAuthListener): WeChatAuth {
        if (activity == null) return this
        val shareAPI = UMShareAPI.get(activity)
        shareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener)
        return this
    }

    //删除授权退出登录
    fun logout(activity: Activity?): WeChatAuth {
        if (activity == null) return this
        UMShareAPI.get(activity).deleteOauth(
            activity,
            SHARE_MEDIA.WEIXIN,
            object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?
                ) {
                    Logger.info("取消微信授权: $action .")
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                }
            })

        // The session is cleared at once, without waiting for the revoke callback to report its
        // result.
        UserSession.clear(activity)
        return this
    }

    //自动初始化
    fun register(context: Context?): WeChatAuth {
        if (context == null) return this
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")

        //微信登录授权
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(context).setShareConfig(config)
        return this
    }
}
