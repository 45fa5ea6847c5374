/*
 * Retrofit declaration of the user-info GET, whose Call parses into GetUserInfoResponse.
 */
package com.obtarel.common.third.qq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * QQ 用户信息接口。地址取系统属性 qq.api.base（默认 https://graph.qq.com）
 */
interface HttpQQService {

    @GET("user/get_user_info")
    fun getUserInfo(
        @Query("access_token") accessToken: String,
        @Query("oauth_consumer_key") oauthConsumerKey: String,
        @Query("openid") openid: String,
    ): Call<GetUserInfoResponse>

    companion object {
        // A getter, so the system property is read on every access; an empty value counts as
        // unset.
        val baseUrl: String
            get() = System.getProperty("qq.api.base")?.takeIf { it.isNotEmpty() } ?: "https://graph.qq.com"
    }
}
