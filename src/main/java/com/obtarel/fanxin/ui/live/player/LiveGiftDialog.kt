/*
 * Bottom-sheet dialog for picking and sending live-stream gifts. It registers LiveGiftViewModel as
 * a lifecycle observer so the view model loads its data, then copies each gift list it publishes
 * into the pager. Clicks close the dialog, open recharge, or send the pager's checked gift. A send
 * click does nothing until the caller supplies a callback through action.
 */
package com.obtarel.fanxin.ui.live.player

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.DialogLiveGiftBinding
import com.obtarel.fanxin.web.gotoRecharge
import com.obtarel.framework.dialog.BaseBottomFragment
import com.obtarel.framework.ext.clickOrRepeat
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo

class LiveGiftDialog : BaseBottomFragment<DialogLiveGiftBinding>() {
    private val mViewModel: LiveGiftViewModel by lazy {
        ViewModelProvider(this).get(LiveGiftViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // The view model's onCreate and onResume loads run only because it observes this
        // lifecycle, so without this call no gifts or balance would arrive.
        lifecycle.addObserver(mViewModel)
        mBinding.setOnClick(this)
        mBinding.viewModel = mViewModel
        mViewModel.gifts.observe(this) {
            mBinding.giftPager.setData(it.toMutableList())
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // When clickOrRepeat yields null the click is dropped here, and none of the branches below
        // run.
        v.clickOrRepeat() ?: return
        when (v.id) {
            R.id.btn_close -> dismiss()
            R.id.layout_recharge_cover -> gotoRecharge(requireContext())
            // With no callback set through action, the send button is silently ignored.
            R.id.btn_send -> actionSend?.let {
                mViewModel.sendGifts(mBinding.giftPager.checked, it)
            }
        }
    }

    private var actionSend: (suspend (LiveGiftInfo, Int) -> Unit?)? = null

    /**
     * Stores the callback and returns this same dialog, so the call can be chained before the
     * dialog is shown.
     */
    fun action(
        actionSend: (suspend (LiveGiftInfo, Int) -> Unit?)? = null
    ): LiveGiftDialog {
        this.actionSend = actionSend
        return this
    }

    override val getLayoutId: Int
        get() = R.layout.dialog_live_gift
}
