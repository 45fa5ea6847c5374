/*
 * Builds a new OkHttp client on each call, with fifteen-second connect, read and write timeouts.
 */
package com.obtarel.framework.ext

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

fun simpleOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(15, TimeUnit.SECONDS)
    .writeTimeout(15, TimeUnit.SECONDS)
    .build()
