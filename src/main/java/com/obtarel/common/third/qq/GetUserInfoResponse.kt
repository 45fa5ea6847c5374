package com.obtarel.common.third.qq

/**
 * QQ get_user_info 返回
 */
data class GetUserInfoResponse(
    val ret: Int,
    val msg: String?,
    val nickname: String?,
    val gender: String?,
    val figureurl_qq_1: String?,
    val figureurl_qq_2: String?,
)
