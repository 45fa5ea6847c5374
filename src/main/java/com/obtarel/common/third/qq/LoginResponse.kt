package com.obtarel.common.third.qq

/**
 * QQ 登录返回
 */
data class LoginResponse(
    val ret: Int,
    val openid: String,
    val access_token: String,
    val expires_in: Long,
    val msg: String?,
)
