package com.obtarel.live

/**
 * Session-level callbacks; both mean the current login is no longer usable.
 */
interface IMListener {
    /**
     * 被其他终端踢下线回调
     */
    fun onKickedOffline()

    /**
     * 用户签名过期了，需要刷新 userSig 以重新进行登录操作
     */
    fun onUserSigExpired()

}
