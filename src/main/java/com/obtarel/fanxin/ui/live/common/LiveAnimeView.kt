/*
 * Shows an image loaded with Glide for a limited time, then hides itself again. Each playAnime
 * call resets a countdown and, if no check is running, starts a fixed-delay task that takes
 * ANIME_SCAN_TIMEMILLIS off it on every run. When the countdown reaches zero, the task cancels
 * itself and posts the hide to the UI thread. The countdown and the schedule handle are only
 * touched on the single executor thread, while every view change is posted to the main thread.
 */
package com.obtarel.fanxin.ui.live.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LiveAnimeView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatImageView(mContext, attrs, defStyleAttr) {

    // The thread ends once no check is left to run, so an idle or closed view holds none.
    private val mDataExecutor: ScheduledExecutorService = ScheduledThreadPoolExecutor(1).apply {
        setKeepAliveTime(ANIME_SCAN_TIMEMILLIS, TimeUnit.MILLISECONDS)
        allowCoreThreadTimeOut(true)
    }
    private var mSchedule: ScheduledFuture<*>? = null
    /**
     * Remaining display time in milliseconds. Only the executor thread reads or writes it.
     */
    private var mAnimeTime: Long = 0
    private var mIsDestroyed = false
    private var mIsPlaying: Boolean = false

    init {
        // Starts hidden until the first playAnime call.
        visibility = View.GONE
    }

    fun setDestroyed() {
        mIsDestroyed = true
    }

    private fun checkAnimeTimeout() {
        // With delayMillis 1000, the checks at 200, 400, 600 and 800 ms leave 800 down to 200, and
        // the fifth check reaches 0 and hides the view.
        mAnimeTime -= ANIME_SCAN_TIMEMILLIS
        if (mAnimeTime <= 0) {
            // A cancelled future makes the next playAnime schedule a fresh task instead of reusing
            // this one.
            mSchedule?.cancel(false)
            post {
                visibility = View.GONE
            }
        }
    }

    fun playAnime(
        animeUrl: String,
        delayMillis: Long
    ) {
        mDataExecutor.execute {
            mAnimeTime = delayMillis
            // A call made while the image is showing only resets the countdown, so the display is
            // extended without stacking a second task.
            if (mSchedule == null || mSchedule!!.isCancelled || mSchedule!!.isDone) {
                mSchedule = mDataExecutor.scheduleWithFixedDelay(::checkAnimeTimeout, ANIME_SCAN_TIMEMILLIS, ANIME_SCAN_TIMEMILLIS, TimeUnit.MILLISECONDS)
            }
            post {
                visibility = VISIBLE
                Glide.with(mContext).load(animeUrl).into(this@LiveAnimeView)
            }
        }
    }

    fun playAnime(
        animeUrlList: List<String>,
        delayMillis: Long
    ) {
        // An empty or all-blank list plays nothing.
        val url: String? = animeUrlList.firstOrNull { it.isNotBlank() }
        url?.let {
            playAnime(it, delayMillis)
        }
    }

    private fun isDestroyed(): Boolean {
        // True after setDestroyed, or when the context is an Activity that is already destroyed.
        return mIsDestroyed || (mContext is Activity && mContext.isDestroyed)
    }

    companion object {
        const val ANIME_SCAN_TIMEMILLIS = 200L
    }
}
