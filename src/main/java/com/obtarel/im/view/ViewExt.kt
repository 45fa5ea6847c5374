/*
 * Fills a title bar held in a ConstraintLayout: it sets the title text and back icon, and passes
 * back-button clicks to a callback.
 */
package com.obtarel.im.view

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtarel.framework.ext.onClickOrRepeat
import com.obtarel.wx.R

fun ConstraintLayout.initClose(
    titleStr: String = "",
    backImg: Int = R.drawable.icon_back,
    onBack: (ImageView) -> Unit
) = apply {
    // If a view is missing, the safe calls skip it rather than fail.
    findViewById<TextView>(com.obtarel.fanxin.R.id.bar_title)?.text = titleStr
    findViewById<ImageView>(com.obtarel.fanxin.R.id.bar_back)?.apply {
        setImageResource(backImg)
        onClickOrRepeat {
            onBack(this)
        }
    }
}
