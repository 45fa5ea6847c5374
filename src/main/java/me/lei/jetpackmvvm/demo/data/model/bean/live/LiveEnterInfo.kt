package me.lei.jetpackmvvm.demo.data.model.bean.live

/**
 * 描述  直播间
 */
data class LiveEnterInfo(
    val focus: Int,
    val user: LiverInfo
)
