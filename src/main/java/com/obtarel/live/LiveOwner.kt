/*
 * Runs the anchor's side of a live room by wrapping MLVBLiveRoom for video and IMUtils for group
 * messages. createRoom stores the room id, listener and the three video views, and has to run
 * first, because the send and destroy calls do nothing while the room id is null. The SDK listener
 * built in init turns MLVB callbacks into IMLiveOwnerListener events. Incoming audience link
 * requests and PK requests, and outgoing PK requests, share two pending flags and two link slots,
 * which keep the anchor to one link-mic partner at a time.
 */
package com.obtarel.live

import android.annotation.SuppressLint
import android.os.Bundle
import com.obtarel.framework.ext.appInstance
import com.obtarel.framework.ext.d
import com.obtarel.framework.ext.toJson
import com.obtarel.framework.ext.toast
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener.PlayCallback
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener.QuitRoomPKCallback
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener.RequestRoomPKCallback
import com.tencent.liteav.demo.liveroom.MLVBLiveRoom
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AnchorInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.RoomInfo
import com.tencent.rtmp.ui.TXCloudVideoView
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
class LiveOwner : ILiveOwner {
    /**
     * Set only by createRoom and never cleared, so destroyRoom, sendMessage and sendGift are
     * no-ops until createRoom has run.
     */
    private var mRoomId: String? = null
    private var mListener: IMLiveOwnerListener? = null

    //主播预览view
    private var mMainView: TXCloudVideoView? = null

    //观众连麦view
    private var mSubView: TXCloudVideoView? = null

    //主播pk连麦view
    private var mPkView: TXCloudVideoView? = null

    /**
     * 当前主播是否正在与其他观众进行连麦
     */
    private var mLinkMicAudience: AnchorInfo? = null

    /**
     * 当前主播是否正在与其他主播进行连麦
     */
    private var mLinkMicLiver: AnchorInfo? = null

    /**
     * 是否有待处理的主播连麦请求
     */
    private var mPendingLiverLinkMicReq = false

    /**
     * 是否有待处理的观众连麦请求
     */
    private var mPendingLinkMicReq = false

    /**
     * 是否禁用连麦，禁用之后不允许用户连麦
     */
    private var mIsDisableLinkMic = false

    /**
     * User id of the anchor whose stream plays in the PK view; stopLiverLinkMic acts only when its
     * argument matches this id, and it clears the id, so a second stop for the same anchor returns
     * early.
     */
    private var mPKUserId: String? = null

    /**
     * Assigned in init. The lazy mMLVB is first read only after construction ends, so setListener
     * receives this object and not null.
     */
    @Volatile
    private var mMLVBListener: IMLVBLiveRoomListener? = null

    /**
     * The listener is attached once, on the first access to mMLVB, which can come from createRoom
     * or from any other method that uses it.
     */
    private val mMLVB by lazy {
        MLVBLiveRoom.sharedInstance(appInstance).also {
            it.setListener(mMLVBListener)
        }
    }

    private fun isLinkMicLiver(): Boolean {
        return mLinkMicLiver != null
    }

    /**
     * True while either an audience member or another anchor holds the link slot; incoming
     * requests are rejected while it is true.
     */
    private fun isLinkMic(): Boolean {
        return mLinkMicAudience != null || mLinkMicLiver != null
    }

    init {
        mMLVBListener = object : IMLVBLiveRoomListener {
            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                mListener?.onError(errCode, errMsg ?: "")
            }

            override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
                Timber.w(LiveException(warningCode, warningMsg ?: ""))
            }

            override fun onDebugLog(log: String?) {
                Timber.d(log)
            }

            override fun onRoomDestroy(roomID: String?) {
                mListener?.onRoomDestroy()
            }

