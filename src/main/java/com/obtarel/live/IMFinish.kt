/*
 * Holds finish data: duration, money, a count, nick name and avatar, plus formatted duration text.
 */
package com.obtarel.live

import com.obtarel.framework.ext.hourFormat

data class IMFinish(
    val duration: Long,
    val money: Double,
    val num: Int,
    val nick_name:String,
    val avatar:String,
) {
    // 时长
    val durationText: String
        get() = duration.hourFormat()
}
