package app.callback

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.NetworkUtils
import device.Device
import device.DeviceIdResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tvstandin.TvStandIn
import tvstandin.idleUntil
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TcpScannerTest {

    @Test
    fun scanFindsTheTvOnABrandPortAndSkipsThePhoneItself() {
        // One Honor TV stands at the phone's own address (lan_address 127.0.0.1), another at .61.
        val self = TvStandIn("127.0.0.1", setOf("honor")).start()
        val tv = TvStandIn("127.0.0.61", setOf("honor")).start()
        try {
            val localIp = NetworkUtils.getWifiIpInt(ApplicationProvider.getApplicationContext<Context>())
            val found = CopyOnWriteArrayList<Device>()
            val scan = CoroutineScope(Dispatchers.IO).launch {
                TcpScanner(localIp, intArrayOf(DeviceIdResolver.P_HONOR.port)).startScan(this) { found += it }
            }
            idleUntil(15000) { scan.takeIf { it.isCompleted } }

            assertEquals(listOf("127.0.0.61"), found.map { it.address.hostAddress })
            assertEquals(DeviceIdResolver.P_HONOR, found[0].resolver)
        } finally {
            self.stop()
            tv.stop()
        }
    }
}
