/*
 * Extends the player callbacks with owner-side events: link-mic requests that carry accept and
 * reject actions, and the loading, playing and closed states of the PK window.
 */
package com.obtarel.live

import com.tencent.imsdk.v2.V2TIMUserInfo

interface IMLiveOwnerListener : IMLivePlayerListener {

    /**
     * PK，或小窗口，请求连麦
     */
    fun onLinkMicRequest(
        user: V2TIMUserInfo, type: Int,
        actionAccept: () -> Unit,
        actionReject: () -> Unit,
    )

    /**
     * BattleMgr PK，正在播放
     */
    fun onPkWindowPrepared()

    /**
     * BattleMgr PK，加载中
     */
    fun onPkWindowLoading()

    /**
     * BattleMgr PK，主播离开关闭窗口，或者主播点击关闭 PK
     */
    fun onPkWindowClose()

}
