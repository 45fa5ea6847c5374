package me.lei.jetpackmvvm.demo.data.model.bean.live

/**
 * 用于存储用户的一些简单信息
 */
data class SimpleUserInfo(
    val id: Long,
    val name: String,
    val img: String
)
