package com.obtarel.framework.ext

import android.app.Application
import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils

val appInstance: Application
    get() = Utils.getApp()

/**
 * True when the app is built debuggable.
 */
fun isDebug(): Boolean = appInstance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
