/*
 * Holds the gift list, the account money and the entered quantity for the gift dialog. It loads
 * gifts once on create and money on every resume through apiService. Each fetch throws
 * NetException on an unsuccessful response and leaves the current value unchanged. sendGifts
 * checks the selection and quantity, runs the caller's action, then refreshes money and gifts.
 */
package com.obtarel.fanxin.ui.live.player

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo

class LiveGiftViewModel : BaseViewModel() {
    val gifts: MutableLiveData<List<LiveGiftInfo>> by lazy { MutableLiveData() }
    val money: MutableLiveData<Double> by lazy { MutableLiveData() }
    /**
     * The quantity text starts as "1" and is parsed only at send time.
     */
    val num: MutableLiveData<String> by lazy { MutableLiveData("1") }

    override fun onCreate() {
        super.onCreate()
        launchOnUI {
            getGifts()
        }
    }

    /**
     * Refetching on every resume keeps the money value current when the screen comes back into
     * view.
     */
    override fun onResume() {
        super.onResume()
        launchOnUI {
            getMoney()
        }
    }

    private suspend fun getGifts() {
        val response = apiService.findUserGift()
        if (!response.isSucces()) {
            throw NetException(response.code, response.msg)
        }
        gifts.value = response.data
    }

    private suspend fun getMoney() {
        val response = apiService.getUserInfo()
        if (!response.isSucces()) {
            throw NetException(response.code, response.msg)
        }
        money.value = response.data.money
    }

    fun sendGifts(checked: LiveGiftInfo?, actionSend: suspend (LiveGiftInfo, Int) -> Unit?) {
        launchOnUI {
            val gift = checked ?: throw RuntimeException("请选择礼物")
            // Blank or non-numeric text such as "abc" stops the send here, while "0" or "-3" still
            // pass through.
            val num = num.value?.toIntOrNull() ?: throw RuntimeException("请输入数量")
            actionSend(gift, num)
            // These refreshes run only after actionSend returns without throwing.
            getMoney()
            getGifts()
        }
    }
}
