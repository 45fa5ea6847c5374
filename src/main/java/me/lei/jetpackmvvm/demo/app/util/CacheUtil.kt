package me.lei.jetpackmvvm.demo.app.util

import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo

/**
 * Reads the same cached user as AppCacheUtil.
 */
object CacheUtil {
    fun getUser(): UserInfo? = AppCacheUtil.getUser()
}
