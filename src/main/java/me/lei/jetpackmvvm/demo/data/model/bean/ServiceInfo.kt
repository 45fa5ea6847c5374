package me.lei.jetpackmvvm.demo.data.model.bean

/**
 * 描述  客服：IM 账号与显示名
 */
data class ServiceInfo(
    val id: String,
    val name: String?
)
