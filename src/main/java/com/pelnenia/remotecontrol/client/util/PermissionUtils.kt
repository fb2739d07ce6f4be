package com.pelnenia.remotecontrol.client.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    fun openAppSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    /**
     * Asks for runtime permissions. It registers for the result, so it must be created before the
     * activity or fragment is started (in onCreate).
     */
    class RqPermission {
        private var onGranted: () -> Unit = {}
        private var onDenied: (Map<String, Boolean>) -> Unit = {}
        private val launcher: ActivityResultLauncher<Array<String>>

        constructor(activity: ComponentActivity) {
            launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onResult)
        }

        constructor(fragment: Fragment) {
            launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onResult)
        }

        private fun onResult(result: Map<String, Boolean>) {
            if (result.values.all { it }) onGranted() else onDenied(result)
        }

        fun request(permissions: Array<String>, onGranted: () -> Unit, onDenied: (Map<String, Boolean>) -> Unit) {
            this.onGranted = onGranted
            this.onDenied = onDenied
            launcher.launch(permissions)
        }
    }
}
