/*
 * Sends WeChat SDK requests through one shared instance: launching a mini program, sending a
 * payment and opening a customer service chat. registerApi creates and registers the API object
 * once and configures Umeng authorization. The other methods read that same api field, so
 * registerApi must have run before launchMiniProgram or isWeChatInstalled. pay registers on
 * demand, and isPaySupported reports false until registration.
 */
package app.common

import android.content.Context
import app.datastore.getApp
import app.datastore.showToast
import app.datastore.showToastText
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.model.InitConfig

class WeChatHelper {
    private lateinit var api: IWXAPI
    val isPaySupported: Boolean
        get() {
            // Compares the API level supported by the installed WeChat with a fixed minimum; an
            // unregistered api counts as unsupported.
            if (!::api.isInitialized) return false
            val pay = api.wxAppSupportAPI
            return pay >= 671090490
        }
    //自动初始化
    fun registerApi(): WeChatHelper {
        // Guarded so repeat calls keep the first api object and do not reconfigure Umeng.
        if (!::api.isInitialized) {
            api = WXAPIFactory.createWXAPI(getApp(), "YOUR_WECHAT_APP_ID")
            api.registerApp("YOUR_WECHAT_APP_ID")

            //微信登录授权
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(getApp()).setShareConfig(config)
        }
        return this
    }

    val isWeChatInstalled: Boolean get() = api.isWXAppInstalled

    //微信小程序调起
    fun launchMiniProgram(mini: InitConfig.MiniProgram) {
        // Any exception while building or sending the request is caught and printed, so this call
        // never throws.
        try {
            if (!isWeChatInstalled) {
                val msg = getApp().getString(R.string.txt_wechat_not_install)
                showToastText(getApp(), msg)
                return
            }
            //微信小游戏类型
            val req = WXLaunchMiniProgram.Req()
            // 填小游戏原始id
            req.userName = mini.pid
            if (!mini.path.isNullOrEmpty()) {
                // 拉起小程序页面的可带参路径
                req.path = mini.path
            }
            // 可选打开 开发版，体验版和正式版
            req.miniprogramType = 0
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //充值调起
    fun pay(context: Context, pay: PayReq): Boolean {
        if (!::api.isInitialized) registerApi()
        // Returns false after showing a toast when WeChat is missing; true means only that the
        // request was handed to the SDK.
        if (!isWeChatInstalled) return false.also {
            val msg = context.getString(R.string.txt_wechat_not_install)
            showToastText(context, msg)
        }
        api.sendReq(pay)
        return true
    }

    /**
     * 拉起客服会话
     */
    fun sendCustomerServiceChat(context: Context?) {
        // When this check fails, including before registration, a toast is shown instead of a chat
        // request.
        if (isPaySupported) {
            if (!::api.isInitialized) return
            val req = WXOpenCustomerServiceChat.Req()
            // 企业corpId
            req.corpId = "YOUR_CORP_ID"
            // 会话url
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"
            api.sendReq(req)
        } else {
            if (context != null) showToast(
                context, R.string.wxapi_not_support_open_kefu_chat
            )
        }
    }

    //单例
    companion object {
        /**
         * SYNCHRONIZED makes the first access from any thread create exactly one instance.
         */
        private val lazyInstance: Lazy<WeChatHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeChatHelper() }

        fun getInstanceLazy(): Lazy<WeChatHelper> {
            return lazyInstance
        }

        fun getInstance(): WeChatHelper {
            return getInstanceLazy().value
        }
    }
}
