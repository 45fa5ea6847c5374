package com.obtarel.framework.ext

import android.util.Log

private const val TAG = "App"

fun d(msg: Any?) {
    Log.d(TAG, msg.toString())
}

/**
 * Logs this; with toast also shows it as a debug toast, with trace also logs where it was called
 * from.
 */
fun String.d(toast: Boolean = false, trace: Boolean = false) {
    if (trace) Log.d(TAG, this, Throwable()) else Log.d(TAG, this)
    if (toast) dToast(this)
}

fun e(msg: Any?) {
    Log.e(TAG, msg.toString())
}

fun String.e() = e(this)
