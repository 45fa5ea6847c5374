package me.lei.jetpackmvvm.demo.data.model.bean.live

/**
 * 描述  主播-结束直播-统计直播收益
 */
data class LiveFinishInfo(
    val duration: Long,
    val money: Double,
    val num: Int
)