            override fun onAnchorEnter(anchorInfo: AnchorInfo?) {
                // Anchors without a user id are ignored, since the kickout and exit handling match
                // on it. During a PK the entering audience is kicked out and not linked.
                if (anchorInfo?.userID == null) return
                // A PK is running, so the joining anchor is kicked out and mLinkMicAudience stays
                // unchanged.
                if (isLinkMicLiver()) {
                    mMLVB.kickoutJoinAnchor(anchorInfo.userID)
                    return
                }
                // Stored before playback starts so that onAudienceExitLinkMic and onAnchorExit can
                // match this user id and tear the link down.
                mLinkMicAudience = anchorInfo
                mListener?.onSubWindowLoading()
                "startRemoteView ${anchorInfo.accelerateURL}".d(true, true)
                mMLVB.startRemoteView(anchorInfo, mSubView, object : PlayCallback {
                    override fun onBegin() {}

                    override fun onError(errCode: Int, errInfo: String) {
                        Timber.e(LiveException(errCode, errInfo))
                        // 出现错误，连麦被终止
                        onAudienceExitLinkMic(anchorInfo, "出现错误，连麦被终止")
                        mMLVB.kickoutJoinAnchor(anchorInfo.userID)
                    }

                    override fun onEvent(event: Int, param: Bundle) {
                        // Only event code 2003 marks the sub window as prepared; all other events
                        // are ignored.
                        if (2003 == event) {
                            mListener?.onSubWindowPrepared()
                        }
                    }
                })
            }

            override fun onAnchorExit(anchorInfo: AnchorInfo?) {
                // Calls for anyone other than the current linked audience member do nothing in
                // onAudienceExitLinkMic.
                onAudienceExitLinkMic(anchorInfo, "对方退出了连麦")
            }

            override fun onAudienceEnter(audienceInfo: AudienceInfo?) {}

            override fun onAudienceExit(audienceInfo: AudienceInfo?) {}

