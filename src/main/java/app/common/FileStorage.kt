package app.common

import android.content.Context
import java.io.File

object FileStorage {

    /** A folder of that name in the app's own storage (external when mounted), created if missing. */
    fun getDir(name: String, context: Context): File {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, name).apply { mkdirs() }
    }
}
