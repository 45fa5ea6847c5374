/*
 * Holds an access_token and openid pair as read-only strings.
 */
package me.lei.jetpackmvvm.demo.data.model.bean.login

data class WxBean(
    val access_token: String,
    val openid: String
)
