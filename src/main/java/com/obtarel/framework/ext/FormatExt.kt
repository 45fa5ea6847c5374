package com.obtarel.framework.ext

import java.util.Locale

/**
 * Two decimals: 12.5 gives "12.50".
 */
fun Double.format(): String = String.format(Locale.ROOT, "%.2f", this)

/**
 * Seconds as HH:mm:ss: 3725 gives "01:02:05".
 */
fun Long.hourFormat(): String =
    String.format(Locale.ROOT, "%02d:%02d:%02d", this / 3600, this % 3600 / 60, this % 60)
