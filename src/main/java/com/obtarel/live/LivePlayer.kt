/*
 * Wraps one shared MLVBLiveRoom instance for a viewer. enterRoom stores the room, video view,
 * login and listener, starts IM group listening and joins the live room. leaveRoom undoes this and
 * clears mRoomId, so like, chat and gift calls stop sending until the next enterRoom. Live-SDK
 * callbacks reach the IMLivePlayerListener through one anonymous listener, attached when mMLVB is
 * first read. Link-mic requests start local preview and join the anchor once accepted, and every
 * exit path goes through stopLinkMic.
 */
package com.obtarel.live

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.obtarel.framework.ext.appInstance
import com.obtarel.framework.ext.doOnDestroy
import com.obtarel.framework.ext.toJson
import com.obtarel.framework.ext.toast
import com.libraries.utils.suspendTryOrNull
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener
import com.tencent.liteav.demo.liveroom.MLVBLiveRoom
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AnchorInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.launch
import timber.log.Timber

class LivePlayer : ILivePlayer {

    /**
     * A non-null value marks the player as in a room. leaveRoom, like, sendMessage and sendGift
     * all return early while it is null.
     */
    private var mRoomId: String? = null

    /** 主播的信息  */
    private var mMainView: TXCloudVideoView? = null
    /**
     * The view, login and listener stay set after leaveRoom, which lets toggleRoom re-enter with
     * the same values.
     */
    private var mLoginInfo: LoginInfo? = null
    internal var mListener: IMLivePlayerListener? = null

    /** 连麦相关的状态  */
    internal var mIsBeingLinkMic = false
    /** 是否在连麦  */
    internal var mOnLinkMic = false
    private var mSubView: TXCloudVideoView? = null

    /** 腾讯互动直播对象  */
    internal val mMLVB: MLVBLiveRoom by lazy {
        // Both lazies meet here: the first read of mMLVB also builds mMLVBListener and registers
        // it, so every SDK callback after that reaches this player.
        MLVBLiveRoom.sharedInstance(appInstance).apply {
            setListener(mMLVBListener)
        }
    }
    /** 接收腾讯直播回调  */
    private val mMLVBListener: IMLVBLiveRoomListener by lazy {
        object : IMLVBLiveRoomListener {
            /**
             * A null message is passed on as an empty string, so the listener always gets a
             * non-null value.
             */
            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                /* 错误回调信息 */
                mListener?.onError(errCode, errMsg ?: "")
            }

            override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
                // Warnings are only logged and never reach mListener.
                Timber.w(LiveException(warningCode, warningMsg ?: ""))
            }

            override fun onDebugLog(log: String?) {
                Timber.d(log)
            }

            override fun onRoomDestroy(roomID: String?) {
                /* 房间被销毁 */
                mListener?.onRoomDestroy()
            }

            override fun onKickoutJoinAnchor() {
                /* 连麦被踢出 */
                toast("你被踢出了连麦")
                // A kick-out reuses stopLinkMic, so the flags, sub view and preview are reset the
                // same way as a voluntary finish.
                stopLinkMic()
            }

            override fun onAnchorEnter(anchorInfo: AnchorInfo?) {
                //主播进入房间
            }

            override fun onAnchorExit(anchorInfo: AnchorInfo?) {
                //主播退出房间
            }

            override fun onAudienceEnter(audienceInfo: AudienceInfo?) {
                //观众进入房间
            }

            override fun onAudienceExit(audienceInfo: AudienceInfo?) {
                //观众退出房间
            }

            override fun onQuitRoomPK(anchorInfo: AnchorInfo?) {
                //PK退房
            }

            override fun onRecvRoomCustomMsg(
                roomID: String?,
                userID: String?,
                userName: String?,
                userAvatar: String?,
                cmd: String?,
                message: String?
            ) {
                //自定义消息
            }

            override fun onRecvRoomTextMsg(
                roomID: String?,
                userID: String?,
                userName: String?,
                userAvatar: String?,
                message: String?
            ) {

            }

