package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Looper
import com.pelnenia.remotecontrol.client.MainActivity
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import device.DeviceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteTabTest {

    @Test
    fun withNoTvSelectedTheRemoteTabAsksForOne() {
        DeviceManager.getInstance().deselectDevice()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewBinding.bottomNav.selectedItemId = R.id.dest_myself
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is SimpleDialog })
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertFalse(started.any { it.component?.className == RemoteControlActivity::class.java.name })
    }
}
