package com.pelnenia.remotecontrol.client.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a backend user. Every field has a default, so a response that omits a key leaves
 * an empty string or false rather than null.
 */
class UserInfo {

    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("name")
    var name: String = ""

    /** 头像地址 */
    @SerializedName("face")
    var face: String = ""

    @SerializedName("openid")
    var openid: String = ""

    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("is_vip")
    var isVip: Boolean = false

    /** 会员到期日期 */
    @SerializedName("vip_valid_date")
    var vipValidDate: String = ""
}
