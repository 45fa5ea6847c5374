/*
 * Pairs an Int icon and label text with a mutable selection flag.
 */
package me.lei.jetpackmvvm.demo.data.model.bean.live

data class PayInfo(
    val icon: Int,
    val payText: String,
    var isSelected: Boolean
)
