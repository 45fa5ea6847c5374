/*
 * Marks errors from the live-room layer and keeps IMException's code and message.
 */
package com.obtarel.live

open class LiveException(
    code: Int, msg: String
) : IMException(code, msg)
