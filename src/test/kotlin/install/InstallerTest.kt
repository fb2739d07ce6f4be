package install

import adb.AdbClient
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.pelnenia.remotecontrol.client.R
import device.DeviceIdResolver
import device.DeviceManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tvstandin.TvHelperApp
import tvstandin.TvStandIn
import tvstandin.idleUntil
import tvstandin.selectTv
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class InstallerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var tv: TvStandIn? = null
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private val bundledApk by lazy { app.assets.open("server.apk").use { it.readBytes() } }

    private fun startTv(vararg services: String, resolver: DeviceIdResolver? = null): TvHelperApp {
        val standIn = TvStandIn("127.0.0.2", helper = services.toSet()).start()
        tv = standIn
        selectTv(standIn, resolver)
        return standIn.helperApp
    }

    /** Runs a suspending install off the main thread, which its toasts are posted to. */
    private fun install(block: suspend (FragmentActivity) -> Unit) {
        val screen = activity
        val done = AtomicBoolean(false)
        thread { runBlocking { block(screen) }; done.set(true) }
        assertNotNull(idleUntil(30_000) { done.get().takeIf { it } })
    }

    @After
    fun tearDown() {
        tv?.stop()
        AdbClient.disconnect("127.0.0.2")
        DeviceManager.getInstance().deselectDevice()
    }

    @Test
    fun theHisenseInstallerDeliversTheBundledApkOverTheFileTransfer() {
        val helper = startTv("hisense")

        install { HisenInstall(it).installServer() }

        assertArrayEquals(bundledApk, File(helper.storeDir, "TV端.apk").readBytes())
        assertTrue(TvHelperApp.OWN_PACKAGE in helper.installedPackages)
        assertEquals(app.getString(R.string.install_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAdbInstallerPushesInstallsAndStartsTheTvApp() {
        val helper = startTv("adb")

        install { AdbInstall(it).installServer() }

        val path = "/data/local/tmp/${TvHelperApp.OWN_PACKAGE}.apk"
        assertNotNull(helper.await { it.kind == "auth" && it.value == "signature" })
        assertNotNull(helper.await { it.kind == "shell" && it.value == "pm install -r $path" })
        assertNotNull(helper.await { it.kind == "shell" && it.value.startsWith("am start --user 0 -n ${TvHelperApp.OWN_PACKAGE}/") })
        assertArrayEquals(bundledApk, File(helper.storeDir, "${TvHelperApp.OWN_PACKAGE}.apk").readBytes())
        assertEquals(app.getString(R.string.adb_connect_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAdbInstallerSaysSoWhenTheTvHasNoRoom() {
        startTv("adb").storageFull = true

        install { AdbInstall(it).installServer() }

        assertEquals(app.getString(R.string.adb_insufficient_storage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAdbInstallerSaysSoWhenTheTvDoesNotAnswer() {
        startTv("helper")

        install { AdbInstall(it).installServer() }

        assertEquals(app.getString(R.string.adb_connect_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLauncherPicksTheSocketInstallerForAKonkaTv() {
        val helper = startTv("konka", resolver = DeviceIdResolver.P_KONKA)

        InstallLauncher().startInstall(activity)

        val request = helper.await(10_000) { it.protocol == "konka" }
        assertNotNull(request)
        assertTrue(request!!.value.startsWith("${TvHelperApp.OWN_PACKAGE} 2.3.3 "))
    }

    @Test
    fun theLauncherUploadsTheApkToAnAliBox() {
        val helper = startTv("ali", resolver = DeviceIdResolver.P_ALIYUN)

        InstallLauncher().startInstall(activity)

        assertNotNull(helper.await(10_000) { it.protocol == "ali" && it.kind == "install" })
        assertArrayEquals(bundledApk, File(helper.storeDir, "server.apk").readBytes())
    }
}
