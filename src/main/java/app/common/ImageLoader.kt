/*
 * Image helpers that resolve drawables, render a video's first frame into a cached image file, and
 * write raw image bytes to a timestamped file. They also hand URLs, URIs and drawables to Glide,
 * using the application context. The two file writers report failure through their return value,
 * null or an empty string, after deleting any partial file, so callers check the result rather
 * than catch exceptions.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView
import app.datastore.getApp
import com.bumptech.glide.Glide
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ImageLoader {
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawable2(context: Context?, resId: Int): Drawable? {
        if (context == null) return null
        // API 22 and up resolve theme attributes with the context's theme; older versions use the
        // overload that takes no theme.
        return if (Build.VERSION.SDK_INT >= 22) context.resources.getDrawable(
            resId,
            context.theme
        ) else context.resources.getDrawable(resId)
    }

    //获取视频第一帧的图片缓存地址
    fun getVideoThumbnail(context: Context?, neededUrl: String?): File? {
        if (neededUrl.isNullOrEmpty() || context == null) return null
        // Thumbnails live under cacheDir/VideoThumbnail. A path that is not an existing file is
        // keyed by its string hash, and a local file by its own file name.
        val cacheFile = context.cacheDir.path + "/VideoThumbnail"
        //本地文件
        var name: String
        val file = File(neededUrl)
        if (!file.exists()) {//网络url
            name = neededUrl.hashCode().toString() + ".png"
        } else {//本地存储
            name = file.name
        }
        val cacheFileAll = File("$cacheFile/$name")
        if (cacheFileAll.exists()) return cacheFileAll

        var bitmap: Bitmap?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // On API 29 and up the frame is read from the path as a file and scaled to fit
                // within 320 by 320; an IOException yields a null bitmap.
                val size = Size(320, 320)
                val cacheSignal = CancellationSignal()
                bitmap = ThumbnailUtils.createVideoThumbnail(File(neededUrl), size, cacheSignal)
            } catch (e: IOException) {
                e.printStackTrace()
                bitmap = null
            }
        } else {
            // Older versions ask for the mini thumbnail kind, which returns null when no frame can
            // be extracted.
            bitmap = ThumbnailUtils.createVideoThumbnail(neededUrl, MediaStore.Video.Thumbnails.MINI_KIND)
        }

        if (bitmap == null) return null
        val parent = File(cacheFile)
        if (!parent.exists()) {
            parent.mkdir()
        }
        var out: BufferedOutputStream? = null
        try {
            out = BufferedOutputStream(FileOutputStream(cacheFileAll))
            // Encoded as JPEG at quality 80.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            cacheFileAll.delete()
            return null
        } finally {
            // Runs on both success and failure, and closeStream swallows its own errors so they
            // cannot replace the returned result.
            closeStream(out)
        }
        return cacheFileAll
    }

    private fun closeStream(out: BufferedOutputStream?) {
        try {
            out?.flush()
        } catch (ignored: Exception) {
        }
        try {
            out?.close()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the absolute path of the written file, or an empty string when the array is empty or
     * the write fails.
     */
    fun saveImageBytes(imageByte: ByteArray, dirFile: File): String {
        var saveImagePath = ""
        if (imageByte.isNotEmpty()) {
            if (!dirFile.exists()) {
                dirFile.mkdir()
            }
            // Named by the current millisecond time, so two saves in the same millisecond target
            // the same file.
            val saveImageFile: File = File(dirFile, System.currentTimeMillis().toString() + ".jpg")
            saveImagePath = saveImageFile.absolutePath

            try {
                FileOutputStream(saveImageFile).use { output ->
                    val inputStream: InputStream =
                        ByteArrayInputStream(imageByte)

                    // Copies in 2048-byte chunks until read returns -1 at the end of the array.
                    val buffer = ByteArray(2048)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                    try {
                        inputStream.close()
                    } catch (ignored: Exception) {
                    }
                }
            } catch (e: IOException) {
                // A failed write removes the partial file and returns "".
                saveImageFile.delete()
                return ""
            }
        }

        return saveImagePath
    }

    /**
     * Decoded as a bitmap; a null url loads nothing and leaves the view's current image in place.
     */
    fun loadWithPlaceholder(view: ImageView, url: String?, color: Int) {
        if (url != null) {
            Glide.with(getApp()).asBitmap().load(url).placeholder(color).into(view)
        }
    }

    fun loadDrawable(view: ImageView, drawable: Drawable?) {
        if (drawable != null) {
            Glide.with(getApp()).load(drawable).into(view)
        }
    }

    fun loadUri(view: ImageView, uri: Uri?, color: Int) {
        if (uri != null) {
            Glide.with(getApp()).load(uri).placeholder(color).into(view)
        }
    }

    fun loadUrl(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) {
            Glide.with(getApp()).load(url).into(view)
        }
    }
}
