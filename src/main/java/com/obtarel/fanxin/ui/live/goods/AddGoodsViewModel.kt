/*
 * Loads goods matching searchText when created and again on each search. It also adds a chosen
 * good to the live room, and publishes results through goods.
 */
package com.obtarel.fanxin.ui.live.goods

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo

class AddGoodsViewModel : BaseViewModel() {

  val goods: MutableLiveData<List<GoodInfo>> by lazy { MutableLiveData<List<GoodInfo>>() }

  val searchText: MutableLiveData<String> by lazy { MutableLiveData<String>() }

  override fun onCreate() {
    super.onCreate()
    getGoods()
  }

  /**
   * 搜索
   */
  fun search() {
    getGoods()
  }

  private fun getGoods() {
    launchOnUI(true) {
      // A null searchText is sent as an empty string, and a failed response throws NetException
      // instead of setting goods.
      goods.value = apiService.findUserShopGoods(searchText.value ?: "").let {
        if (!it.isSucces)
          throw NetException(it.code, it.msg)
        it.data
      }
    }
  }

  fun putGood(goodId: Long) {
    launchOnUI(true) {
      // The list is only trimmed after the add call succeeds, and if goods was never set it stays
      // null.
      apiService.addLiveRoomGoods(goodId.toString()).let {
        if (!it.isSucces)
          throw NetException(it.code, it.msg)
      }
      // Drop the good that was just added to the live room from the list
      goods.value = goods.value?.filter { it.id != goodId }
    }
  }
}
