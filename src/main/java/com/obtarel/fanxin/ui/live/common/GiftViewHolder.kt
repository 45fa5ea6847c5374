/*
 * Binds one gift notification row. The gift image and the sender's avatar load through Glide, the
 * sender and gift names go into text views, and the gift count is drawn as a row of digit images.
 * Each bind clears the count layout first, so a reused holder keeps no digits from an earlier
 * gift.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.obtarel.fanxin.R
import com.obtarel.framework.adapter.BaseViewHolder

class GiftViewHolder(val context: Context) : BaseViewHolder<LiveGiftView.ViewGiftBean>() {

    private val mGiftImg: ImageView by lazy {
        rootView.findViewById(R.id.mGiftImg)
    }

    private val mSenderHeadImg: ImageView by lazy {
        rootView.findViewById(R.id.mSenderHeadImg)
    }

    private val mSenderName: TextView by lazy {
        rootView.findViewById(R.id.mSenderName)
    }

    private val mGiftName: TextView by lazy {
        rootView.findViewById(R.id.mGiftName)
    }

    private val mGiftCountLayout: LinearLayout by lazy {
        rootView.findViewById(R.id.mGiftCountLayout)
    }

    override val getLayoutId: Int
        get() = R.layout.item_live_gift

    override fun handleData(model: LiveGiftView.ViewGiftBean, position: Int) {
        Glide.with(context).load(model.gift.gift_image).into(mGiftImg)
        Glide.with(context).load(model.user.faceUrl).into(mSenderHeadImg)
        mSenderName.text = model.user.nickName
        mGiftName.text = model.gift.gift_name
        mGiftCountLayout.removeAllViews()
        // Each digit image is a 25 dp square, converted to pixels.
        var digitSize = SizeUtils.dp2px(25f)
        if (model.count == 1) {
            var imageView = ImageView(context).let {
                it.setImageResource(R.drawable.img_sz_1)
                it
            }
            mGiftCountLayout.addView(imageView, LinearLayout.LayoutParams(digitSize, digitSize))
        } else {
            // Splits the count into its decimal digits and maps each one, in order, to
            // NUM_RESOURCES by value; for count 25 this adds NUM_RESOURCES[2] and then
            // NUM_RESOURCES[5].
            model.count.toString().map {
                var intValue = it.toString().toInt()
                var imageId = NUM_RESOURCES[intValue]
                var imageView = ImageView(context)
                imageView.setImageResource(imageId)
                imageView
            }.forEach {
                mGiftCountLayout.addView(it, LinearLayout.LayoutParams(digitSize, digitSize))
            }

        }
    }

    /**
     * The array position equals the digit it is drawn for, so index 0 is used for each 0 in counts
     * such as 10 or 0.
     */
    companion object {
        /**图片list*/
        val NUM_RESOURCES = arrayOf(
            R.drawable.img_sz_10,
            R.drawable.img_sz_1,
            R.drawable.img_sz_2,
            R.drawable.img_sz_3,
            R.drawable.img_sz_4,
            R.drawable.img_sz_5,
            R.drawable.img_sz_6,
            R.drawable.img_sz_7,
            R.drawable.img_sz_8,
            R.drawable.img_sz_9
        )
    }
}
