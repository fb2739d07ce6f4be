package device

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.datastore.getDataStore2
import app.datastore.putData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** How reported devices become the list and the selection. */
@RunWith(RobolectricTestRunner::class)
class DeviceManagerTest {
    private val manager = DeviceManager.getInstance()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun tv(ip: String, state: Int = Device.STATE_ONLINE, name: String = ip) =
        Device(name = name, address = InetAddress.getByName(ip), state = state)

    @Before
    fun setUp() {
        manager.deselectDevice()
        manager.clearDevices()
        putData(getDataStore2(app), "last_connect_device_ip", "")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSecondTvTakesOverOnlyWhenItIsTheLastConnectedOne() {
        manager.onResult(tv("127.0.0.21"))
        manager.onResult(tv("127.0.0.22"))
        assertEquals("127.0.0.21", manager.getSelectedDevice()!!.address.hostAddress)

        putData(getDataStore2(app), "last_connect_device_ip", "127.0.0.23")
        manager.onResult(tv("127.0.0.23"))
        assertEquals("127.0.0.23", manager.getSelectedDevice()!!.address.hostAddress)
        assertEquals(3, manager.devicesLiveData.value!!.size)
    }

    @Test
    fun theSameTvReportedAgainIsOneEntryAndReplacesTheSelectionWhenItsStateChanged() {
        val scanned = tv("127.0.0.24", state = Device.STATE_FOUND, name = "scan")
        manager.onResult(scanned)
        manager.onResult(tv("127.0.0.24", state = Device.STATE_FOUND, name = "again"))
        assertSame(scanned, manager.getSelectedDevice())

        manager.onResult(tv("127.0.0.24", state = Device.STATE_ONLINE, name = "server"))
        assertEquals("server", manager.getSelectedDevice()!!.name)
        assertEquals(1, manager.devicesLiveData.value!!.size)
    }

    @Test
    fun aScanReportDoesNotLowerTheSelectedOnlineTvButAnOfflineReportDoes() {
        manager.onResult(tv("127.0.0.27", name = "客厅电视"))
        manager.onResult(Device(name = "荣耀智慧屏", address = InetAddress.getByName("127.0.0.27"), port = 7766))
        assertEquals("客厅电视", manager.getSelectedDevice()!!.name)

        manager.onResult(tv("127.0.0.27", state = Device.STATE_OFFLINE, name = "gone"))
        assertEquals("gone", manager.getSelectedDevice()!!.name)
    }

    @Test
    fun listIsSortedByStateAscending() {
        manager.onResult(tv("127.0.0.25", state = Device.STATE_ONLINE))
        manager.onResult(tv("127.0.0.26", state = Device.STATE_FOUND))
        assertEquals(listOf("127.0.0.26", "127.0.0.25"), manager.devicesLiveData.value!!.map { it.address.hostAddress })
    }
}
