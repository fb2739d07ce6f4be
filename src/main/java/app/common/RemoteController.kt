package app.common

import android.os.Environment
import java.io.File

/** Where the app keeps what it saves for the user (TV screenshots). */
object RemoteController {

    /** The app's folder under the shared Pictures directory, ending with "/". */
    fun getRootDir(): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RemoteControl")
            .absolutePath + File.separator
}
