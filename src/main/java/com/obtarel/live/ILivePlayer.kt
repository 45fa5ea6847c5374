/*
 * Declares the viewer side of a live room: joining, leaving and switching rooms, link-mic, likes,
 * chat and gifts.
 */
package com.obtarel.live

import androidx.lifecycle.Lifecycle
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.rtmp.ui.TXCloudVideoView

interface ILivePlayer {
    fun bindToLifecycle(lifecycle:Lifecycle)
    suspend fun enterRoom(
        roomId:String,
        videoView: TXCloudVideoView,
        loginInfo: LoginInfo,
        listener: IMLivePlayerListener
    )
    suspend fun leaveRoom()
    fun requestLinkMic(subVideoView: TXCloudVideoView)
    fun finishLinkMic()
    suspend fun like()
    suspend fun sendMessage(text:String)
    /**
     * Gift details come as separate fields here, whereas the owner side takes an IMGift.
     */
    suspend fun sendGift(id:Long,name:String,num:Int,img:String)
    suspend fun toggleRoom(roomId: String)
}
