/*
 * Runs the host side of a live room. createRoom sets up the room through LiveOwner with login
 * details from the cached user, reports the start to the server, then sets liveBegin. The observer
 * registered in observe reacts to a true liveBegin by starting a one-second ticker that writes
 * elapsed seconds into liveDuration, which liveDurationText is derived from. destroyRoom asks the
 * server to close the room and hands the returned totals to LiveOwner. The link-mic search and
 * random pick both take LiveOwner's room list and drop this room by comparing room IDs with
 * mRoomId.
 */
package com.obtarel.fanxin.ui.live.owner

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.fanxin.IM_SDK_APP_ID
import com.obtarel.framework.BaseViewModel
import com.obtarel.framework.ext.hourFormat
import com.obtarel.framework.ext.toggle
import com.obtarel.framework.ext.transWithSet
import com.obtarel.live.IMFinish
import com.obtarel.live.IMLiveOwnerListener
import com.obtarel.live.IMUtils
import com.obtarel.live.LiveOwner
import com.obtarel.live.asUserInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.delay
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo

class LiveOwnerViewModel(val mLiveInfo: LiveInfo) : BaseViewModel(){

    /**
     * Besides creating the room, this ID is what searchLinkMicOwner and randomLinkMic compare
     * against to leave this room out of their results.
     */
    private val mRoomId = mLiveInfo.id.toString()//房间号使用直播id

    private val mLiveOwner: LiveOwner by lazy {
        LiveOwner()
    }

    //直播开始
    val liveBegin: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    override fun observe(owner: LifecycleOwner) {
        super.observe(owner)
        //直播开始开启时长统计
        liveBegin.observe(owner){
            // Only a true value starts the timer; false and null are ignored.
            if (it == true){
                onLiveBegin()
            }
        }
    }

    //连麦
    val linkMicEnable: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }

    //主播信息
    val liverInfo: LiverInfo? by lazy {
        // Null when no user is cached; it is built once on first access, so later changes to the
        // cached user are not reflected.
        AppCacheUtil.getUser()?.run {
            LiverInfo(id.toLong(), name, img, true)
        }
    }
    //直播时长
    val liveDuration :MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val liveDurationText :MediatorLiveData<String> by lazy {
        liveDuration.transWithSet {
            it?.hourFormat()
        }
    }

    //直播结束
    val liveFinish: MutableLiveData<IMFinish> by lazy { MutableLiveData<IMFinish>() }

    fun createRoom(mainVideo: TXCloudVideoView, subVideo: TXCloudVideoView,pkVideo: TXCloudVideoView, ownerListener: IMLiveOwnerListener){
        launchOnUI(true){
            // The !! throws if no user is cached, so a logged-in user is required.
            val logUser = AppCacheUtil.getUser()!!
            val user =LoginInfo().apply {
                this.sdkAppID = IM_SDK_APP_ID.toLong() // IM SDK app id
                // The user ID is the cached id with a "u" prefix, e.g. id 42 becomes "u42".
                this.userID = "u${logUser.id}"
                this.userSig = logUser.userSig
                this.userName = logUser.name
                this.userAvatar = logUser.img
            }
            // The room ID is passed as both the room's ID and its name.
            mLiveOwner.createRoom(mRoomId, mRoomId, 9, mainVideo, subVideo, pkVideo, user, ownerListener)
            // The server is told only after the room is created; a failed response throws
            // NetException, so liveBegin is never set and the timer does not start.
            val resp = apiService.beginLiveRoom()
            if (!resp.isSucces){
                throw NetException(resp.code, resp.msg)
            }
            liveBegin.value = true
        }
    }

    //直播开始开启时长统计
    private fun onLiveBegin(){
        launchOnUI {
            val begin = System.currentTimeMillis()
            while (true) {
                delay(1000)
                // Elapsed time is measured from the fixed start rather than by counting ticks, so
                // late ticks don't add up; e.g. 61500 ms gives 61.
                liveDuration.value = (System.currentTimeMillis() - begin) / 1000
            }
        }
    }
    fun destroyRoom() {
        launchOnUI(true){
            val resp = apiService.closeLiveRoom()
            if (!resp.isSucces){
                throw NetException(resp.code, resp.msg)
            }
            val info = resp.data
            val user = AppCacheUtil.getUser()!!
            // Duration, money and num from the close response go into IMFinish together with the
            // cached user's name and avatar.
            val finish = IMFinish(info.duration, info.money, info.num, user.name, user.img)
            mLiveOwner.destroyRoom(finish)
        }
    }

    fun sendText(text :String){
        launchOnUI {
             mLiveOwner.sendMessage(text)
            }
    }
    fun enableLinkMic(enable :Boolean){
        launchOnUI {
            mLiveOwner.enableLinkMic(enable)
            // This flips the flag instead of setting it to enable, so callers must pass the
            // opposite of the current value, as toggleLinkMic does.
            linkMicEnable.toggle()

        }
    }
    fun toggleLinkMic(){
        val value = linkMicEnable.value
        // With the initial value true this calls enableLinkMic(false); a null value counts as off,
        // so it enables.
        enableLinkMic(value?.not() ?: true)
    }

    fun closeLinkMic(){
        launchOnUI {
            mLiveOwner.finishLinkMic()
        }
    }
    fun getLivePlayers(onGet: (Collection<V2TIMUserInfo>?) -> Unit){
        launchOnUI(true) {
            val members = IMUtils.getGroupMembers()
            // A null member list is passed on as null, not as an empty list.
            onGet(members?.let { it.map { it.asUserInfo() } })
        }
    }

    //搜索 直播连麦的主播
    val searchText: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val searchResultOwners: MutableLiveData<List<V2TIMUserInfo>> by lazy { MutableLiveData<List<V2TIMUserInfo>>() }
    fun searchLinkMicOwner(){
        launchOnUI(true){
            // A null search text becomes an empty key, which every nickname contains, so all other
            // room creators are kept.
            val key = searchText.value ?: ""
            searchResultOwners.value = mLiveOwner.getRoomList().filter { mRoomId != it.roomID }.map {
                it.roomCreator
            }.run {
                // Skips the user lookup when no other room exists; a null lookup result also
                // becomes an empty list.
                if (isEmpty()) listOf() else IMUtils.getUsersInfo(this) ?: listOf()
            }.filter {
                it.nickName.contains(key)
            }
        }
    }
    //随机连麦
    fun randomLinkMic(onGet: (V2TIMUserInfo) -> Unit){
        launchOnUI(true){
            val randomOwner = mLiveOwner.getRoomList().filter { mRoomId != it.roomID }.map {
                it.roomCreator
            }.randomOrNull() ?: return@launchOnUI
            IMUtils.getUserInfo(randomOwner)?.apply {
                onGet(this)
            }
        }
    }
    //发起连麦申请
    fun requestLinkMic(user :V2TIMUserInfo){
        // Called directly, not inside launchOnUI as the other LiveOwner calls are.
        mLiveOwner.requestLinkMic(user)
    }
}
