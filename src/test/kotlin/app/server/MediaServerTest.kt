package app.server

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pelnenia.remotecontrol.client.service.HttpService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvstandin.idleUntil
import tvstandin.startPhoneFileServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MediaServerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(10_000) { (it % 251).toByte() }) }

    @Before
    fun setUp() {
        startPhoneFileServer()
        MediaServer.getInstance().offer(video)
    }

    @After
    fun tearDown() = MediaServer.getInstance().stop()

    private fun open(action: String, key: String, path: String): HttpURLConnection =
        URL("http://127.0.0.1:${MediaServer.getInstance().port}/?action=$action&$key=${Uri.encode(path)}")
            .openConnection() as HttpURLConnection

    @Test
    fun servesTheFileAPullAddressNames() {
        val connection = open("pull_video", "videopath", video.absolutePath)

        assertEquals(200, connection.responseCode)
        assertEquals("video/mp4", connection.contentType)
        assertArrayEquals(video.readBytes(), connection.inputStream.use { it.readBytes() })
    }

    @Test
    fun aRangeGetsOnlyThatPart() {
        val connection = open("pull_video", "videopath", video.absolutePath)
        connection.setRequestProperty("Range", "bytes=9000-")

        assertEquals(206, connection.responseCode)
        assertEquals("bytes 9000-9999/10000", connection.getHeaderField("Content-Range"))
        assertArrayEquals(video.readBytes().copyOfRange(9000, 10_000), connection.inputStream.use { it.readBytes() })
    }

    @Test
    fun aMissingFileOrAnUnknownActionIsNotFound() {
        assertEquals(404, open("pull_file", "filepath", File(app.filesDir, "gone.pdf").absolutePath).responseCode)
        assertEquals(404, open("delete", "filepath", video.absolutePath).responseCode)
    }

    @Test
    fun aFileThePhoneNeverOfferedIsNotServed() {
        val notes = File(app.filesDir, "notes.txt").apply { writeText("private") }

        assertEquals(404, open("pull_file", "filepath", notes.absolutePath).responseCode)
    }

    @Test
    fun theServiceShowsItsNotificationOnItsChannelAndItsStopActionClosesThePort() {
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel("push_id"))
        assertNotNull(shadowOf(notifications).getNotification(8192))

        Robolectric.buildService(HttpService::class.java, Intent("com.pelnenia.remotecontrol.client.service.stop"))
            .create().startCommand(0, 2)

        // A listening socket closed while the server's thread waits in accept() shuts once that
        // thread wakes, so a connection made at once may still get in.
        assertTrue(idleUntil(2000) {
            runCatching { open("pull_video", "videopath", video.absolutePath).responseCode }.isFailure.takeIf { it }
        } ?: false)
        assertNull(shadowOf(notifications).getNotification(8192))
    }
}
