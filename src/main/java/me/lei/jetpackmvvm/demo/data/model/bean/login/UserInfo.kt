/*
 * Carries one user's account record; every field is non-null, and area, cardBackground,
 * headDecoration, personalAdornment and vipTime are typed Any.
 */
package me.lei.jetpackmvvm.demo.data.model.bean.login

/**
 * Only userSig is a var, so it alone can change after construction.
 */
data class UserInfo(
    var userSig:String,
    val area: Any,
    val banned: Int,
    val cardBackground: Any,
    val composite: Int,
    val creationTime: Long,
    val firmApprove: Int,
    val headDecoration: Any,
    val id: Int,
    val img: String,
    val money: Double,
    val name: String,
    val password: String,
    val payPassword: String,
    val personalAdornment: Any,
    val phone: String,
    val qqOpenid: String,
    val salt: String,
    val satoken: String,
    val sex: Int,
    val shopApprove: Int,
    val userApprove: Int,
    val vip: Int,
    val vipTime: Any,
    val work: Int,
    val wxOpenid: String
)
