package com.obtarel.wx.wxapi

/**
 * 微信 userinfo 接口的返回，sex：1 男，2 女
 */
data class WXUserInfoBean(
    val unionid: String?,
    val openid: String?,
    val nickname: String?,
    val headimgurl: String?,
    val sex: Int,
)
