package com.obtarel.framework

/**
 * Click on a row's model, with the row's position.
 */
fun interface OnModelClickListener<T> {
    fun onModelClick(position: Int, model: T)
}

fun <T> ((Int, T) -> Unit).asOnModelClick(): OnModelClickListener<T> =
    OnModelClickListener { position, model -> this(position, model) }
