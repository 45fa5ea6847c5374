/*
 * Binds one V2TIMUserInfo row of the online owner list and gives its link-mic button a listener
 * separate from the row click.
 */
package com.obtarel.fanxin.ui.live.owner

import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ItemOnlineOwnerBinding
import com.obtarel.framework.DataBindingViewHolder
import com.obtarel.framework.OnModelClickListener
import com.obtarel.framework.ext.onClickOrRepeat
import com.tencent.imsdk.v2.V2TIMUserInfo

class OnlineOwnerItem(onModelClickListener: OnModelClickListener<V2TIMUserInfo>,
                      val onModelSelectListener: OnModelClickListener<V2TIMUserInfo> ) :
    DataBindingViewHolder<V2TIMUserInfo, ItemOnlineOwnerBinding >(onModelClickListener) {

    override val getLayoutId: Int
        get() = R.layout.item_online_owner
    override fun setViews() {
        super.setViews()
        // The button reports through onModelSelectListener, not the row listener passed to the
        // superclass, so the dialog can tell a link-mic pick from a plain row click.
        mBinding.btnLinkMic.onClickOrRepeat {
            onModelClick(onModelSelectListener)
        }
    }

    override fun handleData(model: V2TIMUserInfo, position: Int) {
        super.handleData(model, position)
        mBinding.model = model
    }


}
