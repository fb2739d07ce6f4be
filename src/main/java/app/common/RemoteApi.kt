package app.common

import android.net.Uri
import device.DeviceManager

/**
 * Addresses of the TV helper app's HTTP interface, at the selected TV's address and port:
 * http://<tv>:<port>/?action=<name>[&<param>=<value>...] (values URL-encoded). Actions answer
 * "success" when done (see [isSuccess]); lists and properties answer JSON.
 */
object RemoteApi {

    private fun address(action: String, vararg params: Pair<String, Any?>): String {
        val device = DeviceManager.getInstance().getSelectedDevice()
        // No TV selected: the discard port on this phone refuses the connection, so the request
        // fails at once as it does for an unreachable TV.
        val host = device?.address?.hostAddress ?: "127.0.0.1"
        val port = device?.port ?: 9
        val builder = Uri.parse("http://$host:$port/").buildUpon().appendQueryParameter("action", action)
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value?.toString() ?: "") }
        return builder.build().toString()
    }

    /** JSON array of the installed apps (label, pkg, versionName, size, size_readable ...). */
    fun getListUrl() = address("app_list")

    /** JSON {"data": [apps with a newer version: packageName, title, latestVersion, downloadUrl ...]}. */
    fun getUpdateListUrl() = address("upgrade_list")

    /** JSON object of the TV's hardware and system properties. */
    fun getDevicePropertyUrl() = address("device_property")

    /** JSON object of the helper's view of the TV (device_model ... eyemode_switcher, eyemode_progress). */
    fun getDeviceInfoUrl() = address("device_info")

    /** The app's icon as an image. */
    fun getIconUrl(pkg: String) = address("app_icon", "pkg" to pkg)

    fun getOpenAppUrl(pkg: String, cls: String) = address("open_app", "pkg" to pkg, "cls" to cls)

    /** Opens the app's details page on the TV, where its data can be cleared or the app removed. */
    fun getCleanAppUrl(pkg: String) = address("app_detail", "pkg" to pkg)

    /** Opens the TV's settings; type "" for the basic page, "advanced" for the advanced one. */
    fun getOpenSettingUrl(type: String) = address("open_setting", "type" to type)

    /** Frees the TV's memory. */
    fun getCleanUrl() = address("clean_memory")

    /** Starts the cache clean; the TV reports its progress over UDP (UdpManager.cleanCacheLiveData). */
    fun getCleanCacheUrl() = address("clean_cache")

    /** POST body: JSON {"userApp": [package names]}. */
    fun getBatchUninstallUrl() = address("batch_uninstall")

    /** The TV downloads the APK at url and installs it. */
    fun getInstallUrl(url: String, title: String, version: String) =
        address("install", "url" to url, "title" to title, "version" to version)

    /** POST body: the push JSON of DeviceViewModel.PushBuilder.buildParams. */
    fun getPushFileUrl() = address("push")

    /**
     * The TV pulls the APK from the phone's address d and installs it; mode is the verify code the
     * user typed (0 for none). Answers "verify error", "success", "opening", "installed",
     * "enqueued" or "error".
     */
    fun getPushApkUrl(mode: Int, d: String) = address("push_apk", "mode" to mode, "d" to d)

    fun getUninstallUrl(pkg: String, cleanData: Boolean) =
        address("uninstall", "pkg" to pkg, "clean" to cleanData)

    fun getRenameUrl(name: String) = address("rename", "name" to name)

    /** Eye protection on or off, with its level in percent. */
    fun getEyeModeUrl(enable: Boolean, progress: Int) =
        address("eye_mode", "switch" to if (enable) "on" else "off", "progress" to progress)

    fun getBrightnessUrl(value: Int) = address("brightness", "value" to value)

    /** Takes a screenshot; answers the address the image can be fetched from. */
    fun getScreenshotUrl() = address("screenshot")

    /** Locks the TV after the given minutes (0: now). */
    fun getChildLockUrl(minutes: Int) = address("child_lock", "minutes" to minutes)

    fun isSuccess(response: String): Boolean = response.trim().equals("success", ignoreCase = true)
}
