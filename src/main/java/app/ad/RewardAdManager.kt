/*
 * Shows rewarded video ads and turns granted rewards into a stored free period: every two rewards
 * unlock one day, which ends at 23:59:59.999 local time. showRewardAd wraps the caller's listener
 * in RewardAdCallback, which clears the loading state on each forwarded event. On a reward, the
 * callback raises the stored count and expiry and posts RewardedAdEvent. Count and expiry live in
 * the app datastore. updateRewardCount clears them once expired, or otherwise rebases the count to
 * the days still left. One shared instance comes from getInstance.
 */
package app.ad

import androidx.fragment.app.FragmentActivity
import app.common.Logger
import app.common.UserSession
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import com.pelnenia.ad.library.ad.RewardVideoAd
import com.pelnenia.remotecontrol.client.model.AdConfig
import event.RewardedAdEvent
import event.bus.Event
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.roundToLong

class RewardAdManager {
    private var rewardVideoAd: RewardVideoAd? = null
    /**
     * Set true once a reward is granted and consumed by the next onClose; reset at the start of
     * each showRewardAd.
     */
    private val rewarded = AtomicBoolean(false)

    /**
     * Sits between the ad and the caller's optional listener. onDismiss is not overridden, so a
     * dismiss is only logged here and never reaches the listener.
     */
    private class RewardAdCallback (
        ad: AdConfig.Ad,
        private val listener: AdListener2?,
        private val manager: RewardAdManager
    ) : AdListener2(ad) {

        override fun onClose(firmId: Int) {
            listener?.onAdLoading(false)
            // compareAndSet reads and clears the flag in one step, so a close after a reward is
            // not passed on as onClose, while a close without a reward is.
            if (!manager.rewarded.compareAndSet(true, false)) {
                listener?.onClose(firmId)
            }
        }

        override fun onError(s: String) {
            listener?.onAdLoading(false)
            listener?.onError(s)
        }

        override fun onReward(firmId: Int) {
            listener?.onAdLoading(false)
            // The reward is granted here: the count and the free-day expiry rise before the
            // listener hears of it.
            val (count, expiry) = manager.incrementRewardCount()
            Event.getInstance().post(RewardedAdEvent(count, expiry))
            listener?.onReward(firmId)
            // Set last, so only the close that follows this reward is swallowed.
            manager.rewarded.set(true)
        }

        override fun onVipNoAd() {
            listener?.onAdLoading(false)
            listener?.onVipNoAd()
        }

        override fun onClick(firmId: Int) {
            listener?.onAdLoading(false)
            listener?.onClick(firmId)
        }

        override fun onLoaded(s: String?) {
            listener?.onAdLoading(false)
            listener?.onLoaded(s)
        }

        override fun show(firmId: Int) {
            listener?.onAdLoading(false)
            listener?.show(firmId)
        }

        override fun timeout() {
            listener?.onAdLoading(false)
            listener?.timeout()
        }
    }

    fun showRewardAd(activity: FragmentActivity?, ad: AdConfig.Ad?,listener: AdListener2?) {
        // Any of these returns with no callback at all, so the listener hears nothing, not even a
        // loading state.
        if (activity == null || ad == null || !ad.check() || UserSession.isVip(activity)) {
            return
        }

        val ad1 = RewardVideoAd(activity)
        rewardVideoAd = ad1
        rewarded.set(false)
        listener?.onAdLoading(true)  // 开始加载广告
        ad1.adId = ad.data!!.addata
        ad1.register(activity)
        ad1.callback = RewardAdCallback(ad, listener, this)
        ad1.showAd()
    }

