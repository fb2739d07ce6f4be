/*
 * Backs the device screen. It fetches the selected TV's installed apps, upgrade list, properties
 * and extra info over HTTP, and posts each parsed result into its own LiveData. It also pushes
 * local files to the TV. Every public action runs in viewModelScope, so the work stops when the
 * ViewModel is cleared. A file push follows a fixed order: offer the file to the local
 * MediaServer, build a pull URL from this phone's IPv4 address and that server's port, wrap the
 * URL in an intent URI or parameter, then hand a configured PushBuilder to a coroutine that sends
 * it.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.Logger
import app.common.NetworkUtils
import app.common.RemoteApi
import kotlinx.coroutines.launch
import app.datastore.getApp
import app.datastore.showToast
import http.HttpClient
import app.server.MediaServer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.service.HttpService
import com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity
import device.DeviceManager
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

open class DeviceViewModel : ViewModel() {

    /**
     * refreshInstallApps posts an empty list first, so observers clear the old rows at once. If
     * the request returns null, the list stays empty.
     */
    val installedAppsLive = MutableLiveData<MutableList<InstalledApp>>()
    /**
     * Can be posted null when no device is selected at parse time. The map is a LinkedHashMap, so
     * its iteration order is the order parseDeviceProperties inserts the entries.
     */
    val devicePropertiesLive = MutableLiveData<Map<String, String>>()
    /**
     * Can be posted null when no device is selected at parse time. A parse exception leaves the
     * previous value in place.
     */
    val deviceInfoLive = MutableLiveData<DeviceInfo>()
    /**
     * Reset to an empty list on every getUpgradeApps call. It is then filled from the response's
     * data array, or left empty if that array is missing or fails to parse.
     */
    val upgradeAppsLive = MutableLiveData<List<UpgradeApp>>()

    /**
     * Flat holder filled by parseDeviceInfo. optString turns every absent key into "", so no field
     * is ever null.
     */
    class DeviceInfo(
        var model: String = "",
        var host: String = "",
        var openRoot: String = "",
        var openAdb: String = "",
        var tvVersion: String = "",
        var tvChannel: String = "",
        var currentProtocol: String = "",
        var screenshotType: String = "",
        var eyemodeSwitcher: String = "",
        var eyemodeProgress: String = "",
    )

    /**
     * Gson builds this from each element of the data array. With no SerializedName, each property
     * name must match its JSON key exactly. Keys that are absent keep the defaults shown, because
     * the all-default constructor gives Gson a no-arg constructor.
     */
    class UpgradeApp(
        val packageName: String = "",
        var title: String = "",
        var latestVersion: String = "",
        var changelog: String = "",
        var sizeText: String = "",
        var downloadUrl: String = "",
        var iconUrl: String = "",
    )

    /**
     * Gson maps the keys label, pkg and size_readable through the annotations; the other
     * properties match by their own names. Absent keys keep their defaults, e.g. status 2 and
     * sizeReadable "0". The selected property gets the Java getter name isSelected.
     */
    class InstalledApp(
        @get:JvmName("isSelected") var selected: Boolean = false,
        var position: Int = -1,
        @SerializedName("label")
        var label: String = "",
        @SerializedName("pkg")
        var pkg: String = "",
        var versionName: String = "",
        var size: Long = 0L,
        @SerializedName("size_readable")
        var sizeReadable: String = "0",
        var hasUpdate: Boolean = false,
        var status: Int = 2,
    ) {
        // Computed on each read and has no backing field, so Gson neither fills nor writes it. An
        // empty pkg yields "" instead of an icon URL.
        val iconUrl: String
            get() =
                if (!TextUtils.isEmpty(pkg)) {
                    RemoteApi.getIconUrl(pkg)
                } else {
                    ""
                }
    }

    /**
     * These values go into the w extra of pushed intents, so the receiving activity can tell an
     * image push from a video or music push.
     */
    private val imageWhat = 0x111
    private val videoWhat = 0x112
    private val apkWhat = 0x113
    private val musicWhat = 0x115
    private val baseUrlFormat =
        "http://%s:${MediaServer.getInstance().port}/?action=%s%s"

    fun refreshInstallApps() {
        installedAppsLive.postValue(ArrayList())
        viewModelScope.launch {
            val value = HttpClient.instance.request(RemoteApi.getListUrl())
            value?.let {
                // fromJson returns null for empty input, and the elvis turns that into an empty
                // list. Malformed JSON throws and is caught below, also giving an empty list, so
                // observers always get a non-null list.
                val list = try {
                    Gson().fromJson<ArrayList<InstalledApp>>(
                        value,
                        object : TypeToken<ArrayList<InstalledApp>>() {}.type,
                    ) ?: ArrayList()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.debug(e.message.toString())
                    ArrayList()
                }
                Logger.debug("refreshInstallApp list size: ${list.size}")
                installedAppsLive.postValue(list)
            }
        }
    }

    /**
     * Reads a wrapper object and deserialises only its data array into UpgradeApp items.
     */
    fun getUpgradeApps() {
        upgradeAppsLive.postValue(ArrayList())
        viewModelScope.launch {
            val value = HttpClient.instance.request(RemoteApi.getUpdateListUrl())
            value?.let {
                Logger.debug("upgrade app list:  $value")
                val list = try {
                    // optJSONArray returns null when data is absent or not an array. The !! below
                    // then throws, and the catch turns that into an empty list, the same as
                    // invalid JSON.
                    val json = JSONObject(value).optJSONArray("data")
                    val gson = Gson()
                    gson.fromJson<ArrayList<UpgradeApp>>(
                        json!!.toString(),
                        object : TypeToken<ArrayList<UpgradeApp>>() {}.type,
                    )
                } catch (e: Exception) {
                    ArrayList()
                }
                upgradeAppsLive.postValue(list)
            }
        }
    }

    /**
     * Runs two requests one after the other in the same coroutine. Each parse sits in its own
     * empty catch, so a bad property response still lets the info request run. A failed parse
     * simply posts nothing.
     */
    fun requestDeviceInfo() {
        viewModelScope.launch {
            val value = HttpClient.instance.request(RemoteApi.getDevicePropertyUrl())
            try {
                value?.let { json ->
                    devicePropertiesLive.postValue(parseDeviceProperties(JSONObject(json)))
                }
            } catch (e: Exception) {
            }
            val moreDeviceJson =
                HttpClient.instance.request(RemoteApi.getDeviceInfoUrl())
            try {
                moreDeviceJson?.let { json ->
                    deviceInfoLive.postValue(parseDeviceInfo(JSONObject(json)))
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Turns the raw property JSON into display rows keyed by localized labels. Missing numbers
     * become 0 and missing strings "", so rows are still added. If two label resources resolve to
     * the same text, the later entry overwrites the earlier one. Returns null when the JSON or the
     * selected device is null.
     */
    private fun parseDeviceProperties(
        jsonObject: JSONObject?,
    ): LinkedHashMap<String, String>? {
        val context = getApp()
        val device =
            DeviceManager.getInstance().getSelectedDevice()
        return if (jsonObject != null && device != null) {
            val elements = LinkedHashMap<String, String>()
            // Stored under this fixed key rather than a localized label. The value comes from the
            // selected device, not the JSON.
            elements["device_name"] = device.name
            elements[context.getString(R.string.device_property_brand)] =
                jsonObject.optString("brand")
            elements[context.getString(R.string.device_property_device_name)] =
                jsonObject.optString("deviceName")
            elements[context.getString(R.string.device_property_total_disk)] =
                AppUtils.parseSizeString(jsonObject.optString("totalDiskSize"))
            elements[context.getString(R.string.device_property_avaiable_disk)] =
                AppUtils.formatShortSize(jsonObject.optLong("availableDiskSize"))
            elements[context.getString(R.string.device_property_total_memory)] =
                "${jsonObject.optLong("totalMemory")} M"
            elements[context.getString(R.string.device_property_resolution)] =
                "${jsonObject.optInt("widthPixels")} * ${jsonObject.optInt("heightPixels")}"
            elements[context.getString(R.string.device_property_density)] =
                "${jsonObject.optInt("density")} dpi"
            // Integer division by 1000 drops the remainder. For example, cpuMinFreq 408000 and
            // cpuMaxFreq 1800000 give "408MHZ/1800MHZ".
            elements[context.getString(R.string.device_property_cpu_freq)] =
                "${jsonObject.optLong("cpuMinFreq") / 1000}MHZ/${jsonObject.optLong("cpuMaxFreq") / 1000}MHZ"
            elements[context.getString(R.string.device_property_cpu_processer)] =
                "${jsonObject.optInt("processer")}"
            // Only this entry supplies a fallback: the unknown string is used when cpuName is
            // absent.
            elements[context.getString(R.string.cpu_arch)] =
                jsonObject.optString(
                    "cpuName",
                    context.getString(R.string.unknown),
                )
            elements[context.getString(R.string.device_property_os_version)] =
                jsonObject.optString("osVersion")
            elements[context.getString(R.string.kernel_version)] =
                jsonObject.optString("kernel")
            elements[context.getString(R.string.device_property_sdk_version)] =
                "${jsonObject.optInt("sdkVersion")}"
            elements[context.getString(R.string.device_property_adb)] =
                if (jsonObject.optBoolean("adb")) {
                    context.getString(R.string.racpd_enabled)
                } else {
                    context.getString(R.string.device_property_off)
                }
            elements[context.getString(R.string.device_property_root)] =
                if (jsonObject.optBoolean("root")) {
                    context.getString(R.string.racpd_get)
                } else {
                    context.getString(R.string.no)
                }
            elements[context.getString(R.string.device_property_mac_address)] =
                jsonObject.optString("mac")
            // Taken from the selected device's address, so this row reflects the address the app
            // connects to, not anything the TV reports.
            elements[context.getString(R.string.device_property_ip_addr)] =
                device.address.hostAddress
            elements
        } else {
            null
        }
    }

    /**
     * Copies the info JSON's device_* and eyemode_* keys into a DeviceInfo. It returns null when
     * no device is selected, even if the JSON is present.
     */
    private fun parseDeviceInfo(
        jsonObject: JSONObject?,
    ): DeviceInfo? {
        val device =
            DeviceManager.getInstance().getSelectedDevice()
        return if (jsonObject != null && device != null) {
            val container = DeviceInfo()
            container.model = jsonObject.optString("device_model")
            container.host = jsonObject.optString("device_host")
            container.openRoot = jsonObject.optString("device_open_root")
            container.openAdb = jsonObject.optString("device_open_adb")
            container.tvVersion = jsonObject.optString("device_tv_version")
            container.tvChannel = jsonObject.optString("device_tv_channel")
            container.currentProtocol =
                jsonObject.optString("device_current_protocal")
            container.screenshotType =
                jsonObject.optString("device_screenshot_type")
            container.eyemodeSwitcher =
                jsonObject.optString("eyemode_switcher")
            container.eyemodeProgress =
                jsonObject.optString("eyemode_progress")
            container
        } else {
            null
        }
    }

    /**
     * Mutable push request. Callers set the relevant fields, then run send or one of the push
     * coroutines. buildParams serialises only the fields that differ from their empty or zero
     * defaults.
     */
    class PushBuilder {
        var intentUri: String = ""
        var actionType: ActionType? = null
        var pushType: PushType? = null
        var deviceId: String = ""
        var packageName: String = ""
        var appName: String = ""
        var url: String = ""
        var startService: Boolean = false
        var width: Int = 0
        var fileSize: Long = 0
        var fileName: String = ""
        var mode: Int = 0

        /**
         * Builds an explicit, not-yet-started intent for an activity in the server package, with
         * NEW_TASK set. The push methods only turn it into a URI string with toUri(0), then put
         * extras on it and send it.
         */
        fun serverActivityIntent(
            activityName: String = "com.pelnenia.remotecontrol.server.pushscreen.PushScreenNewActivity",
        ): Intent {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val componentName =
                ComponentName("com.pelnenia.remotecontrol.server", activityName)
            intent.component = componentName
            return intent
        }

        /**
         * Same as serverActivityIntent, but the component is in the other receiver package. The
         * activity name can be overridden, as pushMusic does.
         */
        fun wukongActivityIntent(
            activityName: String = "com.wukongtv.wkhelper.pushscreen.PushScreenNewActivity",
        ): Intent {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val componentName =
                ComponentName("com.wukongtv.wkhelper", activityName)
            intent.component = componentName
            return intent
        }

        /**
         * Returns at once when no device is selected, before any service start or request. The
         * outcome reaches the user as a toast, or through the callback only for the APP reply
         * "verify error". A null or NONE pushType does nothing.
         */
        suspend fun send(
            callback: ((String) -> Unit)? = null,
        ) {
            if (DeviceManager.getInstance().getSelectedDevice() == null) {
                return
            }

            // HttpService is started before the request goes out.
            if (startService) {
                HttpService.start(getApp())
            }
            when (pushType) {
                PushType.ONLINE, PushType.DOWNLOAD -> {
                    // Uses the OkHttp 3 create(MediaType, String) overload; the body is the JSON
                    // text from buildParams.
                    val body = RequestBody.create(
                        MediaType.parse("text/json;charset=utf-8"),
                        buildParams(),
                    )
                    val msg =
                        HttpClient.instance.request(RemoteApi.getPushFileUrl(), body)
                    Log.d("pushlog", "receiveType: $pushType , msg : $msg")
                    // A null reply, meaning the request produced nothing, is treated as a failure,
                    // the same as a reply isSuccess rejects.
                    if (msg != null && RemoteApi.isSuccess(msg)) {
                        getApp().showToast(R.string.racpd_push_success)
                    } else {
                        getApp().showToast(R.string.racpd_push_failure)
                    }
                }

                PushType.APP -> {
                    // For APP pushes, mode and deviceId (the pull URL) travel in the request URL
                    // built by getPushApkUrl, not in a JSON body.
                    val msg =
                        HttpClient.instance.request(RemoteApi.getPushApkUrl(mode, deviceId))
                    Log.d("pushlog", "receiveType: $pushType , msg : $msg")
                    if (msg != null) {
                        // Replies are matched exactly. "verify error" goes only to the callback;
                        // "success"/"opening" and "installed"/"enqueued" each share a toast;
                        // "error" shows its own toast. Any other reply, or null, is silent.
                        when (msg) {
                            "verify error" -> {
                                callback?.invoke(msg)
                            }

                            "success", "opening" -> {
                                getApp().showToast(R.string.racpd_apk_starting)
                            }

                            "installed", "enqueued" -> {
                                getApp().showToast(R.string.racpd_apk_installing)
                            }

                            "error" -> {
                                getApp().showToast(R.string.racpd_push_err_tip)
                            }

                            else -> {}
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        /**
         * Maps fields to one- and two-letter keys, and every value is a string. For example,
         * packageName "a.b", actionType START_ACTIVITY and pushType DOWNLOAD give
         * {"p":"a.b","m":"1","t":"2"}. Key order is not fixed because params is a HashMap. width
         * is sent only above 0, and fileSize whenever it is non-zero.
         */
        fun buildParams(): String {
            val params = HashMap<String, String>()
            if (!TextUtils.isEmpty(packageName)) {
                params["p"] = packageName
            }
            if (!TextUtils.isEmpty(appName)) {
                params["n"] = appName
            }
            if (!TextUtils.isEmpty(url)) {
                params["u"] = url
            }
            actionType?.let {
                params["m"] = it.getCode().toString()
            }
            if (!TextUtils.isEmpty(intentUri)) {
                params["i"] = intentUri
            }
            if (!TextUtils.isEmpty(deviceId)) {
                params["d"] = deviceId
            }
            pushType?.let {
                params["t"] = it.getType().toString()
            }
            if (width > 0) {
                params["w"] = "$width"
            }
            if (fileSize != 0L) {
                params["fs"] = "$fileSize"
            }
            if (!TextUtils.isEmpty(fileName)) {
                params["fn"] = fileName
            }
            return Gson().toJson(params).toString()
        }
    }

    /**
     * Each wrapper from here down to requestWithCallbacks launches one suspend function in
     * viewModelScope and returns at once. Here the arguments are passed in the order the coroutine
     * takes them, which reverses this method's own parameter order.
     */
    fun setScreenSwitch(id: Int, enable: Boolean) {
        viewModelScope.launch {
            screenSwitchCoroutine(enable, id)
        }
    }

    fun setBrightness(value: Int) {
        viewModelScope.launch {
            brightnessCoroutine(value)
        }
    }

    fun installApp(pkg: String, immerse: Boolean, callback: ((String) -> Unit)?) {
        viewModelScope.launch {
            installAppCoroutine(pkg, immerse, callback)
        }
    }

    fun pushDownloadApp(downloadUrl: String, title: String, latestVersion: String) {
        viewModelScope.launch {
            upgradeAppCoroutine(downloadUrl, title, latestVersion)
        }
    }

    fun sendJsonCommand(jsonStr: String) {
        viewModelScope.launch {
            batchUninstallAppCoroutine(jsonStr)
        }
    }

    fun uploadAppList(packages: List<UpgradeApp>?) {
        viewModelScope.launch {
            batchUpgradeAppCoroutine(packages)
        }
    }

    fun refreshPackageList() {
        viewModelScope.launch {
            cleanCacheCoroutine()
        }
    }

    fun refreshFileList() {
        viewModelScope.launch {
            cleanMemoryCoroutine()
        }
    }

    fun uninstallApp(pkg: String, from: String) {
        viewModelScope.launch {
            openAppCoroutine(pkg, from)
        }
    }

    fun openApp(pkg: String) {
        viewModelScope.launch {
            openAppInfoCoroutine(pkg)
        }
    }

    fun requestPushType(type: String) {
        viewModelScope.launch {
            openSettingCoroutine(type)
        }
    }

    fun requestWithCallbacks(onRequest: () -> Unit, onSuccess: (Any) -> Unit, onError: (Any) -> Unit) {
        viewModelScope.launch {
            requestWithCallbacksCoroutine(onRequest, onSuccess, onError)
        }
    }

    /** The screenshot tool: opens the screen that takes, saves and shares the TV's screenshot. */
    fun requestScreenshot() {
        getApp().startActivity(
            Intent(getApp(), ScreenshotActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Fire-and-forget: the reply is ignored, and a failed request gives the caller no signal.
     */
    fun requestChildLock(minutes: Int) {
        viewModelScope.launch {
            HttpClient.instance.request(RemoteApi.getChildLockUrl(minutes))
        }
    }

    fun forceStopApp(name: String, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            forceStopAppCoroutine(name, onComplete)
        }
    }

    /**
     * The file must be offered to MediaServer before the TV pulls it from the URL built below. If
     * the phone has no local IPv4 address, nothing is pushed and the callback is never passed on.
     */
    fun pushApk(fileInfo: File, mode: Int = 0, callback: ((String) -> Unit)? = null) {
        MediaServer.getInstance().offer(fileInfo)
        val inetAddress = NetworkUtils.getLocalIpv4Address()
        val ip = inetAddress?.hostAddress
        // Despite its name, this holds the full pull URL for the file, which the TV fetches back
        // from this phone.
        val deviceId = if (ip != null) {
            String.format(
                baseUrlFormat,
                ip,
                "pull_file",
                "&filepath=" + Uri.encode(fileInfo.absolutePath),
            )
        } else {
            null
        }
        if (!TextUtils.isEmpty(deviceId)) {
            val pushBuilder = PushBuilder()
            pushBuilder.pushType = PushType.APP
            // Cannot be null here, because TextUtils.isEmpty returns true for null.
            pushBuilder.deviceId = deviceId!!
            pushBuilder.mode = mode
            pushBuilder.startService = true
            viewModelScope.launch {
                pushBuilder.pushApkCoroutine(callback)
            }
        }
    }

    /**
     * Sends a DOWNLOAD push. The JSON names the viewer app's package, label and download URL, the
     * pull URL in d, and an intent URI that opens the viewer activity with ACTION_VIEW. The file
     * location travels only in d, not inside that intent URI.
     */
    fun openDocumentWithWps(fileInfo: File) {
        MediaServer.getInstance().offer(fileInfo)
        val inetAddress = NetworkUtils.getLocalIpv4Address()
        val ip = inetAddress?.hostAddress
        val deviceId = if (ip != null) {
            String.format(
                baseUrlFormat,
                ip,
                "pull_file",
                "&filepath=" + Uri.encode(fileInfo.absolutePath),
            )
        } else {
            null
        }
        if (!TextUtils.isEmpty(deviceId)) {
            val pushBuilder = PushBuilder()
            pushBuilder.packageName = "cn.wps.moffice_eng"
            pushBuilder.appName = "WPS Office"
            pushBuilder.url = "https://dl.tvremote.example?pkg=cn.wps.moffice_eng"
            pushBuilder.actionType = ActionType.START_ACTIVITY
            pushBuilder.pushType = PushType.DOWNLOAD
            pushBuilder.deviceId = deviceId!!
            pushBuilder.intentUri =
                "#Intent;action=android.intent.action.VIEW;" +
                    "launchFlags=0x10000000;" +
                    "component=cn.wps.moffice_eng/" +
                    "cn.wps.moffice.documentmanager.PreStartActivity2;end"
            pushBuilder.startService = true
            viewModelScope.launch {
                pushBuilder.pushDocumentCoroutine()
            }
        }
    }

    /**
     * Picks the receiving activity from the selected device's port: 12114 targets the server
     * package, and any other port, or no selected device, targets the other package. The pull URL
     * and the image code go in as extras, and the whole intent becomes the i parameter.
     */
    fun pushImage(fileInfo: File) {
        MediaServer.getInstance().offer(fileInfo)
        val inetAddress = NetworkUtils.getLocalIpv4Address()
        val ip = inetAddress?.hostAddress
        val deviceId = if (ip != null) {
            String.format(
                baseUrlFormat,
                ip,
                "pull_image",
                "&imagepath=" + Uri.encode(fileInfo.absolutePath),
            )
        } else {
            null
        }
        if (!TextUtils.isEmpty(deviceId)) {
            val pushBuilder = PushBuilder()
            val device =
                DeviceManager.getInstance().getSelectedDevice()
            val intent =
                if (device != null &&
                    device.port == 12114
                ) {
                    pushBuilder.serverActivityIntent()
                } else {
                    pushBuilder.wukongActivityIntent()
                }
            intent.putExtra("w", imageWhat)
            intent.putExtra("i", deviceId)
            // toUri(0) turns the intent, with its component, flags and extras, into one string.
            // The TV can rebuild the intent from that string.
            pushBuilder.intentUri = intent.toUri(0)
            pushBuilder.actionType = ActionType.START_ACTIVITY
            pushBuilder.pushType = PushType.ONLINE
            pushBuilder.startService = true
            viewModelScope.launch {
                pushBuilder.pushImgCoroutine()
            }
        }
    }

    /**
     * Music reuses the pull_video action and the videopath query key, so audio is served through
     * the same route as video. The music activity name is passed explicitly for whichever receiver
     * package the port selects.
     */
    fun pushMusic(fileInfo: File) {
        MediaServer.getInstance().offer(fileInfo)
        val inetAddress = NetworkUtils.getLocalIpv4Address()
        val ip = inetAddress?.hostAddress
        val deviceId = if (ip != null) {
            String.format(
                baseUrlFormat,
                ip,
                "pull_video",
                "&videopath=" + Uri.encode(fileInfo.absolutePath),
            )
        } else {
            null
        }
        if (!TextUtils.isEmpty(deviceId)) {
            val pushBuilder = PushBuilder()
            val device =
                DeviceManager.getInstance().getSelectedDevice()
            val intent =
                if (device != null &&
                    device.port == 12114
                ) {
                    val name =
                        "com.pelnenia.remotecontrol.server." +
                            "pushscreen.PushScreenMusicActivity"
                    pushBuilder.serverActivityIntent(name)
                } else {
                    val name =
                        "com.wukongtv.wkhelper." +
                            "pushscreen.PushScreenMusicActivity"
                    pushBuilder.wukongActivityIntent(name)
                }
            // curMusic holds the pull URL, n the file name shown by the receiver, and w the music
            // code.
            intent.putExtra("curMusic", deviceId)
            intent.putExtra("n", fileInfo.name)
            intent.putExtra("w", musicWhat)
            pushBuilder.intentUri = intent.toUri(0)
            pushBuilder.actionType = ActionType.START_ACTIVITY
            pushBuilder.pushType = PushType.ONLINE
            pushBuilder.startService = true
            viewModelScope.launch {
                pushBuilder.pushMusicCoroutine()
            }
        }
    }

    /**
     * Same flow as pushImage with the video code. ts is put as the Int 0 and n carries the file
     * name.
     */
    fun pushVideo(fileInfo: File) {
        MediaServer.getInstance().offer(fileInfo)
        val inetAddress = NetworkUtils.getLocalIpv4Address()
        val ip = inetAddress?.hostAddress
        val deviceId = if (ip != null) {
            String.format(
                baseUrlFormat,
                ip,
                "pull_video",
                "&videopath=" + Uri.encode(fileInfo.absolutePath),
            )
        } else {
            null
        }
        if (!TextUtils.isEmpty(deviceId)) {
            val pushBuilder = PushBuilder()
            val device =
                DeviceManager.getInstance().getSelectedDevice()
            val intent =
                if (device != null &&
                    device.port == 12114
                ) {
                    pushBuilder.serverActivityIntent()
                } else {
                    pushBuilder.wukongActivityIntent()
                }
            intent.putExtra("w", videoWhat)
            intent.putExtra("v", deviceId)
            intent.putExtra("ts", 0)
            intent.putExtra("n", fileInfo.name)
            pushBuilder.intentUri = intent.toUri(0)
            pushBuilder.actionType = ActionType.START_ACTIVITY
            pushBuilder.pushType = PushType.ONLINE
            pushBuilder.startService = true
            viewModelScope.launch {
                pushBuilder.pushVideoCoroutine()
            }
        }
    }

    /**
     * getCode is written into the push JSON under m as a decimal string, so the numbers here must
     * match what the receiver expects.
     */
    enum class ActionType(
        private val code: Int,
    ) {
        NONE(0),
        START_ACTIVITY(1),
        SEND_BROADCAST(2),
        START_SERVICE(3),
        ;

        fun getCode(): Int = code
    }

    /**
     * getType is written under t as a decimal string. send itself branches on the enum constant,
     * not on this number.
     */
    enum class PushType(private val type: Int) {
        NONE(0),
        ONLINE(1),
        DOWNLOAD(2),
        APP(3),
        ;

        fun getType(): Int = type
    }
}
