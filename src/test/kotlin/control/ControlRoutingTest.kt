package control

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.remote.RemoteControlClient
import device.Device
import device.DeviceManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvstandin.TvStandIn
import tvstandin.TvStandIn.Received
import tvstandin.idleUntil
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Which protocol a TV gets, how keys are routed and how each brand class puts them on the wire. */
@RunWith(RobolectricTestRunner::class)
class ControlRoutingTest {
    private val started = ArrayList<TvStandIn>()

    private fun tv(host: String, vararg brands: String) = TvStandIn(host, brands.toSet()).start().also { started += it }

    private fun select(host: String): Device =
        Device(name = host, address = InetAddress.getByName(host), state = Device.STATE_ONLINE).also {
            DeviceManager.getInstance().setSelectedDevice(it)
            ControlManager.getInstance().onDeviceChanged(it)
        }

    /** The protocol ControlManager settled on, once probing is over. */
    private fun matchedProtocol(): String? =
        idleUntil(15000) { ControlManager.getInstance().getProtocolName().takeIf { it != "DefaultControlImpl" } }

    @After
    fun tearDown() {
        started.forEach { it.stop() }
        DeviceManager.getInstance().deselectDevice()
    }

    @Test
    fun probingTakesTheFirstProtocolInItsOrderThatConnects() {
        val tv = tv("127.0.0.71", "honor", "iqiyi")
        select("127.0.0.71")
        // While probing, keys go out over the own UDP protocol.
        ControlManager.getInstance().sendKey(KeyEvent.KEYCODE_HOME)
        assertNotNull(tv.await { it == Received("udp", "key", "3:0") })

        assertEquals("IqiyiWxControlImpl", matchedProtocol())
        ControlManager.getInstance().sendKey(KeyEvent.KEYCODE_VOLUME_UP)
        assertNotNull(tv.await { it == Received("iqiyi", "key", "addVolume") })
    }

