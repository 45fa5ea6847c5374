package com.obtarel.framework.ext

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.removeParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Time of the last click let through, per view.
 */
private val lastClicks = WeakHashMap<View, Long>()

/**
 * This view, or null when the view was clicked less than interval ms after the last click let
 * through.
 */
fun View.clickOrRepeat(interval: Long = 500): View? {
    val now = SystemClock.elapsedRealtime()
    val last = lastClicks[this]
    if (last != null && now - last < interval) return null
    lastClicks[this] = now
    return this
}

@JvmName("clickOrRepeatOf")
fun clickOrRepeat(view: View, interval: Long = 500): View? = view.clickOrRepeat(interval)

/**
 * Clicks on this view run block, except those that repeat within interval ms.
 */
fun View.onClickOrRepeat(interval: Long = 500, block: (View) -> Unit) {
    setOnClickListener { v -> v.clickOrRepeat(interval)?.let(block) }
}
