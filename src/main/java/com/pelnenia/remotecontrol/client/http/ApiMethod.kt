/*
 * Retrofit interface listing the HTTP endpoints the client calls for SMS and WeChat login, server
 * settings, ad settings, VIP products and payment, redeem codes and account removal. Each suspend
 * method returns the ApiResult envelope, and its data() unwraps the payload or throws
 * ApiException. unregister is the only blocking-style call. It returns a Call that does nothing
 * until the caller executes or enqueues it.
 */
package com.pelnenia.remotecontrol.client.http

import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.model.InitConfig
import com.pelnenia.remotecontrol.client.model.UserInfo
import com.pelnenia.remotecontrol.client.model.VipProduct
import com.pelnenia.remotecontrol.client.model.WxOrder
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiMethod {

    @GET("/api/user/smslogin")
    suspend fun sendSms(@Query("cm") cm: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("/api/user/wxlogin")
    suspend fun wxlogin(@Field("info") info: String): ApiResult<UserInfo>

    @GET("/api/setting/config")
    suspend fun getInitConfig(): ApiResult<InitConfig>

    @GET("/api/user/ad")
    suspend fun getAdConfig(): ApiResult<AdConfig>

    @GET("/api/pay/product")
    suspend fun getProductList(@Query("uid") uid: String): ApiResult<VipProduct>

    @GET("/api/pay/wxorder")
    suspend fun getProductWxOrder(@Query("uid") uid: String, @Query("pid") pid: String): ApiResult<WxOrder>

    @GET("/api/pay/wxpaid")
    suspend fun getProductPayStatus(@Query("ppid") ppid: String): ApiResult<UserInfo>

    @GET("/api/user/info")
    suspend fun refreshUserInfo(@Query("uid") uid: String): ApiResult<UserInfo>

    @GET("/api/invite/verify")
    suspend fun verifyRedeemCode(@Query("uid") uid: String, @Query("code") code: String): ApiResult<UserInfo>

    /**
     * This method is not suspend, so no request is made until the returned Call is executed or
     * enqueued.
     */
    @GET("/api/user/wxlogoff")
    fun unregister(@Query("uid") uid: String): Call<ApiResult<Any>>


    @GET("/api/user/smsbind")
    suspend fun smsBind(@Query("uid") uid: String, @Query("cm") cm: String, @Query("vcode") vcode: String): ApiResult<UserInfo>

    /**
     * This uses the same path as sendSms. The server can tell the two apart only because vcode is
     * present here.
     */
    @GET("/api/user/smslogin")
    suspend fun smsLogin(@Query("cm") cm: String, @Query("vcode") vcode: String): ApiResult<UserInfo>
}
