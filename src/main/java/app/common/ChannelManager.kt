/*
 * Resolves the app's distribution channel string, caching it in memory and persisting it in the
 * data store. resolveChannel checks the in-memory value first, then the value saved in the data
 * store, then the channel read from the APK. It saves an APK channel so later launches find it in
 * the store. getChannel keeps its own separate cache that only ever reads the APK.
 */
package app.common

import android.content.Context
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData
import channel.ApkChannelReader

object ChannelManager {
    var cachedChannel: String? = null
    var cachedApkChannel: String? = null

    fun getChannelOrDefault(context: Context?): String {
        return if (context != null) resolveChannel(context, "ymm") else "ymm"
    }

    fun resolveChannel(context: Context?, defaultChannel: String): String {
        if (context == null) return "ymm"
        // An empty cached value counts as absent, so a failed lookup is retried on the next call
        // rather than stuck.
        if (!cachedChannel.isNullOrEmpty()) return cachedChannel!!

        cachedChannel = readSavedChannel(context)
        val savedChannel = cachedChannel
        if (!savedChannel.isNullOrEmpty()) return savedChannel!!

        cachedChannel = readChannelFromResources(context)
        val apkChannel = cachedChannel
        if (!apkChannel.isNullOrEmpty()) {
            saveChannel(context, apkChannel)
            return apkChannel
        }
        return defaultChannel
    }

    fun getChannel(context: Context): String {
        if (cachedApkChannel != null) return cachedApkChannel!!
        cachedApkChannel = readChannelFromResources(context)
        return cachedApkChannel!!
    }

    fun readSavedChannel(context: Context?): String {
        if (context == null) return ""
        val datastore2 = getDataStore2(context) ?: return ""
        return getValue(datastore2, "APK_SAVED_CHANNEL", "") ?: ""
    }

    fun readChannelFromResources(context: Context): String {
        val channel = ApkChannelReader.getChannel(context.applicationContext, "")
        // A null from the reader becomes an empty string, so callers only ever test for emptiness.
        return if (!channel.isNullOrEmpty()) channel else ""
    }

    fun saveChannel(context: Context?, channel: String) {
        if (context == null) return
        putData(getDataStore2(context), "APK_SAVED_CHANNEL", channel)
    }
}
