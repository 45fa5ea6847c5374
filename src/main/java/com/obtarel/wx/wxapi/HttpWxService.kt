/*
 * Retrofit calls for WeChat login: trade an authorization code for a token, then fetch the profile
 * with that token and openid.
 */
package com.obtarel.wx.wxapi

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 微信登录接口。地址取系统属性 wx.api.base（默认 https://api.weixin.qq.com）
 */
interface HttpWxService {

    @GET("sns/oauth2/access_token")
    fun getAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String,
    ): Call<WXAccessTokenBean>

    @GET("sns/userinfo")
    fun getUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openid: String,
    ): Call<WXUserInfoBean>

    companion object {
        // A getter, so the property is read at each access; an empty value falls back like an
        // unset one.
        val baseUrl: String
            get() = System.getProperty("wx.api.base")?.takeIf { it.isNotEmpty() } ?: "https://api.weixin.qq.com"
    }
}
