package app.ad

import android.app.Application
import app.datastore.getDataStore2
import app.datastore.putData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

/** The free-day rules: two watched videos make one day, which ends at local midnight. */
@RunWith(RobolectricTestRunner::class)
class RewardRulesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = RewardAdManager.getInstance()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        store(0, 0L)
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
    }

    private fun store(count: Int, expiry: Long) {
        putData(app.getDataStore2(), "REWARDED_COUNTS", count)
        putData(app.getDataStore2(), "REWARDED_EXPIRED", expiry)
    }

    private fun at(zoneId: String, y: Int, m: Int, d: Int, h: Int, min: Int = 0, s: Int = 0, ms: Int = 0): Long =
        Calendar.getInstance(TimeZone.getTimeZone(zoneId)).apply {
            clear()
            set(y, m - 1, d, h, min, s)
            set(Calendar.MILLISECOND, ms)
        }.timeInMillis

    private fun endOfDay(daysFromToday: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, daysFromToday)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.timeInMillis

    @Test
    fun aDayEndsAtLocalMidnightAndNoDayGivesNoExpiry() {
        assertEquals(0L, RewardAdManager.expiryMillis(0))
        assertEquals(0L, RewardAdManager.expiryMillis(-1))
        assertEquals(endOfDay(0), RewardAdManager.expiryMillis(1))
        assertEquals(endOfDay(2), RewardAdManager.expiryMillis(3))
    }

    @Test
    fun everySecondVideoAddsADay() {
        assertEquals(Pair(1, 0L), manager.incrementRewardCount())
        assertEquals(Pair(2, endOfDay(0)), manager.incrementRewardCount())
        assertEquals(Pair(3, endOfDay(0)), manager.incrementRewardCount())
        assertEquals(Pair(4, endOfDay(1)), manager.incrementRewardCount())
        assertEquals(Pair(4, endOfDay(1)), manager.getRewardCountAndExpiry())
    }

    @Test
    fun daysAreCountedInLocalTime() {
        // In UTC+8 between midnight and 08:00 the UTC date is still the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        val earlyMorning = at("Asia/Shanghai", 2024, 5, 11, 3)
        val endOfThatDay = at("Asia/Shanghai", 2024, 5, 11, 23, 59, 59, 999)
        assertEquals(0L, manager.daysBetween(endOfThatDay, earlyMorning))
        assertEquals(1L, manager.daysBetween(at("Asia/Shanghai", 2024, 5, 10, 23), earlyMorning))
        assertEquals(1L, manager.daysBetween(earlyMorning, at("Asia/Shanghai", 2024, 5, 10, 23)))
    }

    @Test
    fun aDayShortenedByTheClockChangeStillCountsAsOne() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val before = at("America/New_York", 2024, 3, 9, 12)
        val after = at("America/New_York", 2024, 3, 10, 12)
        assertEquals(1L, manager.daysBetween(before, after))
    }

    @Test
    fun anUnearnedOrPassedExpiryIsExpired() {
        assertTrue(manager.isRewardExpired())
        store(2, System.currentTimeMillis() - 1)
        assertTrue(manager.isRewardExpired())
        store(2, endOfDay(0))
        assertFalse(manager.isRewardExpired())
    }

    @Test
    fun updateResetsAnExpiredRewardAndRescalesALiveOne() {
        store(3, System.currentTimeMillis() - 1)
        manager.updateRewardCount()
        assertEquals(Pair(0, 0L), manager.getRewardCountAndExpiry())

        // Six videos earned until the end of tomorrow; one day is left after today, so the count
        // becomes four, keeping its parity.
        store(6, endOfDay(1))
        manager.updateRewardCount()
        assertEquals(4, manager.getRewardCount())

        store(5, endOfDay(1))
        manager.updateRewardCount()
        assertEquals(5, manager.getRewardCount())
    }
}
