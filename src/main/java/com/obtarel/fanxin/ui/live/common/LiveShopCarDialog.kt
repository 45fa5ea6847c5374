/*
 * Shows a live room's goods in a bottom sheet. The goods list comes from the activity-scoped
 * LiveShopCarViewModel. It is fetched again on each resume and observed to refresh both the count
 * and the adapter. Item taps open a goods detail page, delete taps go to the view model, and the
 * buttons open AddGoodsActivity or close the sheet.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.DialogLiveShopCarBinding
import com.obtarel.fanxin.databinding.ItemShopCarGoodBinding
import com.obtarel.fanxin.ui.live.goods.AddGoodsActivity
import com.obtarel.fanxin.web.gotoLiveGoodsDetail
import com.obtarel.framework.asOnModelClick
import com.obtarel.framework.data.adapter.SimpleDataAdapter
import com.obtarel.framework.dialog.BaseBottomFragment
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.intent.Extra
import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo

class LiveShopCarDialog :BaseBottomFragment<DialogLiveShopCarBinding>() {
    @Extra
    @JvmField
    var isLiveOwner=false
    /**
     * Scoped to the host activity, so this dialog and the activity share one goods list.
     */
    private val mViewModel:LiveShopCarViewModel by activityViewModels()

    private val mAdapter: SimpleDataAdapter<GoodInfo, ItemShopCarGoodBinding> by lazy {
        SimpleDataAdapter(
            requireContext()
        ) {
            // Each item reads isLiveOwner when the lazy adapter is first built, so the flag must
            // already be set by then.
            ShopCarGoodItem(isLiveOwner,false, this::onModelClick.asOnModelClick(),this::onModelDel.asOnModelClick())
        }
    }

    override fun initView() {
        super.initView()
        mViewModel.goods.observe(this){
            // Count follows the list size, so deleting one of three goods shows 2.
            mBinding.count=it.size
            mAdapter.data.reset(it)
        }
        mBinding.isLiveOwner=isLiveOwner
        mBinding.onClick=this
        mAdapter.bind(requireContext(),this, mBinding.recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on each resume makes goods added in AddGoodsActivity appear on return.
        mViewModel.getGoods()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // When clickOrRepeat returns null, no branch runs.
        when(v.clickOrRepeat()?.id){
            R.id.btn_add_goods -> {
                val context = requireContext()
                context.startActivity(Intent(context, AddGoodsActivity::class.java))
            }
            R.id.btn_close -> {
                dismiss()
            }
        }
    }

    override val getLayoutId: Int get() = R.layout.dialog_live_shop_car

    fun onModelDel(position:Int,data:GoodInfo){
        mViewModel.delGood(data.id)
    }

    fun onModelClick(position:Int,data:GoodInfo){
        gotoLiveGoodsDetail(requireContext(), data.id.toString())
    }

}