    @Test
    fun aHaiMeiDiTvIsProbedAndGetsItsKeysOverHttp() {
        val tv = tv("127.0.0.76", "haimeidi")
        select("127.0.0.76")
        assertEquals("HaiMeiDiControlImpl", matchedProtocol())

        val keys = listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_VOLUME_UP)
        keys.forEach { ControlManager.getInstance().sendKey(it) }
        keys.forEach { key -> assertNotNull(tv.await { it == Received("haimeidi", "key", "$key") }) }
    }

    @Test
    fun aNewWifiWhileTheNetworkIsDownProbesTheSelectedTvAgain() {
        tv("127.0.0.77", "honor")
        select("127.0.0.77")
        assertEquals("HonorControlImpl", matchedProtocol())
        // Another TV answers at that address once the phone is on the new network.
        started.removeAt(0).stop()
        tv("127.0.0.77", "iqiyi")

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("extraInfo", "Guest Wi-Fi"))

        assertNotNull(idleUntil(15000) { ControlManager.getInstance().getProtocolName().takeIf { it == "IqiyiWxControlImpl" } })
    }

    @Test
    fun keysTheProtocolLacksFallBackToUdp() {
        val tv = tv("127.0.0.72", "honor")
        select("127.0.0.72")
        assertEquals("HonorControlImpl", matchedProtocol())

        ControlManager.getInstance().sendKey(KeyEvent.KEYCODE_DPAD_UP)
        ControlManager.getInstance().sendKey(KeyEvent.KEYCODE_5)
        assertNotNull(tv.await { it == Received("honor", "key", "4") })
        assertNotNull(tv.await { it == Received("udp", "key", "12:0") })
    }

    @Test
    fun aliBoxGetsKeysAsClickDownUpPacketsAfterItsSession() {
        val tv = tv("127.0.0.73", "ali")
        val ali = AliControlImpl().apply { address = InetAddress.getByName("127.0.0.73") }
        try {
            assertTrue(runBlocking { ali.connect() })
            ali.sendKey(KeyEvent.KEYCODE_DPAD_CENTER)
            ali.sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, 1)
            ali.sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, 2)
            assertNotNull(tv.await { it == Received("ali", "key", "23:0") })
            assertNotNull(tv.await { it == Received("ali", "key", "21:1") })
            assertNotNull(tv.await { it == Received("ali", "key", "21:2") })
        } finally {
            ali.disconnect()
        }
    }

    @Test
    fun anAliBoxThatClosesTheConnectionEndsTheClientsReader() {
        ServerSocket(13510, 1, InetAddress.getByName("127.0.0.80")).use { box ->
            val closing = Executors.newSingleThreadExecutor().submit { box.accept().use { it.getInputStream().read(ByteArray(2048)) } }
            val client = RemoteControlClient()
            client.connectToHost("127.0.0.80")
            val reader = client.socketReader
            closing.get(5, TimeUnit.SECONDS)
            reader.join(5000)
            assertFalse(reader.isAlive)
            assertEquals(0, client.sessionId.get())
        }
    }

    @Test
    fun anAliScreenshotRequestBeforeTheSessionReconnectsOnAFreshSocket() {
        ServerSocket(13510, 4, InetAddress.getByName("127.0.0.82")).use {
            val client = RemoteControlClient()
            client.connectToHost("127.0.0.82")
            val first = client.socket
            client.sendScreenshotRequest()
            assertTrue(first.isClosed)
            assertTrue(client.socket.isConnected)
            client.disconnect()
        }
    }

    @Test
    fun aDisconnectedKonkaTvStopsItsKeepAlive() {
        fun keepAlives() = Thread.getAllStackTraces().values.count { stack -> stack.any { it.className.startsWith(KonKaControl::class.java.name) } }
        ServerSocket(8001, 1, InetAddress.getByName("127.0.0.81")).use {
            val before = keepAlives()
            val konka = KonKaControl().apply { address = InetAddress.getByName("127.0.0.81") }
            assertTrue(runBlocking { konka.connect() })
            assertNotNull(idleUntil { keepAlives().takeIf { it > before } })
            konka.disconnect()
            assertNotNull(idleUntil(6000) { keepAlives().takeIf { it <= before } })
        }
    }

    @Test
    fun hisenseMqttGetsKeyNamesAndScaledMouseMoves() {
        val tv = tv("127.0.0.74", "hisense-mqtt")
        val hisense = HisenWsControl().apply { address = InetAddress.getByName("127.0.0.74") }
        try {
            assertTrue(runBlocking { hisense.connect() })
            hisense.sendKey(KeyEvent.KEYCODE_DPAD_DOWN)
            hisense.sendTouch(10.4f, -4f, 0, 1)
            assertNotNull(tv.await { it == Received("hisense-mqtt", "key", "KEY_DOWN") })
            assertNotNull(tv.await { it == Received("hisense-mqtt", "key", "MOUSE_0_7_-15_6") })
        } finally {
            hisense.disconnect()
        }
    }

    @Test
    fun aHisenseTvThatNeverAnswersDoesNotHoldUpTheNextOne() {
        // Takes the connection and never answers, so the MQTT connect to it stays pending.
        ServerSocket(36669, 1, InetAddress.getByName("127.0.0.78")).use {
            val silent = HisenWsControl().apply { address = InetAddress.getByName("127.0.0.78") }
            assertFalse(runBlocking { silent.connect() })
            val tv = tv("127.0.0.79", "hisense-mqtt")
            val hisense = HisenWsControl().apply { address = InetAddress.getByName("127.0.0.79") }
            val connecting = Executors.newSingleThreadExecutor().submit<Boolean> { runBlocking { hisense.connect() } }
            try {
                assertTrue(connecting.get(10, TimeUnit.SECONDS))
                hisense.sendKey(KeyEvent.KEYCODE_DPAD_UP)
                assertNotNull(tv.await { it == Received("hisense-mqtt", "key", "KEY_UP") })
            } finally {
                hisense.disconnect()
            }
        }
    }

    @Test
    fun hisenseHttpIsRecognisedByItsServerHeader() {
        val tv = tv("127.0.0.75", "hisense")
        val http = HisenWxControl().apply { address = InetAddress.getByName("127.0.0.75") }
        assertTrue(runBlocking { http.connect() })
        http.sendKey(KeyEvent.KEYCODE_MENU)
        assertNotNull(tv.await { it == Received("hisense", "key", "KEY_MENU") })
        assertEquals(false, http.supportsKey(KeyEvent.KEYCODE_CHANNEL_UP))
    }
}
