package app.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    @Test
    fun plainOverloadsStoreAndReadBackEachTypeAsTheScreensCallThem() {
        val store = getDataStore2(getApp())
        putData(store, "setting_vibration", false)
        putData(store, "control_mode", 3)
        putData(store, "REWARDED_EXPIRED", 1_700_000_000_000L)
        putData(store, "SP_USER_NAME", "电视用户")
        assertEquals(false, getValue<Boolean>(store, "setting_vibration", true))
        assertEquals(3, getValue<Int>(store, "control_mode", 0))
        assertEquals(1_700_000_000_000L, getValue<Long>(store, "REWARDED_EXPIRED", 0L))
        assertEquals("电视用户", getValue<String>(store, "SP_USER_NAME", ""))

        // A null value leaves what is stored; a key never written reads the default.
        putData<String>(store, "SP_USER_NAME", null)
        assertEquals("电视用户", getValue<String>(store, "SP_USER_NAME", ""))
        assertEquals(true, getValue<Boolean>(store, "never_written", true))
    }

    @Test
    fun anUnreadableStoreGivesTheDefaults() {
        val file = File(getApp().filesDir, "broken.preferences_pb").apply { writeBytes(byteArrayOf(0x7f, 0x01, 0x02)) }
        val store = PreferenceDataStoreFactory.create(produceFile = { file })
        assertEquals("电视用户", getValue<String>(store, "SP_USER_NAME", "电视用户"))
        assertEquals(7, getValue<Int>(store, "control_mode", 7))
    }
}