            // The rejections are checked in a fixed order and the first match wins. For example,
            // if B asks while the anchor is still deciding on A, B gets the message about the
            // anchor handling someone else's request.
            override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) {
                anchorInfo ?: return
                // 如果已经禁用了连麦功能，那么直接拒绝
                if (mIsDisableLinkMic) {
                    mMLVB.responseJoinAnchor(anchorInfo.userID, false, "主播未开启连麦功能")
                    return
                }
                // 如果正在和其他人进行连麦，就拒绝
                if (mPendingLiverLinkMicReq) {
                    mMLVB.responseJoinAnchor(anchorInfo.userID, false, "请稍后，主播正在处理其它主播的连麦请求")
                    return
                }
                if (mPendingLinkMicReq) {
                    mMLVB.responseJoinAnchor(anchorInfo.userID, false, "请稍后，主播正在处理其它人的连麦请求")
                    return
                }
                if (isLinkMic()) {
                    mMLVB.responseJoinAnchor(anchorInfo.userID, false, "主播已经处于连麦状态")
                    return
                }
                // 交给 listener 决定接受或拒绝连麦
                mListener?.onLinkMicRequest(anchorInfo.asUserInfo(), 0, {
                    mMLVB.responseJoinAnchor(anchorInfo.userID, true, "")
                    mPendingLinkMicReq = false
                }, {
                    mMLVB.responseJoinAnchor(anchorInfo.userID, false, "主播拒绝了您的连麦请求")
                    mPendingLinkMicReq = false
                })
                // Marks a decision as outstanding, so other requests are turned away until one of
                // the lambdas clears it.
                mPendingLinkMicReq = true
            }

            override fun onKickoutJoinAnchor() {}

            override fun onRecvRoomTextMsg(
                roomID: String?, userID: String?, userName: String?,
                userAvatar: String?, message: String?
            ) { }

            override fun onRecvRoomCustomMsg(
                roomID: String?, userID: String?, userName: String?,
                userAvatar: String?, cmd: String?, message: String?
            ) {}

            // Same gate as onRequestJoinAnchor, but the pending audience request is checked before
            // the pending PK request.
            override fun onRequestRoomPK(anchorInfo: AnchorInfo?) {
                anchorInfo ?: return
                // 如果已经禁用了连麦功能，那么直接拒绝
                if (mIsDisableLinkMic) {
                    mMLVB.responseRoomPK(anchorInfo.userID, false, "主播未开启连麦功能")
                    return
                }
                // 如果正在和其他人进行连麦，就拒绝
                if (mPendingLinkMicReq) {
                    mMLVB.responseRoomPK(anchorInfo.userID, false, "请稍后，主播正在处理其它人的连麦请求")
                    return
                }
                if (mPendingLiverLinkMicReq) {
                    mMLVB.responseRoomPK(anchorInfo.userID, false, "请稍后，主播正在处理其它主播的连麦请求")
                    return
                }
                if (isLinkMic()) {
                    mMLVB.responseRoomPK(anchorInfo.userID, false, "主播已经处于连麦状态")
                    return
                }

                // 派发connect事件
                mListener?.onLinkMicRequest(anchorInfo.asUserInfo(), 1, {
                    // The partner is stored before answering. startLiverLinkMic then clears the
                    // pending flag that the reject path clears on its own.
                    mLinkMicLiver = anchorInfo
                    mMLVB.responseRoomPK(anchorInfo.userID, true, "")
                    startLiverLinkMic(anchorInfo)
                }, {
                    mMLVB.responseRoomPK(anchorInfo.userID, false, "主播拒绝了您的连麦请求")
                    mPendingLiverLinkMicReq = false
                })
                mPendingLiverLinkMicReq = true
            }

            override fun onQuitRoomPK(anchorInfo: AnchorInfo?) {
                anchorInfo ?: return
                // force is false because the partner ended the PK, so no quitRoomPK is sent back.
                stopLiverLinkMic(false, anchorInfo, "对方结束了连麦")
            }
        }
    }

    /**
     * The order is group listening, then login, beauty, local preview and finally room creation,
     * so group messages are already being received once the room exists.
     */
    override suspend fun createRoom(
        roomId: String, roomName: String, beautyLevel: Int,
        mainVideo: TXCloudVideoView, subVideo: TXCloudVideoView,
        pkVideo: TXCloudVideoView, loginInfo: LoginInfo, listener: IMLiveOwnerListener
    ) {
        mRoomId = roomId
        this.mListener = listener
        mMainView = mainVideo
        mSubView = subVideo
        mPkView = pkVideo

        // 【1】监听群消息
        IMUtils.startGroupListen(roomId)
        IMUtils.setOwnerListener(listener)
        // 【2】登录系统
        mMLVB.checkOrLogin(loginInfo)
        // 【3】设置美颜
        mMLVB.setBeautyStyle(1, beautyLevel, beautyLevel, beautyLevel)
        // 【4】启动本地摄像头预览
        mMLVB.startLocalPreview(true, mainVideo)
        // 【5】创建房间
        mMLVB.createRoom(roomId)
    }

    override suspend fun destroyRoom(finishMsg: IMFinish) {
        mRoomId?.also {
            // The finish message goes out before exitRoom and before listening stops. The room id
            // is kept, so a second call sends the message again.
            IMUtils.sendGroupCustomMsg(it, finishMsg.toJson())
            mMLVB.exitRoom()
            IMUtils.stopGroupListen(it)
            IMUtils.setOwnerListener(null)
            mListener?.onLiveFinish(finishMsg)
        }
    }

    override fun updateBeautyLevel(beautyLevel: Int) {
        // Uses style 1 with one level for all three values, the same as createRoom.
        mMLVB.setBeautyStyle(1, beautyLevel, beautyLevel, beautyLevel)
    }

    override suspend fun sendMessage(text: String) {
        mRoomId?.also {
            IMUtils.sendGroupTextMsg(it, text, true)
        }
    }

    override suspend fun sendGift(gift: IMGift) {
        mRoomId?.also {
            IMUtils.sendGroupCustomMsg(it, gift.toJson(), true)
        }
    }

    /**
     * Sets the pending PK flag before sending the request, so incoming requests are rejected while
     * the answer is awaited. Accept, timeout, or a reject or error with non-null text clears the
     * flag.
     */
    override fun requestLinkMic(target: V2TIMUserInfo) {
        mListener?.onBigToast("连麦请求已发送")
        mPendingLiverLinkMicReq = true
        mMLVB.requestRoomPK(target.userID, object : RequestRoomPKCallback {
            override fun onAccept(anchorInfo: AnchorInfo?) {
                anchorInfo ?: return
                mLinkMicLiver = anchorInfo
                mPendingLiverLinkMicReq = false
                toast("对方接受了您的连麦请求，开始连麦")
                startLiverLinkMic(anchorInfo)
            }

            override fun onReject(reason: String?) {
                reason?.also {
                    handlePKResponse(it)
                }
            }

            override fun onTimeOut() {
                handlePKResponse("连麦请求超时，对方没有做出回应")
            }

            override fun onError(errCode: Int, errInfo: String?) {
                errInfo?.also {
                    handlePKResponse(it)
                }
            }

            // Clears the pending flag and shows the reason, so another request can then be made or
            // received.
            private fun handlePKResponse(message: String) {
                mPendingLiverLinkMicReq = false
                mListener?.onBigToast(message)
            }
        })
    }

    override fun finishLinkMic() {
        val liver = mLinkMicLiver
        val audience = mLinkMicAudience
        // A PK takes precedence over an audience link. The PK is stopped with force so the partner
        // gets quitRoomPK; an audience member is first detached locally and then kicked out.
        if (liver != null && isLinkMicLiver()) {
            stopLiverLinkMic(true, liver)
        } else if (audience != null) {
            onAudienceExitLinkMic(audience)
            mMLVB.kickoutJoinAnchor(audience.userID)
        }
    }

    override fun enableLinkMic(enable: Boolean) {
        // Affects only requests that arrive later; a link already running is not ended.
        mIsDisableLinkMic = !enable
    }

    private fun startLiverLinkMic(anchorInfo: AnchorInfo) {
        mPendingLiverLinkMicReq = false
        // Recorded before playback so that an error callback can find and stop this PK through
        // stopLiverLinkMic.
        mPKUserId = anchorInfo.userID
        mListener?.onPkWindowLoading()
        mMLVB.startRemoteView(anchorInfo, mPkView, object : PlayCallback {
            override fun onBegin() {
                mListener?.onPkWindowPrepared()
            }

            override fun onError(errCode: Int, errInfo: String) {
                Timber.e(LiveException(errCode, errInfo))
                // Force is true because this side ends the PK, so the partner is told through
                // quitRoomPK.
                stopLiverLinkMic(true, anchorInfo, "出错了！连麦已经被结束")
            }

            override fun onEvent(event: Int, param: Bundle) {}
        })
    }

    /**
     * force decides whether quitRoomPK is sent. For example, if mPKUserId is "a" and
     * anchorInfo.userID is "b", the call returns at once and no state changes.
     */
    private fun stopLiverLinkMic(force: Boolean, anchorInfo: AnchorInfo, stopToast: String? = null) {
        if (mPKUserId != anchorInfo.userID) {
            return
        }
        stopToast?.also {
            toast(it)
        }
        mPendingLiverLinkMicReq = false
        mListener?.onPkWindowClose()
        mMLVB.stopRemoteView(anchorInfo)

        if (force) {
            // The result of quitRoomPK is ignored; local state is cleared right after the call
            // either way.
            mMLVB.quitRoomPK(anchorInfo, object : QuitRoomPKCallback {
                override fun onSuccess() {}

                override fun onError(errCode: Int, errInfo: String) {}
            })
        }
        mPKUserId = null
        mLinkMicLiver = null
    }

    private fun onAudienceExitLinkMic(anchorInfo: AnchorInfo?, stopToast: String? = null) {
        anchorInfo?.also {
            // A call with any other user id, such as a stale exit event, leaves the current link
            // untouched.
            if (it.userID == mLinkMicAudience?.userID) {
                //在连麦中才响应处理，否则不处理
                mLinkMicAudience = null
                stopToast?.also { toast(it) }
                mMLVB.stopRemoteView(it)
                mListener?.onSubWindowClose()
            }
        }
    }

    /**
     * Passes the paging arguments straight through; the defaults ask for page 0 with up to 1000
     * rooms.
     */
    suspend fun getRoomList(pageIndex: Int = 0, numPerPage: Int = 1000): ArrayList<RoomInfo> {
       return mMLVB.getRoomList(pageIndex, numPerPage)
    }
}
