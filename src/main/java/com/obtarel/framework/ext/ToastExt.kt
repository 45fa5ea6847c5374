/*
 * Shows toasts from any thread with the application context and skips empty text; debug toasts
 * appear only in debuggable builds.
 */
package com.obtarel.framework.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast

private fun showToast(msg: CharSequence?, duration: Int) {
    if (msg.isNullOrEmpty()) return
    // Toasts are shown on the main thread; other threads post the toast to its looper.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(appInstance, msg, duration).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(appInstance, msg, duration).show() }
    }
}

fun toast(msg: CharSequence?) = showToast(msg, Toast.LENGTH_SHORT)

fun String.toast() = showToast(this, Toast.LENGTH_SHORT)

fun String.longToast() = showToast(this, Toast.LENGTH_LONG)

/**
 * A toast in debug builds only.
 */
fun dToast(msg: CharSequence) {
    if (isDebug()) toast(msg)
}

fun String.dToast() = dToast(this)

/**
 * Tells the user that msg is not available yet.
 */
fun toDo(msg: String) = toast("$msg：功能暂未开放")
