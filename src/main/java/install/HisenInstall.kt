/*
 * Sends a copy of the server APK to the TV through `FileTransferManager`. The copy from `copyApk`
 * is opened on the IO dispatcher and wrapped in a `FileBean` with its length. It is passed to
 * `start2` with "S6", and a true result shows an install tip. Any exception is swallowed silently.
 */
package install

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.pelnenia.remotecontrol.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import file.transfer.FileTransferManager
import java.io.FileInputStream
import app.datastore.showToast

class HisenInstall(act: FragmentActivity) : BaseInstaller(act) {

    suspend fun installServer() {
        Log.d("InstallLog","HisenInstall installServer ")
        try {
            val copyApk = copyApk() ?: return
            val icon = ""
            val length: Long = copyApk.length()
            // Opening the file touches the disk, so it runs on the IO dispatcher.
            val stream = withContext(Dispatchers.IO){
                FileInputStream(copyApk)
            }

            if (FileTransferManager.getInstance().start2(
                FileTransferManager.FileBean(
                    1,
                    icon,
                    "TV端",
                    "apk",
                    length,
                    stream
                ),
                "S6"
            )) {
                withContext(Dispatchers.Main) {
                    // The activity is held by reference and may be gone, in which case no toast is
                    // shown.
                    activityRef?.get()?.showToast(R.string.install_tip)
                }
            }
        } catch (ignore: Exception) {
        }
    }
}