            override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) {

            }

            override fun onRequestRoomPK(anchorInfo: AnchorInfo?) {

            }
        }
    }

    override fun bindToLifecycle(lifecycle: Lifecycle) {
        lifecycle.doOnDestroy {
            // leaveRoom is a suspend function, so it is launched in IMUtils.mIMScope. It may still
            // be running after the destroy callback returns.
            IMUtils.mIMScope.launch {
                leaveRoom()
            }
        }
    }

    override suspend fun enterRoom(
        roomId: String,
        videoView: TXCloudVideoView,
        loginInfo: LoginInfo,
        listener: IMLivePlayerListener
    ) {
        // The fields are set before any SDK call, so if a later call throws, a following leaveRoom
        // still finds mRoomId and cleans up.
        mRoomId = roomId
        mListener = listener
        mMainView = videoView
        mLoginInfo = loginInfo
        IMUtils.startGroupListen(roomId)
        IMUtils.setPlayerListener(listener)
        //登录
        mMLVB.checkOrLogin(loginInfo)
        //刷新列表
        mMLVB.getRoomList(0, 1000)
        //进入房间
        mMLVB.enterRoom(roomId, videoView)

        // The entry message goes to the group only after mMLVB.enterRoom has returned.
        IMUtils.sendGroupCustomMsg(roomId, IMEnter)
    }

    override suspend fun leaveRoom() {
        // mRoomId is cleared first, so a repeated call, such as from the lifecycle hook after a
        // manual leave, returns at once.
        val roomId = mRoomId ?: return
        mRoomId = null

        IMUtils.stopGroupListen(roomId)
        IMUtils.setPlayerListener(null)
        suspendTryOrNull { IMUtils.sendGroupCustomMsg(roomId, IMLeave) }
        suspendTryOrNull { mMLVB.exitRoom() }
    }

    override suspend fun toggleRoom(roomId: String) {
        // leaveRoom clears only mRoomId, so the saved view, login and listener can be read
        // afterwards. If enterRoom never ran, they are null and toggleRoom just leaves.
        leaveRoom()

        val mainView = mMainView
        val loginInfo = mLoginInfo
        val listener = mListener
        if (mainView == null || loginInfo == null || listener == null) return

        enterRoom(roomId, mainView, loginInfo, listener)
    }

    override suspend fun like() {
        // With no room, the Elvis return skips sending, so nothing is queued.
        IMUtils.sendGroupCustomMsg(mRoomId ?: return, IMLike)
    }

    override suspend fun sendMessage(text: String) {
        IMUtils.sendGroupTextMsg(mRoomId ?: return, text, true)
    }

    override suspend fun sendGift(id: Long, name: String, num: Int, img: String) {
        val roomId = mRoomId ?: return
        // Both a room and a login are required, because the gift JSON carries the sender's
        // userName and userAvatar from the login info.
        val user = mLoginInfo ?: return

        IMUtils.sendGroupCustomMsg(
            roomId, IMGift(
                id, name, num, img, user.userName, user.userAvatar
            ).toJson(), true
        )
    }

    /**
     * 观众申请连麦
     */
    override fun requestLinkMic(subVideoView: TXCloudVideoView) {
        mMLVB.requestJoinAnchor("", object : IMLVBLiveRoomListener.RequestJoinAnchorCallback {
            override fun onAccept() {
                /** 主播接受连麦  */
                mSubView = subVideoView
                mListener?.onBigToast("主播接受了您的连麦请求")
                mListener?.onSubWindowLoading()
                //开启本地预览
                mMLVB.startLocalPreview(true, subVideoView)

                //开始连麦
                mMLVB.joinAnchor(object : IMLVBLiveRoomListener.JoinAnchorCallback {
                    override fun onSuccess() {
                        subVideoView.visibility = View.VISIBLE
                        mListener?.onSubWindowPrepared()

                        // The flags are set only after joinAnchor succeeds. Preview has already
                        // started by then, so the error path goes through stopLinkMic to stop it.
                        mIsBeingLinkMic = true
                        mOnLinkMic = true
                    }

                    override fun onError(errCode: Int, errInfo: String) {
                        stopLinkMic()
                        toast("连麦失败：$errInfo")
                        Timber.e(LiveException(errCode, errInfo))
                    }
                })
            }

            override fun onReject(reason: String?) {
                /** 主播拒绝连麦  */
                if (reason != null) mListener?.onBigToast(reason)
            }

            override fun onTimeOut() {
                /** 主播超时未回复  */
                mListener?.onBigToast("当前主播暂时无法连接")
            }

            // A request error only shows a toast, since no preview or join has begun at this
            // point.
            override fun onError(errCode: Int, errInfo: String?) {

                toast("连麦出现错误！$errInfo")

            }
        })
    }

    /**
     * Finishing is the same teardown as a kick-out or a failed join.
     */
    override fun finishLinkMic() {
        stopLinkMic()
    }

    /**
     * 关闭连麦
     */
    internal fun stopLinkMic() {
        // Local state and the listener are reset before the SDK calls. The quitJoinAnchor
        // callbacks are empty, so this state does not depend on whether quitting succeeds.
        mIsBeingLinkMic = false
        mOnLinkMic = false
        mSubView = null
        mListener?.onSubWindowClose()
        mMLVB.stopLocalPreview()
        mMLVB.quitJoinAnchor(object : IMLVBLiveRoomListener.QuitAnchorCallback {
            override fun onSuccess() {

            }

            override fun onError(errCode: Int, errInfo: String) {

            }
        })
    }
}
