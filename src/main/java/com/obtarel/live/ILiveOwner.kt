/*
 * Declares what the broadcaster side of a live room can do: create and destroy the room, adjust
 * the beauty level, manage link-mic, and send chat and gifts.
 */
package com.obtarel.live

import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.rtmp.ui.TXCloudVideoView

interface ILiveOwner {
    //创建直播间，开始直播
    suspend fun createRoom(
        roomId:String,
        roomName:String,
        beautyLevel:Int,
        mainVideo: TXCloudVideoView,
        subVideo: TXCloudVideoView,
        pkVideo: TXCloudVideoView,
        loginInfo: LoginInfo,
        listener: IMLiveOwnerListener
    )
    fun updateBeautyLevel(beautyLevel: Int)

    //是否允许连麦
    fun enableLinkMic(enable:Boolean)

    suspend fun destroyRoom(finishMsg:IMFinish)

    /**
     * The target here is an IM user, while the player side passes a video view instead.
     */
    fun requestLinkMic(target:V2TIMUserInfo)

    fun finishLinkMic()

    suspend fun sendMessage(text:String)
    suspend fun sendGift(gift:IMGift)
}
