package me.lei.jetpackmvvm.demo.app.util

import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.BarUtils

object StatusBarUtil {
    /**
     * Paints the status bar with color, darkened by statusBarAlpha (0 keeps the color, 255 is black).
     */
    fun setColor(activity: Activity, @ColorInt color: Int, statusBarAlpha: Int) {
        val keep = 1 - statusBarAlpha / 255f
        val darkened = Color.rgb(
            (Color.red(color) * keep + 0.5f).toInt(),
            (Color.green(color) * keep + 0.5f).toInt(),
            (Color.blue(color) * keep + 0.5f).toInt()
        )
        BarUtils.setStatusBarColor(activity, darkened)
    }
}
