/*
 * Lets the owner pick another online user for link-mic from a list searched through the
 * activity-scoped LiveOwnerViewModel, which fills searchResultOwners. Opening the dialog runs one
 * search, and the search button or field runs it again. Picking a row's link-mic button or the
 * random button calls requestLinkMic for that user and closes the dialog.
 */
package com.obtarel.fanxin.ui.live.owner

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.DialogLiveOnlineOwnerBinding
import com.obtarel.fanxin.databinding.ItemOnlineOwnerBinding
import com.obtarel.framework.asOnModelClick
import com.obtarel.framework.data.adapter.SimpleDataAdapter
import com.obtarel.framework.dialog.BaseBottomFragment
import com.obtarel.framework.ext.clickOrRepeat
import com.tencent.imsdk.v2.V2TIMUserInfo

class LiveOnlineOwnerDialog : BaseBottomFragment<DialogLiveOnlineOwnerBinding>() {
    
    /**
     * Scoped to the activity, so the search results and the link-mic request outlive this dialog
     * after it is dismissed.
     */
    private val mViewModel by activityViewModels<LiveOwnerViewModel>()
    private val mAdapter by lazy { 
        SimpleDataAdapter<V2TIMUserInfo, ItemOnlineOwnerBinding>(
            requireContext()
        ) {
            // Row clicks go to onModelClick, while each item's link-mic button goes to
            // onModelLinkMicClick.
            OnlineOwnerItem(this::onModelClick.asOnModelClick(),this::onModelLinkMicClick.asOnModelClick())
        }
    }
    override val getLayoutId: Int
        get() = R.layout.dialog_live_online_owner

    override fun initView() {
        super.initView()
        // Each emitted list replaces the adapter contents in full.
        mViewModel.searchResultOwners.observe(this, Observer { list ->
            mAdapter.data.reset(list)
        })
        mBinding.onClick = this
        mBinding.viewModel = mViewModel
        mViewModel.searchLinkMicOwner()
        mAdapter.bind(this.requireContext(),this,mBinding.recyclerView)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        v.clickOrRepeat() ?: return
        when(v.id){
            R.id.btn_close ->{
                dismiss()
            }
            R.id.btn_search,R.id.edit_search ->{
                mViewModel.searchLinkMicOwner()
            }
            R.id.btn_random ->{
                // The chosen user arrives in the lambda and takes the same request path as a row
                // pick.
                mViewModel.randomLinkMic {
                  request(it)  
                }
            }
        }
    }
    
   fun onModelLinkMicClick(position: Int, user : V2TIMUserInfo){
        request(user)
    }
    
    private fun request(user: V2TIMUserInfo){
        mViewModel.requestLinkMic(user)
        dismiss()
    }
    
    fun onModelClick(position: Int, user : V2TIMUserInfo){
        
    }
    
    
    
}
