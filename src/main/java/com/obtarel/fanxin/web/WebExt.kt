/*
 * Turns on scripting, DOM storage, file access and geolocation on a WebSettings object, then
 * returns that same object so calls can chain.
 */
package com.obtarel.fanxin.web

import android.webkit.WebSettings

fun WebSettings.init():WebSettings{
    javaScriptEnabled = true
    allowFileAccess = true
    setGeolocationEnabled(true)
    defaultTextEncodingName = "UTF-8"
    domStorageEnabled = true
    blockNetworkImage = false
    javaScriptCanOpenWindowsAutomatically = true
    return this
}
