package com.pelnenia.remotecontrol.client.ui.vm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.server.MediaServer
import com.pelnenia.remotecontrol.client.R
import device.DeviceManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tvstandin.TvStandIn
import tvstandin.idleUntil
import tvstandin.selectTv
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class PushToTvTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tv = TvStandIn("127.0.0.2", helper = setOf("helper"))
    private lateinit var viewModel: DeviceViewModel

    @Before
    fun setUp() {
        tv.start()
        selectTv(tv)
        viewModel = DeviceViewModel()
    }

    @After
    fun tearDown() {
        tv.stop()
        MediaServer.getInstance().stop()
        DeviceManager.getInstance().deselectDevice()
    }

    private fun phoneFile(name: String, size: Int): File =
        File(app.filesDir, name).apply { writeBytes(Random(size).nextBytes(size)) }

    private fun arrived(name: String): File? =
        idleUntil(10_000) { tv.helperApp.files.firstOrNull { it.name == name } }

    @Test
    fun aPictureASongAndADocumentEachArriveWholeAtTheTv() {
        val picture = phoneFile("holiday photo.jpg", 300_000)
        val song = phoneFile("song.mp3", 700_000)
        val document = phoneFile("report.pdf", 90_000)

        viewModel.pushImage(picture)
        viewModel.pushMusic(song)
        viewModel.openDocumentWithWps(document)

        for (sent in listOf(picture, song, document)) {
            val received = arrived(sent.name)
            assertNotNull("${sent.name} reached the TV", received)
            assertArrayEquals(sent.readBytes(), received!!.readBytes())
        }
        // The TV answers each push as it starts pulling, so a file can be there before the app has
        // handled the answer and shown its toast.
        idleUntil { ShadowToast.shownToastCount().takeIf { it >= 3 } }
        assertEquals(app.getString(R.string.racpd_push_success), ShadowToast.getTextOfLatestToast())
        // The song opens the music player; the document is handed to the office app to download.
        assertTrue(tv.helperApp.received.any { it.kind == "push" && it.value.contains("curMusic") })
        assertTrue(tv.helperApp.received.any { it.kind == "push" && it.value.contains("cn.wps.moffice_eng") })
    }

    @Test
    fun anApkPushAsksForTheTvsCodeAndInstallsWithIt() {
        tv.helperApp.verifyCode = "2468"
        val apk = phoneFile("game.apk", 50_000)
        var answer: String? = null

        viewModel.pushApk(apk) { answer = it }
        assertEquals("verify error", idleUntil { answer })
        assertNull("nothing is pulled without the code", tv.helperApp.files.firstOrNull { it.name == "game.apk" })

        viewModel.pushApk(apk, 2468)
        assertArrayEquals(apk.readBytes(), arrived("game.apk")!!.readBytes())
        assertTrue("game.apk" in tv.helperApp.installedPackages)
    }

    @Test
    fun aPushWithoutASelectedTvSendsNothing() {
        DeviceManager.getInstance().deselectDevice()
        viewModel.pushImage(phoneFile("alone.jpg", 1000))

        assertNull(idleUntil(1000) { tv.helperApp.received.firstOrNull { it.kind == "push" } })
    }
}
