package device

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.datastore.getDataStore2
import app.datastore.getValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvstandin.TvStandIn
import tvstandin.idleUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {
    private val tv = TvStandIn("127.0.0.2", name = "书房电视")
    private val manager = DeviceManager.getInstance()

    @Before
    fun setUp() {
        tv.start()
        manager.deselectDevice()
        manager.clearDevices()
    }

    @After
    fun tearDown() {
        tv.stop()
        manager.deselectDevice()
    }

    @Test
    fun discoveryFindsTheStandInTvAndSelectingItIsStored() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        manager.startDiscovery(app)

        val found = idleUntil { manager.devicesLiveData.value?.firstOrNull { it.address.hostAddress == "127.0.0.2" } }
        assertNotNull("the stand-in answered the discovery broadcast", found)
        assertEquals("书房电视", found!!.name)
        assertTrue(found.serverOnline)
        assertEquals(TvStandIn.SERVER_PORT, found.port)
        assertNotNull(tv.await { it.kind == "discover" })

        // The first TV found becomes the selection; it is stored a second later.
        assertEquals(found, manager.getSelectedDevice())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("127.0.0.2", getValue(getDataStore2(app), "last_connect_device_ip", ""))
    }
}
