package me.lei.jetpackmvvm.demo.data.model.bean

/**
 * 描述  商品
 */
data class GoodInfo(
    val id: Long,
    val name: String?,
    val img: String?,
    val defaultPrice: Double
)
