/*
 * Binds one GoodInfo into the item_shop_car_good row: setViews pushes the constructor flags and
 * this click handler into the binding once, handleData sets the model on each bind, and onClick
 * sends btn_remove taps to onModelDelClickListener through onModelClick.
 */
package com.obtarel.fanxin.ui.live.common

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ItemShopCarGoodBinding
import com.obtarel.framework.DataBindingViewHolder
import com.obtarel.framework.OnModelClickListener
import com.obtarel.framework.ext.clickOrRepeat
import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo

class ShopCarGoodItem(
  private val isLiveOwner: Boolean,
  private val isPlus: Boolean,
  onModelClickListener: OnModelClickListener<GoodInfo>,
  private val onModelDelClickListener: OnModelClickListener<GoodInfo>
) : DataBindingViewHolder<GoodInfo, ItemShopCarGoodBinding>(onModelClickListener), View.OnClickListener {

  override fun setViews() {
    super.setViews()
    // Only isPlus rows get the 5dp top margin, and the layout params are reassigned so the view
    // takes up the changed margin.
    if (isPlus) {
      mBinding.root.let { root ->
        root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).also {
          it.topMargin = SizeUtils.dp2px(5f)
        }
      }
    }

    mBinding.onClick = this
    mBinding.isPlus = isPlus
    mBinding.isLiveOwner = isLiveOwner
  }

  override fun handleData(model: GoodInfo, position: Int) {
    super.handleData(model, position)
    mBinding.model = model
  }

  override fun onClick(v: View?) {
    // Stops here when v is null or when clickOrRepeat returns null.
    v?.let { clickOrRepeat(it) } ?: return
    when (v?.id) {
      R.id.btn_remove -> onModelClick(onModelDelClickListener)
    }
  }

  override val getLayoutId: Int
    get() = R.layout.item_shop_car_good
}
