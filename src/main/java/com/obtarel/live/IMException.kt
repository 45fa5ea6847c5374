/*
 * Unchecked exception whose message reads "code: msg"; the code is not kept as a separate
 * property.
 */
package com.obtarel.live

open class IMException(code: Int, msg: String) : RuntimeException("$code: $msg")
