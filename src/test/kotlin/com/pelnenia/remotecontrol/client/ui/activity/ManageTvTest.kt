package com.pelnenia.remotecontrol.client.ui.activity

import android.Manifest
import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callback.UdpManager
import app.common.AppUtils
import app.common.RemoteController
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemAppUninstallBinding
import com.pelnenia.remotecontrol.client.databinding.ItemAppUpgradeBinding
import com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog
import com.pelnenia.remotecontrol.client.ui.dialog.UninstallAppDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import app.datastore.AdapterData
import device.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import tvstandin.TvHelperApp
import tvstandin.TvStandIn
import tvstandin.idleUntil
import tvstandin.row
import tvstandin.selectTv
import java.io.File
import java.net.InetAddress
import java.time.Duration
import kotlin.math.abs

/** The tools that manage the TV, each through its screen, against the stand-in TV. */
@RunWith(RobolectricTestRunner::class)
class ManageTvTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tv = TvStandIn("127.0.0.2", helper = setOf("helper"))
    private val helper get() = tv.helperApp

    @Before
    fun setUp() {
        tv.start()
        selectTv(tv)
    }

    @After
    fun tearDown() {
        tv.stop()
        DeviceManager.getInstance().deselectDevice()
    }

    private fun shownApps(list: RecyclerView): List<DeviceViewModel.InstalledApp> =
        (list.adapter as? MultiTypeAdapter)?.items.orEmpty().filterIsInstance<DeviceViewModel.InstalledApp>()
            .filter { it.pkg.isNotEmpty() }

    @Test
    fun uninstallingAnAppRemovesItFromTheListTheScreenShows() {
        val activity = Robolectric.buildActivity(UninstallAppActivity::class.java).setup().get()
        val weather = idleUntil { shownApps(activity.viewBinding.recyclerView).firstOrNull { it.pkg == "com.example.tv.weather" } }
        assertNotNull(weather)

        // The row's name opens the confirmation; confirming with "clean data" ticked uninstalls.
        activity.UninstallActionHandler().showUninstallDialog(weather!!)
        val dialog = idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<UninstallAppDialog>().firstOrNull() }
        dialog!!.contentBinding.checkBox.isChecked = true
        dialog.onSureClick(View(activity))
        assertNotNull(helper.await { it.kind == "uninstall" && it.value == "com.example.tv.weather (uninstall)" })

        val reopened = Robolectric.buildActivity(UninstallAppActivity::class.java).setup().get()
        val apps = idleUntil { shownApps(reopened.viewBinding.recyclerView).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("影视大全", "音乐", "儿童乐园", "文件管理"), apps!!.map { it.label })
    }

    @Test
    fun uninstallingTheTickedAppsRemovesThemAll() {
        val activity = Robolectric.buildActivity(UninstallAppActivity::class.java).setup().get()
        val list = activity.viewBinding.recyclerView
        assertNotNull(idleUntil { shownApps(list).takeIf { it.size == 5 } })

        for (position in listOf(0, 2)) {
            row<ItemAppUninstallBinding>(list, position).binding.checkBox.isChecked = true
        }
        assertEquals(app.getString(R.string.uninstall_selected_app, "2"), activity.viewBinding.textView.text)
        activity.viewBinding.textView.performClick()

        assertNotNull(helper.await { it.kind == "uninstall" && it.value == "com.example.tv.music (batch_uninstall)" })
        assertEquals(listOf("天气", "儿童乐园", "文件管理"), helper.apps.map { it.label })
    }

    @Test
    fun cleaningReportsItsProgressAndEndsWithTheFreedSize() {
        UdpManager.instance.openSocket().sendVersionTo(InetAddress.getByName(tv.host), app)
        val files = helper.apps.flatMap { it.cache } + helper.otherCache
        val freed = files.sumOf { it.size } + TvHelperApp.MEMORY_STEPS * TvHelperApp.MEMORY_STEP_MB * 1024L * 1024

        val activity = Robolectric.buildActivity(CacheCleanActivity::class.java).setup().get()

        val done = idleUntil(10_000) {
            activity.viewBinding.cleanButton.text.toString().takeIf { activity.viewBinding.sizeText.text == app.getString(R.string.clean_over_text) }
        }
        assertEquals(app.getString(R.string.clean_over_text2, AppUtils.formatBytes(freed, true)), done)
        // Each scanned file went to its row: logs, temporary files, caches and APKs.
        val rows = (activity.viewBinding.cacheList.adapter as MultiTypeAdapter).items
            .map { (it as AdapterData).data }.filterIsInstance<CacheCleanActivity.CleanCacheItem>()
            .associate { it.label to it.size }
        assertEquals(1048576L, rows[app.getString(R.string.cache_log)])
        assertEquals(2097152L, rows[app.getString(R.string.cache_temp)])
        assertEquals(20971520L + 10485760 + 3145728, rows[app.getString(R.string.cache_cache)])
        assertEquals(15728640L, rows[app.getString(R.string.cache_apk)])
    }

    @Test
    fun cleaningAgainFindsNothingToClean() {
        helper.apps.forEach { it.cache.clear() }
        helper.otherCache.clear()
        UdpManager.instance.openSocket().sendVersionTo(InetAddress.getByName(tv.host), app)

        val activity = Robolectric.buildActivity(CacheCleanActivity::class.java).setup().get()

        assertNotNull(idleUntil(10_000) {
            activity.viewBinding.sizeText.text.takeIf { it == app.getString(R.string.none_need_clean_text) }
        })
    }

    @Test
    fun aScreenshotIsSavedAsAnImageFile() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ScreenshotActivity::class.java).setup().get()
        val actions = activity.ScreenshotActions()

        actions.requestSaveWithWritePermission()
        assertNotNull(helper.await { it.kind == "screenshot" })
        // The TV's 320x180 picture, fitted to the preview.
        val shown = idleUntil(10_000) {
            (activity.viewBinding.imgCover.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.width * 9 == it.height * 16 }
        }
        val picture = activity.viewBinding.imgCover.drawable.let { d -> (d as? BitmapDrawable)?.bitmap?.let { "${it.width}x${it.height}" } ?: "$d" }
        assertNotNull("the screen shows ${activity.viewBinding.titleText.text} and $picture", shown)
        actions.requestSaveScreenshot()

        val saved = File(RemoteController.getRootDir()).listFiles().orEmpty().filter { it.name.endsWith(".jpg") }
        assertEquals(1, saved.size)
        val image = saved[0].readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(image.width * 9, image.height * 16)
        val corner = image.getPixel(2, 2)
        assertTrue("the TV's colour", abs(Color.red(corner) - 30) < 16 && abs(Color.blue(corner) - 160) < 16)
    }

    @Test
    fun renamingTheTvShowsTheNewNameInTheDeviceInfo() {
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        val rename = app.getString(R.string.change_device_name)
        assertNotNull(idleUntil { properties(activity).firstOrNull { it.value == rename && it.key == "客厅电视" } })

        DeviceInfoActivity.ItemClickHandler().onItemClick(activity.viewBinding.recyclerView, DeviceInfoActivity.Property("客厅电视", rename))
        val dialog = idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<ModifyDeviceNameDialog>().firstOrNull() }
        dialog!!.binding.handler!!.nameField.set("卧室电视")
        dialog.binding.handler!!.submit()

        assertNotNull(idleUntil { properties(activity).firstOrNull { it.value == rename && it.key == "卧室电视" } })
        assertEquals("卧室电视", tv.name)
        assertEquals("卧室电视", DeviceManager.getInstance().getSelectedDevice()!!.name)
    }

    @Test
    fun aNameLongerThanEightCharactersIsRefused() {
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        DeviceInfoActivity.ItemClickHandler().onItemClick(activity.viewBinding.recyclerView,
            DeviceInfoActivity.Property("客厅电视", app.getString(R.string.change_device_name)))
        val dialog = idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<ModifyDeviceNameDialog>().firstOrNull() }

        dialog!!.binding.handler!!.nameField.set("一二三四五六七八九")
        dialog.binding.handler!!.submit()
        idleUntil(500) { null }

        assertTrue(helper.received.none { it.kind == "rename" })
        assertEquals("客厅电视", tv.name)
    }

    @Test
    fun upgradingOneAppReplacesItsVersionOnTheTv() {
        val activity = Robolectric.buildActivity(UpgradeAppActivity::class.java).setup().get()
        val video = idleUntil {
            (activity.viewBinding.recyclerView.adapter as? MultiTypeAdapter)?.items
                ?.filterIsInstance<DeviceViewModel.UpgradeApp>()?.firstOrNull { it.packageName == "com.example.tv.video" }
        }

        activity.UpgradeActions().upgradeSingle(video!!)

        assertNotNull(helper.await { it.kind == "upgrade" })
        assertEquals("3.2.0", helper.apps.first { it.pkg == "com.example.tv.video" }.versionName)
    }

    @Test
    fun theToolbarsUpgradeLetsTickedAppsBeUpgradedTogether() {
        val activity = Robolectric.buildActivity(UpgradeAppActivity::class.java).setup().get()
        val list = activity.viewBinding.recyclerView
        assertNotNull(idleUntil { (list.adapter as? MultiTypeAdapter)?.items?.takeIf { it.size == 2 } })

        activity.mRootBinding.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        for (position in 0..1) {
            val checkBox = row<ItemAppUpgradeBinding>(list, position).binding.checkBox
            assertEquals(View.VISIBLE, checkBox.visibility)
            checkBox.isChecked = true
        }
        activity.viewBinding.textView.performClick()

        val versions = idleUntil {
            helper.apps.filter { it.pkg.endsWith(".video") || it.pkg.endsWith(".music") }.map { it.versionName }
                .takeIf { it == listOf("3.2.0", "2.1.0") }
        }
        assertEquals(listOf("3.2.0", "2.1.0"), versions)
    }

    @Test
    fun theEyeProtectionSwitchReachesTheTv() {
        helper.eyeModeProgress = 45
        val activity = Robolectric.buildActivity(EyeProtectionModeActivity::class.java).setup().get()
        assertNotNull(idleUntil { activity.viewBinding.valueText.text.takeIf { it == "45%" } })
        assertFalse(activity.viewBinding.switchButton.isChecked)

        activity.viewBinding.switchButton.isChecked = true

        // The switch reports its new state once its animation has run.
        val sent = idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            helper.received.firstOrNull { it.kind == "eye_mode" }
        }
        assertEquals("on,45", sent?.value)
        assertTrue(helper.eyeModeOn)
    }

    private fun properties(activity: DeviceInfoActivity): List<DeviceInfoActivity.Property> =
        (activity.viewBinding.recyclerView.adapter as? MultiTypeAdapter)?.items.orEmpty()
            .map { (it as AdapterData).data }.filterIsInstance<DeviceInfoActivity.Property>()
}
