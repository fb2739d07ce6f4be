/*
 * Installs the TV-side server app: subclasses override the app name, download URL and package
 * name, and this class supplies the steps that use them. adbInstall connects over ADB on port
 * 5555, pushes the APK bundled in assets and turns the text result into a status code. copyApk
 * writes the same asset to a file in app storage and returns it.
 */
package install

import adb.AdbClient
import adb.AdbShell
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.common.AssetCopier
import app.common.FileStorage
import app.datastore.getApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Locale

abstract class BaseInstaller(act: FragmentActivity) {
    /**
     * A weak reference lets the activity be collected while an installer coroutine is still
     * running.
     */
    val activityRef = WeakReference(act)

    open fun getAppName(): String {
        return "遥控器"
    }

    open fun getDownloadUrl(): String {
        return "https://cdn.tvremote.example/apk/tv-server.apk"
    }

    open fun getPackageName(): String {
        return "com.pelnenia.remotecontrol.server"
    }


    /**
     * Returns 1 when the output contains "insufficient_storage" and 0 when it contains "success".
     * It returns -1 when connecting fails, the output is empty or neither word appears; storage is
     * checked first, so output with both words yields 1.
     */
    fun adbInstall(mAddress: String): Int {
        AdbShell.exec("adb disconnect ", false);
        val connection = AdbClient.connect(mAddress, 5555);
        if (connection == null) {
            return -1;
        }
        val result = AdbClient.pushAndRun(getPackageName(), openBundledApk(), mAddress, 5555);
        Log.d("baok", "adbInstall result " + result);
        return if (!TextUtils.isEmpty(result)) {
            if (result.lowercase(Locale.ROOT).contains("insufficient_storage")) {
                1
            } else if (result.lowercase(Locale.ROOT).contains("success")) {
                0
            } else {
                -1
            }
        } else {
            -1
        }
    }

    /**
     * 读取 assets 中自带的备用 APK
     */
    open fun openBundledApk(): InputStream? {
        var stream: InputStream? = null
        try {
            // An IOException, such as a missing asset, leaves the stream null, and adbInstall
            // passes that null straight to pushAndRun.
            stream = getApp().assets.open("server.apk")
        } catch (e: IOException) {
        }
        return stream
    }

    open suspend fun copyApk(): File? {
        val destDir = FileStorage.getDir("tvapk", getApp())
        val destFile = File(destDir, getAppName())
        try {
            val output = FileOutputStream(destFile)
            AssetCopier.copy(getApp(), "server.apk", output)
        } catch (e: Exception) {
        }
        // Copy errors are swallowed, so the result depends only on whether a regular file exists
        // afterwards.
        if (destFile.exists() && destFile.isFile) {
            return destFile
        }
        return null
    }
}
