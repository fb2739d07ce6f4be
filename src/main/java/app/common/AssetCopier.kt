package app.common

import android.content.Context
import common.IoUtils
import java.io.OutputStream

object AssetCopier {

    /** Copies the asset into out and closes both; a missing asset throws IOException. */
    fun copy(context: Context, asset: String, out: OutputStream) {
        val input = context.assets.open(asset)
        try {
            input.copyTo(out)
            out.flush()
        } finally {
            IoUtils.closeQuietly(input)
            IoUtils.closeQuietly(out)
        }
    }
}
