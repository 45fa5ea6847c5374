package me.lei.jetpackmvvm.demo.app.util

import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo

/**
 * The signed-in user, cached after IM login; null until then.
 */
object AppCacheUtil {
    @Volatile
    private var user: UserInfo? = null

    fun setUser(userInfo: UserInfo?) {
        user = userInfo
    }

    fun getUser(): UserInfo? = user
}
