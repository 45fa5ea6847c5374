package com.obtarel.fanxin

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.obtarel.framework.ext.e
import com.obtarel.framework.ext.toast
import com.obtarel.live.IMListener
import com.obtarel.live.IMUtils
import timber.log.Timber

/**
 * The app's IM SDK app id: the IM SDK and the live room log in under it.
 */
const val IM_SDK_APP_ID = 1400000001

/**
 * Starts the libraries the app relies on and the IM SDK, whose session events reach the listener
 * below.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        Timber.plant(Timber.DebugTree())
        IMUtils.initSdk(this, IM_SDK_APP_ID, imListener = object : IMListener {
            override fun onKickedOffline() {
                e("IM被踢下线")
                toast("您的账号已在其他设备登录")
            }

            override fun onUserSigExpired() {
                e("IM签名过期")
                toast("登录已过期，请重新登录")
            }
        })
    }
}
