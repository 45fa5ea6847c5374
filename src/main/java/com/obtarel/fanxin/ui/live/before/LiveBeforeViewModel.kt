/*
 * Holds the settings chosen before a live broadcast starts as LiveData, and wraps the server calls
 * for creating the room, loading live categories and paying an order. Each request runs inside
 * launchOnUI. A response that is not a success is thrown as NetException, and on success the data
 * goes to the caller's callback. The category list is kept in liveTypes after the first successful
 * load, so later calls skip the network.
 */
package com.obtarel.fanxin.ui.live.before

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.google.gson.JsonSyntaxException
import com.tencent.ugc.TXRecordCommon
import java.util.ArrayList
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.CacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.WXResultBean
import me.lei.jetpackmvvm.demo.data.model.bean.ApiResponse
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveTypeInfo

class LiveBeforeViewModel:BaseViewModel() {

    /**
     * Category cache; it stays null until getLiveType succeeds once, and nothing here clears it.
     */
    var liveTypes:ArrayList<LiveTypeInfo>? = null
    //直播标题
    val liveTitle by lazy { MutableLiveData<String>() }
    //是否置顶
    val isTop  by lazy { MutableLiveData<Boolean>(false) }
    //是否开通购物车功能
    val isShopCar  by lazy { MutableLiveData<Boolean>(false) }
    //是否开启前置摄像头
    val isCameraFront  by lazy { MutableLiveData<Boolean>(true) }
    //美颜等级
    val beautyLevel  by lazy { MutableLiveData<Float>(0f) }

    /**
     * Recorder config is built on first access, with touch focus turned off.
     */
    val params by lazy {
        TXRecordCommon.TXUGCSimpleConfig().apply {
            touchFocus = false
        }
    }
fun toggleBeautyLevel(level:Float)//美颜等级
{
    beautyLevel.value=level
}
    /**
     * Only a JsonSyntaxException on the first attempt triggers the begin-then-close calls and a
     * single retry. Any other exception, or a failure of the retry, goes straight up to the
     * caller.
     */
    private suspend fun addLiveRoom(title:String,
                                    cover:String,
                                    typeId:String,
                                    isPush:Int,
                                    isOpenCar:Int):ApiResponse<LiveInfo> {

        //创建失败时先开启并关闭之前的直播间，再重新创建
        try {
            // The integer flags are sent as text, so a flag of 1 becomes "1".
            return apiService.addLiveRoom(title, cover, typeId, isPush.toString(),isOpenCar.toString())
        }catch (e: JsonSyntaxException)
        {
            apiService.beginLiveRoom()
            apiService.closeLiveRoom()
        }
        return apiService.addLiveRoom(title, cover, typeId, isPush.toString(),isOpenCar.toString())
    }

    fun createLiveRoom(title: String,
                       thumb: String,
                       typeId: String,
                       recommend: Int,
                       openCar: Int,
                       onGet: (LiveInfo) -> Unit)
    {
        launchOnUI(true) {

            // recommend is passed as isPush and openCar as isOpenCar.
            val liveInfoResponse=addLiveRoom(title,thumb,typeId,recommend,openCar)

            if(!liveInfoResponse.isSucces)
                throw NetException(liveInfoResponse.code,liveInfoResponse.msg)
            val roomInfo=liveInfoResponse.data
            val user=CacheUtil.getUser()
            // Fills in the host name and avatar from the cached user only where the server left
            // them null, so server values win.
            if(user!=null){
                if(roomInfo.userName==null)
                    roomInfo.userName=user.name
                if(roomInfo.userImg==null)
                    roomInfo.userImg=user.img
            }
            onGet(roomInfo);

        }
    }


    /**
     * On a cache hit, onGet runs at once in the calling thread; otherwise it runs after the fetch.
     * The default no-op callback lets this be used just to fill the cache.
     */
    fun getLiveType(type:Int,onGet: (ArrayList<LiveTypeInfo>) -> Unit={})
    {
        if(liveTypes!=null)
            onGet(liveTypes!!)
        else
            launchOnUI(true) {
                val result=apiService.getLiveType(type.toString())
                if(!result.isSucces)
                    throw NetException(result.code,result.msg)
                val data=result.data
                liveTypes=data
                onGet(data)
            }
    }


    fun balancePay(orderId:String, pwd:String,onGet:()->Unit)
    {
        launchOnUI(true) {
            val result=apiService.balancePay(orderId,pwd)
            if(!result.isSucces)
                throw NetException(result.code,result.msg)
            onGet()
        }
    }

    /**
     * onGet is a suspend function and is called inside the launched coroutine with the returned
     * string.
     */
    fun aliPay(orderId:String,onGet: suspend (String) -> Unit)
    {
        launchOnUI(true) {
            val info=apiService.aliPay(orderId)
            if(!info.isSucces)
                throw NetException(info.code,info.msg)
            onGet(info.data)
        }
    }

    /**
     * Same flow as aliPay, except that the callback receives a WXResultBean.
     */
    fun weChatPay(orderId:String,onGet: suspend (WXResultBean) -> Unit)
    {
        launchOnUI(true) {
            val info=apiService.weChatPay(orderId)
            if(!info.isSucces)
                throw NetException(info.code,info.msg)
            onGet(info.data)
        }
    }

}