    fun daysBetween(start: Long, end: Long): Long {
        val startCal = Calendar.getInstance().apply {
            timeInMillis = start
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val endCal = Calendar.getInstance().apply {
            timeInMillis = end
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Both ends are truncated to local midnight, the day boundary expiryMillis uses, and the
        // difference is absolute, so argument order does not matter. For example, 23:00 and 01:00
        // the next day give 1. Rounding keeps a 23- or 25-hour day across a clock change one day.
        val diffInMillis = abs(startCal.timeInMillis - endCal.timeInMillis)
        return (diffInMillis.toDouble() / TimeUnit.DAYS.toMillis(1)).roundToLong()
    }

    /**
     * Clears only the count; the stored expiry stays as it is.
     */
    fun resetRewardCount() {
        getApp().getDataStore2().putData("REWARDED_COUNTS", 0)
    }

    fun getRewardCountAndExpiry(): Pair<Int, Long> {
        val c = getRewardCount()
        val e = getExpiryTime()
        return Pair(c, e)
    }

    fun getExpiryTime(): Long {
        return getApp().getDataStore2().getValue("REWARDED_EXPIRED", 0L)
    }

    fun getRewardCount(): Int {
        return getApp().getDataStore2().getValue("REWARDED_COUNTS", 0)
    }

    /**
     * Reads, increments and writes the count, then takes the expiry from count / 2. Counts 1, 2, 3
     * and 4 give t = 0, 1, 1 and 2, so the expiry is 0 (none), tonight, tonight, then the end of
     * tomorrow.
     */
    fun incrementRewardCount() : Pair<Int, Long>{
        val rewardCount = getRewardCount() + 1
        // 记录广告观看次数
        getApp().getDataStore2().putData("REWARDED_COUNTS", rewardCount)
        // 每观看2次广告解锁一天
        val t = rewardCount / 2
        // 设置过期时间
        val h = expiryMillis(t)
        // 记录过期时间(时间数值)
        getApp().getDataStore2().putData("REWARDED_EXPIRED", h)
        // 返回广告次数和过期时间
        return Pair(rewardCount, h)
    }

    fun isRewardExpired(): Boolean {
        val expiryTime = getExpiryTime()
        // 0 is the stored no-expiry value, written by updateRewardCount and produced by
        // expiryMillis when t is 0.
        if (expiryTime == 0L) {
            return true
        }
        return System.currentTimeMillis() >= expiryTime
    }

    fun updateRewardCount() {
        if (isRewardExpired()) {
            getApp().getDataStore2().putData("REWARDED_EXPIRED", 0L)
            getApp().getDataStore2().putData("REWARDED_COUNTS", 0)
        } else {
            // 获取广告次数和过期时间
            val r = getRewardCountAndExpiry()
            val rewardCounts = r.first
            val expiryTime = r.second
            // 获取过期时间和当前时间的天数差值
            val dayDiff = daysBetween(expiryTime, System.currentTimeMillis())
            // Rebases the count so that count / 2 equals the days left including today, keeping
            // its parity, so the next increment extends from what remains. For example, with an
            // expiry at the end of tomorrow, dayDiff is 1 and a count of 5 stays (1 + 1) * 2 + 1 =
            // 5. On the last day, dayDiff is 0 and it becomes 3.
            if (dayDiff >= 0) {
                // 计算奇偶
                val remainder = rewardCounts % 2
                // 计算更新后的广告次数
                val rewardCountsUpdate = (dayDiff.toInt() + 1) * 2 + remainder
                // 更新广告次数
                getApp().getDataStore2().putData("REWARDED_COUNTS", rewardCountsUpdate)
                // 日志打印
                Logger.debug(
                    "次数:$rewardCounts\n" +
                            "过期时间:${formatTime(expiryTime)}\n" +
                            "day diff: $dayDiff\n" +
                            "reward counts:$rewardCounts\n" +
                            "remainder:$remainder\n" +
                            "update:$rewardCountsUpdate\n"
                )
            }
        }
    }

    companion object {
        @Volatile
        private var instance: RewardAdManager? = null

        /**
         * Returns the end of the t-th local day, counting today as day 1: t = 1 gives today at
         * 23:59:59.999, and t = 3 gives the day after tomorrow. A t of zero or below gives 0,
         * which is read elsewhere as no expiry.
         */
        fun expiryMillis(t: Int): Long {
            if (t <= 0) {
                return 0L
            }
            val calendar = Calendar.getInstance()

            // 当前时间设置为 00:00:00.000
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // 加上 t 天 - 1
            calendar.add(Calendar.DAY_OF_YEAR, t - 1)

            // 将时间设置为 23:59:59.999
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)

            return calendar.timeInMillis
        }

        /**
         * 格式化过期时间
         */
        fun formatTime(expiryTime: Long): String{
            // Zero or negative means no expiry and yields an empty string without logging.
            if (expiryTime <= 0){
                return ""
            }
            val calendar = Calendar.getInstance().apply {
                timeInMillis = expiryTime
            }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，因此加1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
            val millis = calendar.get(Calendar.MILLISECOND)

            // Only the local date goes into the result; each call also logs it with the raw
            // timestamp.
            val fTime = String.format("%04d-%02d-%02d日", year, month, day)
            Logger.info("VIP 截止时间：$fTime , 截止时间戳：$expiryTime")
            return fTime
        }

        fun getInstance(): RewardAdManager {
            // The unlocked check skips the lock once the instance exists, and @Volatile makes the
            // finished object visible to other threads.
            if (instance == null) {
                synchronized(RewardAdManager::class.java) {
                    if (instance == null) {
                        instance = RewardAdManager()
                    }
                }
            }
            return instance!!
        }
    }
}
