/*
 * Gson model of a WeChat Pay order received as JSON, which toPayReq turns into the OpenSDK PayReq
 * used to start payment. Fields are taken as they arrive; nothing here checks or computes the
 * signature.
 */
package com.pelnenia.remotecontrol.client.model

import com.google.gson.annotations.SerializedName
import com.tencent.mm.opensdk.modelpay.PayReq

class WxOrder {

    /**
     * 应用ID
     */
    @SerializedName("appid")
    var appId: String = ""

    /**
     * 商户号
     */
    @SerializedName("partnerid")
    var partnerid: String = ""

    /**
     * 预支付交易会话ID
     */
    @SerializedName("prepayid")
    var prePayId: String = ""

    /**
     * 扩展字段
     */
    @SerializedName("package")
    var pkg: String = ""

    /**
     * 随机字符串
     */
    @SerializedName("noncestr")
    var nonceStr: String = ""

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    var timeStamp: String = ""

    /**
     * 签名算法
     */
    @SerializedName("signType")
    var signType: String = ""

    /**
     * 签名
     */
    @SerializedName("paySign")
    var paySign: String = ""

    /**
     * Copies each field one to one, renaming where PayReq differs (partnerid to partnerId, pkg to
     * packageValue, paySign to sign); prePayId is also placed in extData.
     */
    fun toPayReq(): PayReq {
        val payReq = PayReq()
        payReq.appId = appId
        payReq.partnerId = partnerid
        payReq.prepayId = prePayId
        payReq.packageValue = pkg
        payReq.nonceStr = nonceStr
        payReq.timeStamp = timeStamp
        payReq.sign = paySign
        payReq.signType = signType
        payReq.extData = prePayId
        return payReq
    }
}
