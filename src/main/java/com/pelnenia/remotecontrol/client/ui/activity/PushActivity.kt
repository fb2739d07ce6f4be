/*
 * Opens one of four push screens, chosen by a "push_type" extra, but only after storage access is
 * confirmed. The companion starters put the extra in the intent. onCreate reads it, creates the
 * permission helper, and calls checkStoragePermission, whose granted callback runs setupNavGraph.
 * Below Android 11 a runtime read permission is requested. On 11 and later, all-files access is
 * checked, and if it is missing a dialog sends the user to system settings; onResume repeats the
 * check when pendingSettingsReturn is set. The navigated flag decides whether back finishes the
 * activity and how the left action-bar button behaves.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentLayoutBinding
import com.pelnenia.remotecontrol.client.ui.dialog.PushFileDialog
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import com.pelnenia.remotecontrol.client.ui.fragment.PushSearchFragment
import com.pelnenia.remotecontrol.client.util.PermissionUtils
import app.datastore.app
import app.datastore.showToast

class PushActivity: BaseFragmentActivity<FragmentLayoutBinding>(R.layout.fragment_layout, openActionBar = true, titleCenter = true) {

    companion object {
        /**
         * The four starters differ only in the push_type value. A missing or unknown value matches
         * no branch in setupNavGraph, so no graph is set.
         */
        fun startFilePush(activity: Activity) {
            val intent = Intent(activity, PushActivity::class.java)
            intent.putExtra("push_type", "push_file")
            activity.startActivity(intent)
        }

        fun startMusicPush(activity: Activity) {
            val intent = Intent(activity, PushActivity::class.java)
            intent.putExtra("push_type", "push_music")
            activity.startActivity(intent)
        }

        fun startPhotoPush(activity: Activity) {
            val intent = Intent(activity, PushActivity::class.java)
            intent.putExtra("push_type", "push_photo")
            activity.startActivity(intent)
        }

        fun startVideoPush(activity: Activity) {
            val intent = Intent(activity, PushActivity::class.java)
            intent.putExtra("push_type", "push_video")
            activity.startActivity(intent)
        }
    }

    /**
     * Becomes true only for the music, video and file types; the photo type leaves it false.
     */
    private var navigated = false
    private var pushType: String = ""
    /**
     * Created in onCreate before requestPermissions runs, so the safe call in
     * checkStoragePermission finds it set.
     */
    private var rqPermission: PermissionUtils.RqPermission? = null
    // Set while the user is sent to the all-files-access settings screen, so the check is repeated on return
    private var pendingSettingsReturn = false

    /**
     * Runs only from the permission-granted callback. The music branch sets the file graph without
     * navigating, so that graph's start destination is shown.
     */
    private fun setupNavGraph() {
        val navController = Navigation.findNavController(this, R.id.nav_fragment)
        when (pushType) {
            "push_music", "push_video", "push_file" -> {
                navController.setGraph(R.navigation.nav_file_graph)
                when (pushType) {
                    "push_video" -> {
                        navController.navigate(R.id.file_nav_video)
                        title = getString(R.string.push_video)
                    }
                    "push_file" -> {
                        navController.navigate(R.id.file_nav_explorer)
                        title = getString(R.string.push_file)
                        setMenuIcon(R.mipmap.icon_search)
                        PushFileDialog().showSafely(this)
                    }
                    else -> {
                        title = getString(R.string.push_music)
                    }
                }
                navigated = true
            }
            "push_photo" -> {
                navController.setGraph(R.navigation.nav_photo_graph)
                title = getString(R.string.push_photo)
            }
        }

        // With this callback registered, back finishes the activity instead of stepping back
        // through the nav graph's fragments.
        if (navigated) {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
        }
    }

    private fun checkStoragePermission(onGranted: () -> Unit) {
        // Below API 30 a runtime READ_EXTERNAL_STORAGE grant is enough. The last lambda handles
        // denial with a dialog that either opens app settings or finishes the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            rqPermission?.request(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), onGranted) { permissionsMap ->
                SimpleDialog.createPermissionDialog(this, app.getString(R.string.storage_permission))
                    .setOnSure {
                        PermissionUtils.openAppSettings(this)
                    }
                    .setOnCancel {
                        showToast(this, R.string.permission_deny)
                        finish()
                    }
                    .showSafely(this)
            }
        } else {
            // From API 30 on, the all-files-access grant cannot be requested at runtime; it can
            // only be switched on from a system settings screen.
            if (Environment.isExternalStorageManager()) {
                onGranted()
            } else {
                val dialog = SimpleDialog(R.mipmap.icon_permission, getString(R.string.request_permission), getString(R.string.pls_access_all_file_permission), rightText = getString(R.string.go_to_access_permission))
                dialog.setOnSure {
                    try {
                        val uri = Uri.parse("package:com.pelnenia.remotecontrol.client")
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                        startActivity(intent)
                        // The flag is set only after startActivity returns, so a launch that
                        // throws finishes the activity without a later recheck.
                        pendingSettingsReturn = true
                    } catch (e: Exception) {
                        finish()
                    }
                }
                dialog.setOnCancel {
                    showToast(this, R.string.permission_deny)
                    finish()
                }
                dialog.showSafely(this)
            }
        }
    }

    private fun requestPermissions() {
        checkStoragePermission {
            setupNavGraph()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, which setupNavGraph ignores.
        pushType = intent?.getStringExtra("push_type") ?: ""
        rqPermission = PermissionUtils.RqPermission(this)
        requestPermissions()
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before rechecking, so each trip to settings causes exactly one
        // recheck. If access is still missing, the dialog is shown again.
        if (pendingSettingsReturn) {
            pendingSettingsReturn = false
            requestPermissions()
        }
    }

    /**
     * Without the finish-on-back callback (the photo type, or before permission is granted), the
     * left button goes through the dispatcher, so any registered back handling still applies.
     */
    override fun onLeftClick() {
        if (navigated) {
            super.onLeftClick()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onRightClick() {
        // Only the file type sets the search icon in setupNavGraph, so the right button opens the
        // search screen only for that type.
        if (pushType == "push_file") {
            CustomFragmentActivity.startActivity(this, PushSearchFragment::class)
        }
    }
}
