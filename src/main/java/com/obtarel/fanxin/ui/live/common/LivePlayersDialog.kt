/*
 * A bottom-sheet dialog that lists every user passed in through fill, one item layout per user,
 * with a close button. fill appends to the list given to the adapter's constructor and sends no
 * refresh, so data is meant to be supplied before the view is built. Each item's binding receives
 * its V2TIMUserInfo as the model variable.
 */
package com.obtarel.fanxin.ui.live.common

import android.view.View
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.DialogLivePlayersBinding
import com.obtarel.fanxin.databinding.ItemLivePlayerBinding
import com.obtarel.framework.DataBindingViewHolder
import com.obtarel.framework.data.adapter.SimpleDataAdapter
import com.obtarel.framework.dialog.BaseBottomFragment
import com.obtarel.framework.ext.clickOrRepeat
import com.tencent.imsdk.v2.V2TIMUserInfo

class LivePlayersDialog : BaseBottomFragment<DialogLivePlayersBinding>() {
    override val getLayoutId: Int
        get() = R.layout.dialog_live_players
    private val players by lazy { ArrayList<V2TIMUserInfo>() }
    private val adapter by lazy { SimpleDataAdapter<V2TIMUserInfo, ItemLivePlayerBinding>(requireContext(), players ) { LivePlayerViewHolder() } }

    override fun initView() {
        super.initView()
        //ui绑定属性，该行就可以了。
        mBinding.onClick = this
        adapter.bind(requireContext(), this, mBinding.recyclerView)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Clicks for which clickOrRepeat gives null are ignored, the close button included.
        if (v.clickOrRepeat() == null) {
            return
        }
        if (v.id == R.id.btn_close) {
            dismiss()
        }
    }

    /**
     * Null is ignored. Users are appended without checking for duplicates, so calling fill again
     * adds them on top of earlier ones. It returns this so it can be chained.
     */
    fun fill(data: Collection<V2TIMUserInfo>?): LivePlayersDialog {
        if (data != null) {
            players.addAll(data)
        }
        return this
    }

    private class LivePlayerViewHolder : DataBindingViewHolder<V2TIMUserInfo, ItemLivePlayerBinding>() {
        override fun handleData(model: V2TIMUserInfo, position: Int) {
            super.handleData(model, position)


            // The item layout reads all user fields through this model variable.
            mBinding.model  = model
        }

        override val getLayoutId: Int
            get() = R.layout.item_live_player
    }
}
