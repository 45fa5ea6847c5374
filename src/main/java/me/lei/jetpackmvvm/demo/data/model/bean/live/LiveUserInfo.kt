package me.lei.jetpackmvvm.demo.data.model.bean.live

/**
 * 描述 主播
 */
data class LiveUserInfo(
    val fansNum: Int,//总粉丝数
    val focusNum: Int,//当前关注数
    val focus: Int,//当前关注状态 1为关注
    val user: SimpleUserInfo//主播信息
)
