/*
 * Binds an IM user to a list item that shows only the avatar image, and reports taps on it through
 * actionClick with the bound user.
 */
package com.obtarel.fanxin.ui.live.common

import android.widget.ImageView
import com.obtarel.fanxin.R
import com.obtarel.framework.adapter.BaseViewHolder
import com.obtarel.framework.databinding.image
import com.obtarel.framework.ext.onClickOrRepeat
import com.tencent.imsdk.v2.V2TIMUserInfo

class PlayerViewHolder(val actionClick: (V2TIMUserInfo) -> Unit) :
    BaseViewHolder<V2TIMUserInfo>() {

    private val imageView: ImageView by lazy {
        // The item layout's root view must be an ImageView, or this cast fails on first use.
        rootView as ImageView
    }

    override val getLayoutId: Int
        get() = R.layout.item_live_simple_player

    override fun setViews() {
        super.setViews()
        rootView.onClickOrRepeat {
            // A tap does nothing until handleData has set model.
            model?.run {
                actionClick(this)
            }
        }
    }

    override fun handleData(model: V2TIMUserInfo, position: Int) {
        this.model = model
        imageView.image(model.faceUrl)
    }

}
