/*
 * Wraps the Tencent IM SDK and TUIKit for a live room. It initializes and logs in, joins, creates
 * and leaves groups, sends text and custom messages, and passes group events on to a player
 * listener and an owner listener. SDK callbacks are turned into suspend functions through
 * suspendCoroutine, and each callback class resumes its continuation once per outcome. Shared
 * state lives in the singleton: mGroupId, set by startGroupListen, filters every incoming message
 * and group event, while mOnline and mMaxOnline track the room's online count. initSdk must run
 * before login, and startGroupListen must run before anything reaches the live listeners.
 */
package com.obtarel.live

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.obtarel.IMGroupListenerProxy
import com.obtarel.framework.ext.appInstance
import com.google.gson.reflect.TypeToken
import com.libraries.utils.tryOr
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * One instance is registered with TUIKit as its event listener, so these overrides pass session
 * events to the IMListener given to initSdk.
 */
object IMUtils : IMEventListener() {

    /**
     * Receives kick and signature-expiry events; until initSdk stores it, the ?. calls below do
     * nothing.
     */
    private var mImListener: IMListener? = null

    val mIMScope: CoroutineScope by lazy { IMScope() }

    private val mSimpleListener: SimpleListener by lazy { SimpleListener() }

    private val mGroupListener: GroupListener by lazy { GroupListener() }


    /**
     * Filled by selfUserInfo; withSelf reuses it only while its userID matches the current login.
     */
    private var mSelfUserInfo: V2TIMUserFullInfo? = null

    private var mLivePlayerListener: IMLivePlayerListener? = null
    private var mLiveOwnerListener: IMLiveOwnerListener? = null

    /**
     * The one group whose messages and events are passed on; while null, every filter in the
     * listeners drops everything.
     */
    private var mGroupId: String? = null
    private var mMaxOnline: Int = 0
    /**
     * The setter raises the peak first: with a peak of 5, setting 3 keeps 5 and setting 8 makes it
     * 8. Only stopGroupListen lowers the peak, by resetting both values to 0.
     */
    private var mOnline: Int = 0
        set(value) {
            if (value > mMaxOnline) {
                mMaxOnline = value
            }
            field = value
        }


    override fun onForceOffline() {
        super.onForceOffline()
        mImListener?.onKickedOffline()
    }

    override fun onUserSigExpired() {
        super.onUserSigExpired()
        mImListener?.onUserSigExpired()
    }


