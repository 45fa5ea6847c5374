package me.lei.jetpackmvvm.demo.data.model.bean.live

/**
 * 主播信息
 */
data class LiverInfo(
    val id: Long,
    val name: String?,
    val img: String?,
    var isSelf: Boolean = false
)
