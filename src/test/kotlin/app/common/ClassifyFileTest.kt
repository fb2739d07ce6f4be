package app.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cache clean sorts the TV's full paths into log, temporary, cache and APK files by name. */
@RunWith(RobolectricTestRunner::class)
class ClassifyFileTest {

    @Test
    fun fullPathsLandInTheirTypes() {
        assertEquals(0, AppUtils.classifyFile("/sdcard/kids/log/play.log"))
        assertEquals(1, AppUtils.classifyFile("/data/local/tmp/install.temp"))
        assertEquals(2, AppUtils.classifyFile("/sdcard/Android/data/com.example.tv.weather/cache/map.cache"))
        assertEquals(3, AppUtils.classifyFile("/sdcard/Download/old-update.APK"))
    }

    @Test
    fun otherAndEmptyPathsAreTheRest() {
        assertEquals(4, AppUtils.classifyFile("/sdcard/Movies/film.mp4"))
        assertEquals(4, AppUtils.classifyFile(""))
        assertEquals(4, AppUtils.classifyFile(null))
    }
}
