package file.transfer

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import device.DeviceManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tvstandin.TvStandIn
import tvstandin.selectTv
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FileTransferTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tv = TvStandIn("127.0.0.2", helper = setOf("hisense"))
    private val statuses = CopyOnWriteArrayList<Int>()
    private val progress = CopyOnWriteArrayList<Int>()

    @Before
    fun setUp() {
        tv.start()
        selectTv(tv)
        FileTransferManager.listener = object : FileTransferManager.StatusListener {
            override fun onStatus(status: Int) {
                statuses += status
            }

            override fun onProgress(percent: Int) {
                progress += percent
            }
        }
    }

    @After
    fun tearDown() {
        FileTransferManager.listener = null
        FileTransferManager.getInstance().close()
        tv.stop()
        DeviceManager.getInstance().deselectDevice()
    }

    private fun until(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        return condition()
    }

    @Test
    fun aFileGoesInChunksAndTheTransferReportsCompletion() {
        val data = Random(7).nextBytes(100_000)
        val file = File(app.filesDir, "movie.mp4").apply { writeBytes(data) }

        val connected = FileTransferManager.getInstance().start2(
            FileTransferManager.FileBean(1, "", "movie", "mp4", data.size.toLong(), FileInputStream(file)), "S6"
        )

        assertTrue(connected)
        // 100000 bytes in 32 KiB chunks: 4 frames, then the finish command.
        assertEquals("4 chunks FILE_FINISH", tv.helperApp.await { it.kind == "transfer" }?.value)
        assertArrayEquals(data, File(tv.helperApp.storeDir, "movie.mp4").readBytes())
        assertTrue(until { FileTransferManager.STATUS_FINISHED in statuses })
        assertTrue(FileTransferManager.STATUS_STARTED in statuses)
        assertTrue(FileTransferManager.STATUS_COMPLETE in statuses)
        assertEquals(100, progress.last())
        assertEquals("S6", tv.helperApp.received.first { it.kind == "connect" }.value)
    }

    @Test
    fun aTypeTheTvDoesNotTakeIsNotSent() {
        val file = File(app.filesDir, "notes.doc").apply { writeBytes(ByteArray(100)) }

        val connected = FileTransferManager.getInstance().start2(
            FileTransferManager.FileBean(1, "", "notes", "doc", 100, FileInputStream(file)), "S6"
        )

        assertFalse(connected)
        assertTrue(until { FileTransferManager.EVENT_CONNECT_FAILED in statuses })
        assertTrue(tv.helperApp.received.none { it.kind == "transfer" })
    }

    @Test
    fun noTvToSendToAndNothingStarts() {
        DeviceManager.getInstance().deselectDevice()

        val connected = FileTransferManager.getInstance().start2(
            FileTransferManager.FileBean(1, "", "movie", "mp4", 1, FileInputStream(File(app.filesDir, "x").apply { writeBytes(ByteArray(1)) })), "S6"
        )

        assertFalse(connected)
        assertTrue(statuses.isEmpty())
    }
}
