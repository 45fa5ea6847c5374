/*
 * Describes a gift with its price and count, and formats the price as display text.
 */
package me.lei.jetpackmvvm.demo.data.model.bean.live

import com.obtarel.framework.ext.format

data class LiveGiftInfo(
    val id: Long,
    val name: String,
    val img: String,
    val gif: String,
    val money: Double,
    val num: Int
) {
    fun moneyText(): String = money.format()
}
