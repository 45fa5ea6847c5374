package com.obtarel.live

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.obtarel.IMGroupListenerProxy
import com.obtarel.framework.ext.appInstance
import com.google.gson.reflect.TypeToken
import com.libraries.utils.tryOr
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

object IMUtils : IMEventListener() {

    private var mImListener: IMListener? = null

    val mIMScope: CoroutineScope by lazy { IMScope() }

    private val mSimpleListener: SimpleListener by lazy { SimpleListener() }

    private val mGroupListener: GroupListener by lazy { GroupListener() }


    private var mSelfUserInfo: V2TIMUserFullInfo? = null

    private var mLivePlayerListener: IMLivePlayerListener? = null
    private var mLiveOwnerListener: IMLiveOwnerListener? = null

    private var mGroupId: String? = null
    private var mMaxOnline: Int = 0
    /**
     * The setter keeps mMaxOnline as the peak since the last reset. Any higher value raises it,
     * and it is never lowered here. Setting 5, then 8, then 3 leaves mOnline at 3 and mMaxOnline
     * at 8.
     */
    private var mOnline: Int = 0
        set(value) {
            if (value > mMaxOnline) {
                mMaxOnline = value
            }
            field = value
        }


    override fun onNewMessage(message: V2TIMMessage?) {
        super.onNewMessage(message)
        if (message != null) {
            message.groupID.isNullOrBlank()
            val sender = message.sender
        }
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
        // The listener is stored before the SDK starts, so kick and sig-expiry events raised after
        // registration already have a target.
        mImListener = imListener
        TUIKit.init(context, sdkAppID, configs)
        TUIKit.addIMEventListener(this@IMUtils)
        V2TIMManager.getInstance().setGroupListener(IMGroupListenerProxy)
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener)
    }


    fun login(
        userId: String, userSig: String,
        callBack: IUIKitCallBack,
    ) {
        TUIKit.login(userId, userSig, LoginCallBack(callBack))
    }


    fun startGroupListen(groupId: String) {
        mGroupId = groupId
        // The count request is skipped when mGroupId is null, so the group id must be stored
        // first.
        updateGroupMemberCount()
        IMGroupListenerProxy.listen(mGroupListener)
    }

    fun stopGroupListen(groupId: String) {
        mGroupId = null
        // Setting zero never exceeds the current peak, so the setter leaves mMaxOnline as it was.
        // It is cleared on the next line.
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
     * Returns null when there is no user id. The cache is updated only on a non-null result, so a
     * failed lookup keeps the previous mSelfUserInfo.
     */
    suspend fun selfUserInfo(): V2TIMUserFullInfo? {
        val selfId = getUserId() ?: return null
        val userInfo = getUserInfo(selfId)
        if (userInfo != null) {
            mSelfUserInfo = userInfo
        }
        return userInfo
    }

    suspend fun getUserInfo(userId: String): V2TIMUserFullInfo? =
        suspendCoroutine { contn ->
            V2TIMManager.getInstance().getUsersInfo(listOf(userId), UserInfoCallback(contn))
        }

    suspend fun getUsersInfo(users: List<String>): List<V2TIMUserFullInfo>? =
        suspendCoroutine { contn ->
            V2TIMManager.getInstance().getUsersInfo(users, UsersInfoCallback(contn))
        }


    suspend fun enterGroup(groupId: String) =
        suspendCoroutine<Unit> { contn ->
            if (!isLogin()) {
                contn.resumeWithException(IMException(-1, "IM尚未登陆"))
                return@suspendCoroutine
            }
            V2TIMManager.getInstance()
                .joinGroup(groupId, "who care?", EnterGroupCallback(contn))
        }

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
        V2TIMManager.getInstance()
            .createGroup("AVChatRoom", groupId, groupName, object :
                V2TIMValueCallback<String> {

                // The message and group listeners are registered only after the group exists.
                // destroyGroup removes them again after a successful dismiss.
                override fun onSuccess(v2TIMGroupInfoResult: String?) {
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
                // Listeners are detached only on success. If the dismiss fails, they stay
                // registered.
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
            V2TIMManager.getInstance().sendGroupCustomMessage(
                bts,
                groupId,
                if (isHighPriority) V2TIMMessage.V2TIM_PRIORITY_HIGH else V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                SendGroupCustomCallback(contn, bts)
            )
        }

    /**
     * Returns null while no group is being listened to.
     */
    suspend fun getGroupMembers(): List<V2TIMGroupMemberFullInfo>? = mGroupId?.let {
        flatV2ValueCallback(GroupMembersFunction(it))
    }?.memberInfoList

    private fun updateGroupMemberCount() {
        mGroupId?.let { gid ->
            V2TIMManager.getGroupManager()
                .getGroupOnlineMemberCount(gid, OnlineMemberCountCallback())
        }
    }

    private fun resolveCustomMsg(sender: V2TIMUserInfo?, data: ByteArray?) {
        // A null string ends handling here, so no listener sees the message.
        val json = tryOr { String(data!!) } ?: return
        // This first parse reads only the type. For Gift and Finish, the same JSON is parsed again
        // below into the full payload. A null type drops the message with no listener called.
        val type = tryOr { GsonUtils.getGson().fromJson(json, CustomLiveMsgType::class.java) } ?: return
        // Both the player and owner listeners get each event. Either one may be unset, and then
        // that side is skipped.
        when (type) {
            CustomLiveMsgType.Like -> {
                mLivePlayerListener?.onLikeMessage(sender)
                mLiveOwnerListener?.onLikeMessage(sender)
            }
            CustomLiveMsgType.Gift -> {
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

}
