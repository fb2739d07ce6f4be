/*
 * Gson model of the server's init settings. It is persisted as JSON under "init_config_json" and
 * cached in the companion. setInitConfig writes to both the store and the cache. getInitConfig
 * parses the stored JSON only while the cache is empty. miniPrograms is derived from
 * miniProgramsStr, which holds a JSON array as a string inside the config, and it is parsed again
 * on every read.
 */
package com.pelnenia.remotecontrol.client.model

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.putData

class InitConfig {

    @SerializedName("file_projection_describe")
    var pushFileDialogDesc: String = ""
    @SerializedName("file_projection_main")
    var pushFileDialogDesc1: String = ""

    @SerializedName("remote_ad_icon_link")
    var remoteAdIconUrl = ""
    @SerializedName("remote_ad_webpage_link")
    var remoteAdWebPageUrl = ""


    /**
     * The string holds a JSON array of objects with name, path, pid and img, which
     * parseMiniProgramList reads.
     */
    @SerializedName("launch_mini_program")
    var miniProgramsStr: String? = ""

    @SerializedName("tab_short_video_display")
    var tabShortVideoDisplay: Int = 0

    /**
     * Each access builds a fresh list, so callers that read it in a loop should keep the result.
     */
    val miniPrograms: List<MiniProgram>
        get() = parseMiniProgramList()

    @SerializedName("toolbox_video_screen")
    var toolboxVideoScreen = 0
    @SerializedName("toolbox_music_screen")
    var toolboxMusicScreen = 0
    @SerializedName("toolbox_photo_screen")
    var toolboxPhotoScreen = 0
    @SerializedName("toolbox_file_screen")
    var toolboxFileScreen = 0

    companion object {
        private var mInitConfig : InitConfig? = null

        /**
         * For empty stored JSON, Gson's fromJson returns null, so the cache stays unset and the
         * next call reads the store again. There is no catch here, so malformed JSON throws out of
         * this call.
         */
        fun getInitConfig(json: String = getDataStore2(getApp()).getValue("init_config_json", "")): InitConfig? {
            if (mInitConfig == null) {
                mInitConfig = Gson().fromJson(json, InitConfig::class.java)
            }
            return mInitConfig
        }

        /**
         * A null config is ignored. Otherwise the store is written before the cache is replaced.
         */
        fun setInitConfig(config: InitConfig?) {
            if (config != null) {
                getDataStore2(getApp()).putData("init_config_json", Gson().toJson(config))
                mInitConfig = config
            }
        }
    }

    private fun parseMiniProgramList(): List<MiniProgram> {
        val list: MutableList<MiniProgram> = ArrayList()
        val miniProgramsStr = this.miniProgramsStr
        if (miniProgramsStr == null) {
            return list
        }
        // An empty string yields an empty list without attempting a JSON parse.
        if (TextUtils.isEmpty(miniProgramsStr)) {
            return list
        }
        // If an element fails partway, the entries added before it are kept. For example, if
        // element 2 is not an object, valid elements 0 and 1 are still returned.
        try {
            val rootJsonArray = JSONArray(miniProgramsStr)
            val size = rootJsonArray.length()
            var jsonObject: JSONObject
            for (i in 0 until size) {
                jsonObject = rootJsonArray.getJSONObject(i)
                val miniProgram = MiniProgram()
                // optString fills any missing key with "", and check() then drops entries missing
                // img or pid.
                miniProgram.name = jsonObject.optString("name", "")
                miniProgram.path = jsonObject.optString("path", "")
                miniProgram.pid = jsonObject.optString("pid", "")
                miniProgram.img = jsonObject.optString("img", "")
                if (miniProgram.check()) {
                    list.add(miniProgram)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return list
    }

    class MiniProgram {
        @SerializedName("name")
        var name: String = ""
        @SerializedName("path")
        var path: String = ""
        @SerializedName("pid")
        var pid: String = ""
        @SerializedName("img")
        var img: String = ""

        /**
         * Only img and pid are required; name and path may be empty.
         */
        fun check(): Boolean {
            return !(TextUtils.isEmpty(img) || TextUtils.isEmpty(pid))
        }
    }
}
