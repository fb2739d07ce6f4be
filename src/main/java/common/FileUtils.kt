package common

import android.content.Context
import app.common.ImageLoader
import java.io.File

/** Stores the images the TV sends (screenshots) in the app's storage. */
object FileUtils {
    /** The folder name under the app's external files (or internal files when there is none). */
    @JvmStatic
    fun getStoragePath(name: String, context: Context): String =
        File(context.getExternalFilesDir(null) ?: context.filesDir, name).absolutePath

    /** Saves bytes as a new .jpg in dir; "" when nothing was saved. */
    @JvmStatic
    fun writeToFile(bytes: ByteArray, dir: String?): String =
        if (dir == null) "" else ImageLoader.saveImageBytes(bytes, File(dir))
}
