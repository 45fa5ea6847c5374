package me.lei.jetpackmvvm.demo.data.model.bean.live

/**
 * 描述 直播分类
 */
data class LiveTypeInfo(
    val creationTime: Long,
    val delFlag: Int,
    val id: Int,
    val img: String,
    val info: Any,
    val sort: Int,
    val text: String,
    val type: Int,
    val updateTime: String,
    val userId: Any
)
