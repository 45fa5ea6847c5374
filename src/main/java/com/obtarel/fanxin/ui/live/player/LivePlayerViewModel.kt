/*
 * Runs the viewer side of a live room by pairing a LivePlayer, which handles streaming, chat,
 * likes, gifts and mic linking, with API calls for room, gift and follow data. enterRoom must come
 * first: it needs a cached user, starts the player join, then fills isFollowLiver and liverInfo
 * from the server. toggleFollowLiver reads liverInfo, so it does nothing until that load succeeds.
 * Once observe is attached, any liveFinish event leaves the room.
 */
package com.obtarel.fanxin.ui.live.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.obtarel.fanxin.IM_SDK_APP_ID
import com.obtarel.framework.BaseViewModel
import com.obtarel.live.IMFinish
import com.obtarel.live.IMLivePlayerListener
import com.obtarel.live.IMUtils
import com.obtarel.live.LivePlayer
import com.obtarel.live.asUserInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.rtmp.ui.TXCloudVideoView

import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo

class LivePlayerViewModel(val mLiveInfo: LiveInfo) : BaseViewModel() {

    /**
     * Shared by the player and every API call so both refer to the same room; an id of 42 becomes
     * "42".
     */
    private val mRoomId = mLiveInfo.id.toString()

    private val mLivePlayer : LivePlayer by lazy {
        LivePlayer()
    }


    val isFollowLiver : MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val liverInfo : MutableLiveData<LiverInfo> by lazy { MutableLiveData() }

    val liveFinish : MutableLiveData<IMFinish> by lazy { MutableLiveData() }

    val isLeave : MutableLiveData<Boolean> by lazy { MutableLiveData() }

    override fun observe(owner: LifecycleOwner) {
        super.observe(owner)
        // Any posted finish value triggers leaveRoom, whatever its content.
        liveFinish.observe(owner){
            leaveRoom()
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle){
        mLivePlayer.bindToLifecycle(lifecycle)
    }


    fun enterRoom(videoView: TXCloudVideoView, playerListener: IMLivePlayerListener){
        launchOnUI(true) {
            // Throws if no user is cached, so this must follow login.
            val user = AppCacheUtil.getUser()!!
            mLivePlayer.enterRoom(mRoomId,videoView,LoginInfo().apply {
                // The app's IM SDK app id
                sdkAppID = IM_SDK_APP_ID.toLong()
                // Prefixes the app user id with "u", so id 7 becomes "u7".
                userID = "u${user.id}"
                userSig = user.userSig
                userName = user.name
                userAvatar = user.img
            },playerListener)
            // Called after the player join has started; a failed result throws NetException and
            // the join is not undone here.
            val result = apiService.enterRoom(mRoomId)
            if (result.isSucces){
                val data = result.data
                // A focus of 0 sets true, and any other value sets false.
                isFollowLiver.value = data.focus == 0
                liverInfo.value = data.user
            }else{
                throw NetException(result.code,result.msg)
            }
        }
    }

    fun leaveRoom(){
        launchOnUI {
            mLivePlayer.leaveRoom()
        }
    }

    fun like(){
        launchOnUI {
            mLivePlayer.like()
        }
    }

    fun sendMessage(msg : String){
        launchOnUI {
            mLivePlayer.sendMessage(msg)
        }
    }


    /**
     * Suspends, so callers need a coroutine; the gift is broadcast through the player only after
     * the server accepts it.
     */
    suspend fun sendGift(gift: LiveGiftInfo, num: Int){
        val result = apiService.sendGift(mRoomId, gift.id.toString(), num)
        if (result.isSucces){
            mLivePlayer.sendGift(gift.id,gift.name,num,gift.img)
        }else{
            throw NetException(result.code,result.msg)
        }
    }

    fun toggleFollowLiver(){
        launchOnUI {
            // Stays a no-op until enterRoom has loaded the liver.
            val liver = liverInfo.value ?: return@launchOnUI
            val result = apiService.focusUser(liver.id.toString())
            if (result.isSucces){
                // Flips the local flag only after the server accepts; an unset flag counts as
                // false and becomes true.
                isFollowLiver.value = !(isFollowLiver.value ?: false)
            }else{
                throw NetException(result.code,result.msg)
            }
        }
    }

    fun getLivePlayers(onGet: (Collection<V2TIMUserInfo>?) -> Unit){
        launchOnUI(true) {
            // onGet receives null when the member lookup returns null.
            onGet(IMUtils.getGroupMembers()?.map { it.asUserInfo() })
        }
    }


    fun requestLinkMic(videoView: TXCloudVideoView){
        mLivePlayer.requestLinkMic(videoView)
    }

    fun finishLinkMic(){
        mLivePlayer.finishLinkMic()
    }

}
