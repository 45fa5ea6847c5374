package com.obtarel.framework.ext

/**
 * This as an Int, or default when it is null or not a whole number.
 */
fun String?.safeInt(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default
