/*
 * Serializes any object to JSON through one lazily created shared Gson.
 */
package com.obtarel.framework.ext

import com.google.gson.Gson

private val gson by lazy { Gson() }

fun Any.toJson(): String = gson.toJson(this)
