package me.lei.jetpackmvvm.demo.data.model.bean

/**
 * 描述  H5 发起的分享：目标（0 微信，1 朋友圈，2 QQ空间，3 微博，4 百度动态）、标题、描述、链接
 */
data class ShareInfo(
    val shareTarget: Int,
    val title: String,
    val describe: String,
    val linkUrl: String
)
