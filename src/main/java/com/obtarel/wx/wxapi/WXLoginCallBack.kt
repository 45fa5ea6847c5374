/*
 * Receives a WeChat login's token and profile together, or an error message.
 */
package com.obtarel.wx.wxapi

interface WXLoginCallBack {
    fun loginSuccess(tokenBean: WXAccessTokenBean, userInfoBean: WXUserInfoBean)
    fun loginError(msg: String)
}
