/*
 * Lists the events a live-room viewer reacts to: chat, big broadcasts, members entering and
 * leaving, likes, gifts, the end of the broadcast, room teardown, member count, the sub-window
 * state and errors.
 */
package com.obtarel.live

import com.tencent.imsdk.v2.V2TIMUserInfo

interface IMLivePlayerListener {

    /**
     * 接收到文字聊天内容
     * 弹幕显示
     */
    fun onTextMessage(sender: V2TIMUserInfo, msg: String)

    /**
     * 大字广播
     */
    fun onBigToast(message: String)

    /**
     * 用户进入直播间
     */
    fun onUserEnter(user: V2TIMUserInfo)

    /**
     * 用户离开直播间
     */
    fun onUserLeave(user: V2TIMUserInfo)

    /**
     * 用户点赞
     */
    fun onLikeMessage(sender: V2TIMUserInfo)

    /**
     * 礼物消息
     */
    fun onGiftMessage(sender: V2TIMUserInfo, gift: IMGift)


    /**
     * Delivers the IMFinish details when the broadcast ends.
     */
    fun onLiveFinish(finishInfo: IMFinish)

    /**
     * 直播间解散了
     */
    fun onRoomDestroy()

    /**
     * 直播间人数变更
     */
    fun onGroupMemberCountChanged(count: Int, max: Int)

    /**
     * PK，或小窗口，正在播放
     */
    fun onSubWindowPrepared()

    /**
     * PK，或小窗口，加载中
     */
    fun onSubWindowLoading()

    /**
     * PK，或小窗口，主播离开或异常，关闭窗口
     */
    fun onSubWindowClose()

    /**
     * Reports a failure as a numeric code plus a message.
     */
    fun onError(code: Int, msg: String)
}
