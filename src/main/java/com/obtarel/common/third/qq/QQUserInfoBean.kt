package com.obtarel.common.third.qq

/**
 * 登录信息 + 用户信息，整体转成 json 交给 H5
 */
data class QQUserInfoBean(
    val login: LoginResponse,
    val userInfo: GetUserInfoResponse,
)
