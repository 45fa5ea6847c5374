package com.obtarel.wx.wxapi

/**
 * 微信 access_token 接口的返回（用授权 code 换取）
 */
data class WXAccessTokenBean(
    val access_token: String,
    val expires_in: Long,
    val refresh_token: String,
    val openid: String,
)
