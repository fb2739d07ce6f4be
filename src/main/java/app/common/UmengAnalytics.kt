package app.common

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/** The app's analytics: page views and events, reported through Umeng's SDK. */
object UmengAnalytics {
    private const val APP_KEY = ""

    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, ChannelManager.getChannelOrDefault(context))
    }

    fun initFromChannel(context: Context) {
        UMConfigure.init(context, APP_KEY, ChannelManager.getChannelOrDefault(context), UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    fun onPageStart(activity: Activity) = MobclickAgent.onPageStart(activity.javaClass.simpleName)

    fun onPageEnd(activity: Activity) = MobclickAgent.onPageEnd(activity.javaClass.simpleName)

    fun onPageStart(fragment: Fragment) = MobclickAgent.onPageStart(fragment.javaClass.simpleName)

    fun onPageEnd(fragment: Fragment) = MobclickAgent.onPageEnd(fragment.javaClass.simpleName)

    fun onEvent(context: Context?, eventId: String) = MobclickAgent.onEvent(context, eventId)

    fun onEvent(context: Context?, eventId: String, label: String) = MobclickAgent.onEvent(context, eventId, label)

    /** An event with one value, e.g. the page or ad it concerns. */
    fun onEventWithValue(context: Context?, eventId: String, label: String) =
        MobclickAgent.onEventObject(context, eventId, mapOf<String, Any>("value" to label))

    fun recordEvent(context: Context?, eventId: String, value: String) = onEventWithValue(context, eventId, value)
}
