package me.lei.jetpackmvvm.demo.app.network

/**
 * A failed answer of the app's API (ApiResponse whose code is not a success), with the server's code and message.
 */
class NetException(val code: Int, val msg: String?) : RuntimeException(msg)
