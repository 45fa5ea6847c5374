/*
 * Screen that lists goods loaded by AddGoodsViewModel so they can be added to a live room. The
 * view model's goods LiveData feeds the adapter, and the search button or field reloads it. A row
 * tap opens that good's detail page. Each row's btn_remove button is wired to onModelPutClick,
 * which asks the view model to put the good into the room.
 */
package com.obtarel.fanxin.ui.live.goods

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ActivityAddGoodsBinding
import com.obtarel.fanxin.databinding.ItemShopCarGoodBinding
import com.obtarel.fanxin.ui.live.common.ShopCarGoodItem
import com.obtarel.fanxin.web.gotoLiveGoodsDetail
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.asOnModelClick
import com.obtarel.framework.data.adapter.SimpleDataAdapter
import com.obtarel.framework.ext.clickOrRepeat
import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo

class AddGoodsActivity : BaseActivity<ActivityAddGoodsBinding, AddGoodsViewModel>() {

  private val mAdapter: SimpleDataAdapter<GoodInfo, ItemShopCarGoodBinding> by lazy {
    SimpleDataAdapter(context) {
      // Both flags are true, so rows show in live-owner mode with the isPlus top margin, and the
      // second listener receives the btn_remove taps.
      ShopCarGoodItem(true, true, this::onModelClick.asOnModelClick(), this::onModelPutClick.asOnModelClick())
    }
  }

  override val getViewModel: AddGoodsViewModel
    get() = ViewModelProvider(this)[AddGoodsViewModel::class.java]

  override val getLayoutId: Int
    get() = R.layout.activity_add_goods

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding.onClick = this
    mBinding.viewModel = mViewModel
    mAdapter.bind(context, owner, mBinding.recyclerView)
  }

  override fun AddGoodsViewModel.observe() {
    goods.observe(owner) {
      // Each emission replaces the whole list, so a good that putGood filters out disappears from
      // the rows here.
      mAdapter.data.reset(it)
    }
  }

  override fun onClick(v: View) {
    super.onClick(v)
    clickOrRepeat(v) ?: return
    when (v.id) {
      R.id.btn_back -> finish()
      R.id.btn_search, R.id.edit_search -> {
        mViewModel.search()
      }
    }
  }

  fun onModelClick(position: Int, model: GoodInfo) {
    gotoLiveGoodsDetail(this, model.id.toString())
  }

  fun onModelPutClick(position: Int, model: GoodInfo) {
    mViewModel.putGood(model.id)
  }
}
