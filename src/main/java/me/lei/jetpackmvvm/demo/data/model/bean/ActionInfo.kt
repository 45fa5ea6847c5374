package me.lei.jetpackmvvm.demo.data.model.bean

/**
 * 描述  选择列表的一项：文字与点击后的动作
 */
data class ActionInfo(
    val desc: String,
    val action: () -> Unit
)