    fun initSdk(
        context: Context,
        sdkAppID: Int,
        configs: TUIKitConfigs = TUIKitConfigs.getConfigs(),
        imListener: IMListener
    ) {
        // The listener is stored before TUIKit starts so its events have a target; SDK group
        // events go to IMGroupListenerProxy, and the simple listener gets group messages from here
        // on.
        mImListener = imListener
        TUIKit.init(context, sdkAppID, configs)
        TUIKit.addIMEventListener(this)
        V2TIMManager.getInstance().setGroupListener(IMGroupListenerProxy)
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener)
    }


    fun login(
        userId: String, userSig: String,
        callBack: IUIKitCallBack,
    ) {
        // The wrapper refreshes the cached own user info on success and then passes the result on.
        TUIKit.login(userId, userSig, LoginCallBack(callBack))
    }


    fun startGroupListen(groupId: String) {
        // mGroupId is set first because updateGroupMemberCount and every listener filter ignore
        // the group until it is set.
        mGroupId = groupId
        updateGroupMemberCount()
        IMGroupListenerProxy.listen(mGroupListener)
    }

    fun stopGroupListen(groupId: String) {
        // Clearing mGroupId makes every filter drop events even before unlisten takes effect.
        mGroupId = null
        mOnline = 0
        mMaxOnline = 0
        IMGroupListenerProxy.unlisten(mGroupListener)
    }

    fun setPlayerListener(listener: IMLivePlayerListener?) {
        mLivePlayerListener = listener
    }

    fun setOwnerListener(listener: IMLiveOwnerListener?) {
        mLiveOwnerListener = listener
    }

    /**
     * Returns null when no user ID is available or the lookup fails; a failed lookup leaves the
     * previous cache in place.
     */
    suspend fun selfUserInfo(): V2TIMUserFullInfo? {
        val selfId = getUserId() ?: return null
        val userInfo = getUserInfo(selfId)
        if (userInfo != null) {
            mSelfUserInfo = userInfo
        }
        return userInfo
    }

    /**
     * Resumes with the first entry of the SDK's result, or null on error or an empty list.
     */
    suspend fun getUserInfo(userId: String): V2TIMUserFullInfo? =
        suspendCoroutine { contn ->
            V2TIMManager.getInstance().getUsersInfo(listOf(userId), UserInfoCallback(contn))
        }

    suspend fun getUsersInfo(users: List<String>): List<V2TIMUserFullInfo>? =
        suspendCoroutine { contn ->
            V2TIMManager.getInstance().getUsersInfo(users, UsersInfoCallback(contn))
        }


    /**
     * Fails at once with IMException code -1 when not logged in, without calling the SDK;
     * otherwise an SDK error surfaces as V2TIMException.
     */
    suspend fun enterGroup(groupId: String) =
        suspendCoroutine<Unit> { contn ->
            if (!isLogin()) {
                contn.resumeWithException(IMException(-1, "IM尚未登陆"))
                return@suspendCoroutine
            }
            V2TIMManager.getInstance()
                .joinGroup(groupId, "who care?", EnterGroupCallback(contn))
        }

    /**
     * Same login check as enterGroup; success returns Unit and an SDK error is thrown as
     * V2TIMException.
     */
    suspend fun quitGroup(groupId: String) =
        suspendCoroutine<Unit> { contn ->
            if (!isLogin()) {
                contn.resumeWithException(IMException(-1, "IM尚未登陆"))
                return@suspendCoroutine
            }
            V2TIMManager.getInstance().quitGroup(groupId, QuitGroupCallback(contn))
        }

    fun createGroup(
        groupId: String,
        groupName: String,
        onSuccess: () -> Unit,
        onError: (code: Int, msg: String) -> Unit
    ) {
        // Creates the group as an AVChatRoom. On success both listeners are attached, but messages
        // pass the filters only once startGroupListen has set mGroupId.
        V2TIMManager.getInstance()
            .createGroup("AVChatRoom", groupId, groupName, object :
                V2TIMValueCallback<String> {

                override fun onSuccess(groupID: String?) {
                    V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener)
                    IMGroupListenerProxy.listen(mGroupListener)
                    Timber.e(
                        appInstance.getString(R.string.mlvb_group_create_success),
                        groupId
                    )
                    onSuccess()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Timber.e(
                        appInstance.getString(R.string.mlvb_group_create_fail),
                        groupId,
                        errorMessage,
                        errorCode
                    )
                    // This one error code also logs an extra hint string before the error is
                    // passed to the caller.
                    if (errorCode == 10036) {
                        Timber.e(appInstance.getString(R.string.mlvb_group_create_hint))
                    }
                    onError(errorCode, errorMessage)
                }
            })
    }

    fun destroyGroup(
        groupId: String,
        onSuccess: () -> Unit,
        onError: (code: Int, msg: String) -> Unit
    ) {
        V2TIMManager.getInstance().dismissGroup(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                // Removing the simple listener stops message delivery for every group until
                // initSdk or createGroup adds it again.
                V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener)
                IMGroupListenerProxy.unlisten(mGroupListener)
                Timber.e(appInstance.getString(R.string.mlvb_group_destroy_success, groupId))
                onSuccess()
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Timber.e(
                    appInstance.getString(
                        R.string.mlvb_group_destroy_fail,
                        groupId,
                        errorMessage,
                        errorCode
                    )
                )
                onError(errorCode, errorMessage)
            }
        })
    }

    suspend fun sendGroupTextMsg(
        groupId: String, text: String,
        isHighPriority: Boolean = false
    ) =
        suspendCoroutine<Unit> { contn ->
            V2TIMManager.getInstance().sendGroupTextMessage(
                text,
                groupId,
                if (isHighPriority) V2TIMMessage.V2TIM_PRIORITY_HIGH else V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                SendGroupTextCallback(contn, text)
            )
        }

    suspend fun sendGroupCustomMsg(
        groupId: String, msg: String,
        isHighPriority: Boolean = false
    ) =
        suspendCoroutine<Unit> { contn ->
            val bts = msg.toByteArray()
            // The payload is the string's UTF-8 bytes, and the same array is kept for the local
            // echo in SendGroupCustomCallback.
            V2TIMManager.getInstance().sendGroupCustomMessage(
                bts,
                groupId,
                if (isHighPriority) V2TIMMessage.V2TIM_PRIORITY_HIGH else V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                SendGroupCustomCallback(contn, bts)
            )
        }

    /**
     * Null when no group is listened to; otherwise flatV2ValueCallback drives
     * GroupMembersFunction, and the member list of its result is returned.
     */
    suspend fun getGroupMembers(): List<V2TIMGroupMemberFullInfo>? = mGroupId?.let {
        flatV2ValueCallback(GroupMembersFunction(it))
    }?.memberInfoList

    private fun updateGroupMemberCount() {
        // Does nothing without a listened group; the count arrives later in
        // OnlineMemberCountCallback.
        mGroupId?.let { gid ->
            V2TIMManager.getGroupManager()
                .getGroupOnlineMemberCount(gid, OnlineMemberCountCallback())
        }
    }

    private fun resolveCustomMsg(sender: V2TIMUserInfo, data: ByteArray?) {
        // Processing stops quietly when tryOr yields null for either the decoded text or its
        // message type.
        val json = tryOr { String(data!!) } ?: return
        val type = tryOr { json.getIMLiveMsgType() } ?: return
        when (type) {
            // Enter and Leave also query the online count again, since membership changed.
            CustomLiveMsgType.Enter -> {
                mLivePlayerListener?.onUserEnter(sender)
                mLiveOwnerListener?.onUserEnter(sender)
                updateGroupMemberCount()
            }
            CustomLiveMsgType.Leave -> {
                mLivePlayerListener?.onUserLeave(sender)
                mLiveOwnerListener?.onUserLeave(sender)
                updateGroupMemberCount()
            }
            CustomLiveMsgType.Like -> {
                mLivePlayerListener?.onLikeMessage(sender)
                mLiveOwnerListener?.onLikeMessage(sender)
            }
            CustomLiveMsgType.Gift -> {
                // Gift and Finish parse the same JSON text that gave the type into their own model
                // before notifying both listeners.
                val gift = GsonUtils.getGson().fromJson<IMGift>(
                    json,
                    object : TypeToken<IMGift>() {}.type
                )
                mLivePlayerListener?.onGiftMessage(sender, gift)
                mLiveOwnerListener?.onGiftMessage(sender, gift)
            }
            CustomLiveMsgType.Finish -> {
                val finish = GsonUtils.getGson().fromJson<IMFinish>(
                    json,
                    object : TypeToken<IMFinish>() {}.type
                )
                mLivePlayerListener?.onLiveFinish(finish)
                mLiveOwnerListener?.onLiveFinish(finish)
            }
        }

    }

    /**
     * Runs block with this login's own user info: the cached one when it belongs to the current
     * user, else it is fetched first.
     */
    private fun withSelf(block: (V2TIMUserInfo) -> Unit) {
        // Reading the field once keeps the null check and the use on the same value.
        val cached = mSelfUserInfo
        if (cached != null && cached.userID == getUserId()) {
            block(cached)
        } else {
            // If the fetch yields null the block never runs, so the echo it carries is dropped.
            launchOnIM { selfUserInfo()?.let(block) }
        }
    }

    class IMScope : CoroutineScope {
        /**
         * SupervisorJob keeps one failing coroutine from cancelling the others, and
         * Dispatchers.Main runs them on the main thread.
         */
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }

    /**
     * Messages of the listened group: text goes to onTextMessage, custom data to resolveCustomMsg.
     * The SDK never hands a client its own messages; the send callbacks below show those.
     */
    private class SimpleListener : V2TIMSimpleMsgListener() {
        override fun onRecvGroupTextMessage(
            msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, text: String?
        ) {
            // Messages for other groups, or for any group while none is listened to, are dropped,
            // as are messages whose sender gives no user info.
            if (groupID == null || groupID != mGroupId) return
            val user = sender?.asUserInfo() ?: return
            // Missing text is delivered as an empty string.
            mLivePlayerListener?.onTextMessage(user, text ?: "")
            mLiveOwnerListener?.onTextMessage(user, text ?: "")
        }

        override fun onRecvGroupCustomMessage(
            msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, customData: ByteArray?
        ) {
            if (groupID == null || groupID != mGroupId) return
            // The group check comes first, so custom data of other groups is never decoded.
            resolveCustomMsg(sender?.asUserInfo() ?: return, customData)
        }
    }

    private class GroupListener : V2TIMGroupListener() {
        override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            // Membership changes only query the count from the SDK again.
            if (groupID != null && groupID == mGroupId) updateGroupMemberCount()
        }

        override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
            if (groupID != null && groupID == mGroupId) updateGroupMemberCount()
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            // Both live listeners are told only when the listened group itself is dismissed.
            if (groupID == null || groupID != mGroupId) return
            mLivePlayerListener?.onRoomDestroy()
            mLiveOwnerListener?.onRoomDestroy()
        }
    }

    /**
     * Passes the login result on; each successful login fetches the own user info again.
     */
    private class LoginCallBack(private val callBack: IUIKitCallBack) : IUIKitCallBack {
        override fun onSuccess(data: Any?) {
            // The fetch is launched without waiting, so callBack may run before mSelfUserInfo is
            // filled.
            launchOnIM { selfUserInfo() }
            callBack.onSuccess(data)
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            callBack.onError(module, errCode, errMsg)
        }
    }

    /** A failed lookup gives null. */
    private class UserInfoCallback(private val contn: Continuation<V2TIMUserFullInfo?>) :
        V2TIMValueCallback<List<V2TIMUserFullInfo>> {
        override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
            // An empty or null result list gives null, the same as an error.
            contn.resume(t?.firstOrNull())
        }

        override fun onError(code: Int, desc: String?) {
            Timber.e("getUsersInfo code:$code desc:$desc")
            contn.resume(null)
        }
    }

    /** A failed lookup gives null. */
    private class UsersInfoCallback(private val contn: Continuation<List<V2TIMUserFullInfo>?>) :
        V2TIMValueCallback<List<V2TIMUserFullInfo>> {
        override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
            contn.resume(t)
        }

        override fun onError(code: Int, desc: String?) {
            Timber.e("getUsersInfo code:$code desc:$desc")
            // The error is logged and the caller gets null rather than an exception.
            contn.resume(null)
        }
    }

    /** Once in the group, the member count is refreshed. */
    private class EnterGroupCallback(private val contn: Continuation<Unit>) : V2TIMCallback {
        override fun onSuccess() {
            // The caller resumes first; the count refresh only queries when a group is already
            // being listened to.
            contn.resume(Unit)
            updateGroupMemberCount()
        }

        override fun onError(code: Int, desc: String?) {
            contn.resumeWithException(V2TIMException(code, desc))
        }
    }

    private class QuitGroupCallback(private val contn: Continuation<Unit>) : V2TIMCallback {
        override fun onSuccess() {
            contn.resume(Unit)
        }

        override fun onError(code: Int, desc: String?) {
            contn.resumeWithException(V2TIMException(code, desc))
        }
    }

    /** A sent text of the listened group is shown to this client's listeners too. */
    private class SendGroupTextCallback(private val contn: Continuation<Unit>, private val text: String) :
        V2TIMValueCallback<V2TIMMessage> {
        override fun onSuccess(t: V2TIMMessage?) {
            contn.resume(Unit)
            // The continuation is resumed before the echo, so the sender does not wait for it; a
            // message without a group ID gets no echo.
            val groupId = t?.groupID ?: return
            // mGroupId is read when the block runs, which may be after a fetch, so a group
            // switched meanwhile gets no echo.
            withSelf { self ->
                if (groupId == mGroupId) {
                    mLivePlayerListener?.onTextMessage(self, text)
                    mLiveOwnerListener?.onTextMessage(self, text)
                }
            }
        }

        override fun onError(code: Int, desc: String?) {
            contn.resumeWithException(V2TIMException(code, desc))
        }
    }

    /** A sent custom message of the listened group is resolved for this client's listeners too. */
    private class SendGroupCustomCallback(private val contn: Continuation<Unit>, private val data: ByteArray) :
        V2TIMValueCallback<V2TIMMessage> {
        override fun onSuccess(t: V2TIMMessage?) {
            contn.resume(Unit)
            val groupId = t?.groupID ?: return
            // As in SendGroupTextCallback, the group check happens when the block runs, then the
            // bytes go through the same decoding as received custom messages.
            withSelf { self ->
                if (groupId == mGroupId) resolveCustomMsg(self, data)
            }
        }

        override fun onError(code: Int, desc: String?) {
            contn.resumeWithException(V2TIMException(code, desc))
        }
    }

    private class GroupMembersFunction(private val groupId: String) :
        (V2TIMValueCallback<V2TIMGroupMemberInfoResult>) -> Unit {
        override fun invoke(callback: V2TIMValueCallback<V2TIMGroupMemberInfoResult>) {
            // Asks for all members from sequence 0, the start of the list, and hands the SDK
            // callback straight through.
            V2TIMManager.getGroupManager().getGroupMemberList(
                groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0, callback
            )
        }
    }

    /** Stores the online count (raising the peak) and reports both to the live listeners. */
    private class OnlineMemberCountCallback : V2TIMValueCallback<Int> {
        override fun onSuccess(t: Int?) {
            // A null count returns before the assignment, so the listeners are not told; assigning
            // through the setter raises the peak before both values are reported.
            mOnline = t ?: return
            mLivePlayerListener?.onGroupMemberCountChanged(mOnline, mMaxOnline)
            mLiveOwnerListener?.onGroupMemberCountChanged(mOnline, mMaxOnline)
        }

        override fun onError(code: Int, desc: String?) {
            // Errors are only logged; the last stored count and peak remain.
            Timber.e("getGroupOnlineMemberCount code:$code desc:$desc")
        }
    }
}
