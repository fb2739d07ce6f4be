package com.pelnenia.remotecontrol.client.ui.activity

import android.app.AppOpsManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore.Audio.Media
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.datastore.AdapterData
import app.server.MediaServer
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushFileBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushMusicBinding
import com.pelnenia.remotecontrol.client.ui.fragment.PushDocumentFragment
import com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment
import com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment
import com.pelnenia.remotecontrol.client.ui.fragment.PushSearchFragment
import device.DeviceManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import tvstandin.TvStandIn
import tvstandin.idleUntil
import tvstandin.row
import tvstandin.selectTv
import java.io.File
import kotlin.random.Random

/**
 * The push screens: the phone's documents, songs and search results, and a tap on one sends it to
 * the TV. No test starts the phone's file server: the first push of each test does.
 */
@RunWith(RobolectricTestRunner::class)
class PushScreenTest {
    private val tv = TvStandIn("127.0.0.2", helper = setOf("helper"))

    @Before
    fun setUp() {
        tv.start()
        selectTv(tv)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The all-files access the screen asks for on Android 11 and later, granted.
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowEnvironment.addExternalDir("sdcard")
        val uid = app.applicationInfo.uid
        shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java)!!)
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @After
    fun tearDown() {
        tv.stop()
        MediaServer.getInstance().stop()
        DeviceManager.getInstance().deselectDevice()
    }

    @Test
    fun aDocumentTappedInTheFileListArrivesAtTheTv() {
        val document = File(Environment.getExternalStorageDirectory(), "Download/plan.pdf").apply {
            parentFile!!.mkdirs()
            writeBytes(Random(3).nextBytes(40_000))
        }
        val activity = Robolectric.buildActivity(PushActivity::class.java, Intent().putExtra("push_type", "push_file"))
            .setup().get()
        assertEquals(activity.getString(R.string.push_file), activity.toolbarState.titleText.get())

        val list = idleUntil { screen<PushDocumentFragment>(activity)?.viewBinding?.recyclerView }!!
        val position = idleUntil {
            (list.adapter as? MultiTypeAdapter)?.items?.indexOfFirst {
                ((it as? AdapterData)?.data as? PushFileFragment.FileItem)?.path == document.absolutePath
            }?.takeIf { it >= 0 }
        }
        assertNotNull("the document is listed", position)

        row<ItemPushFileBinding>(list, position!!).binding.title.performClick()

        assertArrivesWhole(document)
    }

    @Test
    fun aSongTappedInTheMusicListArrivesAtTheTv() {
        val songs = listOf("Blue Night", "Autumn").map { title ->
            title to File(Environment.getExternalStorageDirectory(), "Music/$title.mp3").apply {
                parentFile!!.mkdirs()
                writeBytes(Random(title.length).nextBytes(60_000))
            }
        }
        val store = MatrixCursor(arrayOf(Media.TITLE, Media.ARTIST, Media.DATA, Media.DURATION, Media.SIZE, Media.ALBUM_ID))
        songs.forEach { (title, file) -> store.addRow(arrayOf(title, "Band", file.absolutePath, 180_000L, file.length(), 0L)) }
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = store
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val activity = Robolectric.buildActivity(PushActivity::class.java, Intent().putExtra("push_type", "push_music"))
            .setup().get()

        // The ad row first, then the songs in the order of their titles' initials.
        val list = idleUntil { screen<PushMusicFragment>(activity)?.viewBinding?.recyclerView?.takeIf { it.adapter?.itemCount == 3 } }!!
        val autumn = row<ItemPushMusicBinding>(list, 1)
        assertEquals("Autumn", autumn.binding.titleView.text.toString())
        assertEquals("Blue Night", row<ItemPushMusicBinding>(list, 2).binding.titleView.text.toString())

        autumn.binding.actionIconView.performClick()

        assertArrivesWhole(songs.last().second)
    }

    @Test
    fun theSearchScreenFindsThePhonesFilesByNameAndPushesOne() {
        val root = Environment.getExternalStorageDirectory()
        val photo = File(root, "DCIM/beach day.jpg").apply { parentFile!!.mkdirs(); writeBytes(Random(5).nextBytes(50_000)) }
        File(root, "Music/beach waves.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        File(root, "Download/notes.txt").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        val push = Robolectric.buildActivity(PushActivity::class.java, Intent().putExtra("push_type", "push_file"))
            .setup().get()

        push.mRootBinding.rightIcon1.performClick()
        val search = Robolectric.buildActivity(CustomFragmentActivity::class.java, shadowOf(push).nextStartedActivity)
            .setup().get()
        val page = idleUntil { search.supportFragmentManager.fragments.filterIsInstance<PushSearchFragment>().firstOrNull() }!!
        val input = search.mRootBinding.searchInput
        assertEquals(View.VISIBLE, input.visibility)
        input.setText("beach")
        search.mRootBinding.subtitleText.performClick()

        val list = idleUntil {
            page.viewBinding.recyclerView.takeIf { (it.adapter as? MultiTypeAdapter)?.items?.isNotEmpty() == true }
        }!!
        val found = (list.adapter as MultiTypeAdapter).items.map { (it as PushFileFragment.FileItem).name }
        assertEquals(setOf("beach day.jpg", "beach waves.mp3"), found.toSet())

        row<ItemPushFileBinding>(list, found.indexOf("beach day.jpg")).binding.title.performClick()

        assertArrivesWhole(photo)
    }

    /** The page the push screen's navigation shows, once it is there. */
    private inline fun <reified T : Fragment> screen(activity: PushActivity): T? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    private fun assertArrivesWhole(sent: File) {
        val received = idleUntil(10_000) { tv.helperApp.files.firstOrNull { it.name == sent.name } }
        assertNotNull("${sent.name} reached the TV", received)
        assertArrayEquals(sent.readBytes(), received!!.readBytes())
    }
}
