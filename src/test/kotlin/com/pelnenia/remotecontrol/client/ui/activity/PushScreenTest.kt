package com.pelnenia.remotecontrol.client.ui.activity

import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.datastore.AdapterData
import app.server.MediaServer
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushFileBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.ui.fragment.PushDocumentFragment
import com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment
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
import org.robolectric.shadows.ShadowEnvironment
import tvstandin.TvStandIn
import tvstandin.idleUntil
import tvstandin.runStartedServices
import tvstandin.selectTv
import tvstandin.startPhoneFileServer
import java.io.File
import kotlin.random.Random

/** The push screen: the phone's documents, and a tap on one sends it to the TV. */
@RunWith(RobolectricTestRunner::class)
class PushScreenTest {
    private val tv = TvStandIn("127.0.0.2", helper = setOf("helper"))

    @Before
    fun setUp() {
        tv.start()
        selectTv(tv)
        startPhoneFileServer()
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

        val screen = idleUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<PushDocumentFragment>()?.firstOrNull()
        }
        val list = screen!!.viewBinding.recyclerView
        val position = idleUntil {
            (list.adapter as? MultiTypeAdapter)?.items?.indexOfFirst {
                ((it as? AdapterData)?.data as? PushFileFragment.FileItem)?.path == document.absolutePath
            }?.takeIf { it >= 0 }
        }
        assertNotNull("the document is listed", position)

        row(list, position!!).binding.title.performClick()

        val received = idleUntil(10_000) { runStartedServices(); tv.helperApp.files.firstOrNull { it.name == "plan.pdf" } }
        assertNotNull(received)
        assertArrayEquals(document.readBytes(), received!!.readBytes())
    }

    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): BindingVH<ItemPushFileBinding> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position) as BindingVH<ItemPushFileBinding>
    }
}
