/*
 * Holds stateless helpers for app-wide chores: AES encryption to Base64, size formatting, reading
 * the icon, label and package info of an APK file on disk, the app's own version, path checks, the
 * clipboard and opening Wi-Fi settings. Most helpers catch failures and return an empty string,
 * null, 0 or false instead of throwing. The APK helpers chain together: loadApkIcon and
 * loadApkLabel go through resolveApkInfo and getApkPackageInfo.
 */
package app.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import java.text.DecimalFormat
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AppUtils {
    fun encryptAes(raw: ByteArray, key: ByteArray): String {
        // Uses AES in ECB mode with PKCS5 padding and Base64 output without line breaks; any
        // failure, such as a key of the wrong length, returns an empty string.
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val secretKeySpec = SecretKeySpec(key, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
            val encrypted = cipher.doFinal(raw)
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (ex: Exception) {
            ""
        }
    }

    fun formatShortSize(size: Long): String {
        val format = DecimalFormat("#.0")
        // Anything under 1024 bytes is shown as "1k" with a lowercase k. For example, 1536 gives
        // 1536 / 1024 = 1.5, formatted as "1.5K", and 1048576 gives "1.0M".
        return if (size < 1024) {
            "1k"
        } else if (size < 1024 * 1024) {
            format.format(size.toDouble() / 1024) + "K"
        } else if (size < 1024 * 1024 * 1024) {
            format.format(size.toDouble() / (1024 * 1024)) + "M"
        } else {
            format.format(size.toDouble() / (1024 * 1024 * 1024)) + "G"
        }
    }

    fun parseSizeString(result: String): String {
        var start = 0
        var end = result.length - 1
        var tag = 0
        // Strips characters with code 32 or lower from both ends. tag 0 advances start past
        // leading ones, then tag 1 moves end back past trailing ones. If the string is all
        // whitespace, start passes end and the parse below fails.
        while (start <= end) {
            val trim = result[if (tag == 0) start else end].code <= 32
            if (tag == 0) {
                if (trim) {
                    start++
                } else {
                    tag = 1
                }
            } else if (!trim) {
                break
            } else {
                end--
            }
        }
        // The trimmed text must be a whole number of bytes, as in " 2048 " giving "2.0K"; text
        // that does not parse returns an empty string.
        try {
            return formatShortSize(
                result.subSequence(
                    start,
                    end + 1
                ).toString().toLong()
            )
        } catch (e: Exception) {
        }
        return ""
    }

    fun loadApkIcon(context: Context?, apkPath: String): Drawable? {
        if (null == context) return null
        val packageInfo = resolveApkInfo(context, apkPath) ?: return null
        val appInfo = packageInfo.applicationInfo ?: return null
        // Pointing both source paths at the archive lets the icon be loaded from the APK file
        // itself. The same is done in loadApkLabel.
        appInfo.sourceDir = apkPath
        appInfo.publicSourceDir = apkPath
        val pm = context.packageManager
        var drawable: Drawable? = null
        if (null != pm) drawable = try {
            appInfo.loadIcon(pm)
        } catch (e: Exception) {
            null
        }
        return drawable
    }

    fun loadApkLabel(context: Context, apkPath: String): String {
        val packageInfo = resolveApkInfo(context, apkPath) ?: return ""
        val appInfo = packageInfo.applicationInfo ?: return ""
        appInfo.sourceDir = apkPath
        appInfo.publicSourceDir = apkPath
        var label = ""
        val pm = context.packageManager
        if (null != pm) {
            val charSequence = pm.getApplicationLabel(appInfo)
            if (null != charSequence) {
                label = charSequence.toString()
            }
        }
        return label
    }

    fun classifyFile(path: String?): Int {


        // Returns a category code: 0 for log, 1 for temp, 2 for cache, 3 for .apk and 4 for
        // anything else. The checks run in this order, so "cache/app.log" returns 0.
        if (TextUtils.isEmpty(path)) return 4
        if (containsAny(path,"log")) return 0
        if (containsAny(path,"temp")) return 1
        if (containsAny(path,"cache")) return 2
        if (containsAny(path,".apk")) return 3
        return 4
    }


    fun getApkPackageInfo(ctx: Context, apkPath: String?): PackageInfo? {
        // Any Throwable from parsing the archive, or an empty path, gives null.
        return try {
            if (!TextUtils.isEmpty(apkPath) && null != ctx.packageManager) {
                ctx.packageManager
                    .getPackageArchiveInfo(
                        apkPath!!,
                        PackageManager.GET_META_DATA
                    )
            } else null
        } catch (t: Throwable) {
            null
        }
    }

    fun resolveApkInfo(context: Context?, apkPath: String?): PackageInfo? {
        return if (null == context) null else getApkPackageInfo(
            context,
            apkPath
        )
    }

    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            // Reads the integer versionCode of this app's own package and falls back to 0 if the
            // package is not found.
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }



    fun formatBytes(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return bytes.toString() + " B"
        // The exponent is floor(log(bytes) / log(unit)) and picks the prefix letter. For example,
        // 1536 with si false gives exp 1, the prefix "Ki" and "1.5 KiB"; 1500 with si true gives
        // "1.5 kB".
        val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble())).toInt()
        val pre = ((if (si) "kMGTPE" else "KMGTPE").get(exp - 1)).toString() + (if (si) "" else "i")
        return String.format("%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), pre)
    }

    fun isSystemPath(dir: String): Boolean {
        return !TextUtils.isEmpty(dir) && (dir.contains("/system/")
                || dir.contains("/vendor/")
                || dir.contains("/qbdata/"))
    }



    /**
     * 检查路径（转为小写后）是否包含任何给定的关键字
     * @param path 要检查的路径
     * @param keywords 关键字数组
     * @return 如果路径包含任何关键字，返回true；否则返回false
     */
    fun containsAny(path: String?, vararg keywords: String): Boolean {
        if (TextUtils.isEmpty(path)) return false
        // Only the path is lowercased, so the keywords must already be lowercase to match.
        val lowerPath = path!!.lowercase(Locale.getDefault())
        for (keyword in keywords) {
            if (lowerPath.contains(keyword)) {
                return true
            }
        }
        return false
    }


    /**
     * 复制文本到剪切板
     */
    fun copyToClipboard(context: Context?, text: String) {
        if (context == null || TextUtils.isEmpty(text)) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
    }

    fun openWifiSettings(ctx: Activity) {
        try {
            // Failures such as no activity handling the settings intent are swallowed.
            ctx.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }catch (e:Exception){
        }


    }



}
