/*
 * Holds one room's goods as LiveData. getGoods replaces the list with the server's copy, and
 * delGood removes an entry after the server confirms the deletion.
 */
package com.obtarel.fanxin.ui.live.common

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo

class LiveShopCarViewModel(val roomId:String):BaseViewModel() {

    val goods:MutableLiveData<List<GoodInfo>> by lazy { MutableLiveData<List<GoodInfo>>() }

    fun getGoods(){
        this.launchOnUI(true){
            val response=apiService.findLiveRoomGoods(roomId)
            // A failed response throws instead of updating, so the current list stays as it was.
            if(!response.isSucces()) throw NetException(response.code,response.msg)
            goods.value=response.data
        }
    }

    fun delGood(goodId:Long){
        this.launchOnUI(true){
            val response=apiService.delLiveRoomGoods(goodId.toString())
            if(!response.isSucces()) throw NetException(response.code,response.msg)
            // Drops entries matching the id without fetching again. A null list stays null.
            goods.value=goods.value?.filter {
                it.id!=goodId
            }
        }
    }
}
