/*
 * Plays both sides against the V2TIMServer and RoomServer singletons, which are reset first.
 * host() opens the host's own IM client and MLVBLiveRoom, logs them in and creates r1; the viewer
 * logs in through IMUtils and enters through LivePlayer. Everything the host hears is appended to
 * events in arrival order. Then a hand-driven lifecycle is bound, and the viewer leaves and the
 * lifecycle is destroyed. One leave message and one exit, with only the host left in the group,
 * show the teardown ran once.
 */
package com.obtarel.live

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obtarel.fanxin.IM_SDK_APP_ID
import com.obtarel.framework.ext.appInstance
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener
import com.tencent.liteav.demo.liveroom.MLVBLiveRoom
import com.tencent.liteav.demo.liveroom.RoomServer
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AnchorInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * LivePlayer's rule that no screen test reaches: a viewer's leave (leaveRoom, then the screen's destroy) is torn
 * down once. The test is the host through its own IM and live-room clients.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    private val server = V2TIMServer.get()
    /**
     * Filled by the host's IM listener (custom group messages) and by RoomListener (audience enter
     * and exit), in the order the callbacks run.
     */
    private val events = mutableListOf<String>()

    @Test
    fun viewerEntersAndLeavesOnce() {
        server.reset()
        RoomServer.reset()
        // The nicknames set here appear in the events lines; for example, u2's nickname gives "im
        // 观众: 进入直播间".
        server.setProfile("u1", "主播", "f1")
        server.setProfile("u2", "观众", "f2")
        // Any error callback throws, so a failed room creation or login fails the test.
        host().createRoom("r1", "", object : IMLVBLiveRoomListener.CreateRoomCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess(roomId: String) {}
        })
        val player = LivePlayer()
        IMUtils.login("u2", "sig-u2", object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
        })
        val main = TXCloudVideoView(appInstance)
        // Runs the enter on the test thread until it is done. idle then delivers posted callbacks
        // before the assertions.
        runBlocking { player.enterRoom("r1", main, info("u2", "观众"), Silent()) }
        idle()
        assertEquals(listOf("u1", "u2"), server.groupMembers("r1"))
        // The host's stream is what plays in the viewer's main view.
        assertEquals("stream:u1", main.source)
        assertEquals(listOf("audienceEnter u2", "im 观众: 进入直播间"), events)

        val screen = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks of LifecycleRegistry.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val lifecycle = screen.lifecycle
        // The lifecycle is at RESUMED before binding, so the later move to DESTROYED passes
        // through the down events.
        lifecycle.currentState = Lifecycle.State.RESUMED
        player.bindToLifecycle(lifecycle)
        // Cleared so that only the leave events are checked.
        events.clear()
        // Both teardown paths run: leaveRoom first, then the destroy.
        runBlocking { player.leaveRoom() }
        lifecycle.currentState = Lifecycle.State.DESTROYED
        idle()
        // On leaving, the IM message comes before the exit, the reverse of the enter order.
        assertEquals(listOf("im 观众: 离开直播间", "audienceExit u2"), events)
        assertEquals(listOf("u1"), server.groupMembers("r1"))
    }

    /**
     * With "u2", the sig is "sig-u2" and the avatar is "f" plus the last character, "f2", which
     * matches the profile set above.
     */
    private fun info(id: String, name: String) = LoginInfo().apply {
        sdkAppID = IM_SDK_APP_ID.toLong()
        userID = id
        userSig = "sig-$id"
        userName = name
        userAvatar = "f${id.last()}"
    }

    /** The host's IM and live-room clients, logged in; what they hear goes to events. */
    private fun host(): MLVBLiveRoom {
        val im = server.newClient("u1")
        im.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            // The payload bytes are decoded with the default charset into the text seen in events.
            override fun onRecvGroupCustomMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, data: ByteArray) {
                events += "im ${sender.nickName}: ${String(data)}"
            }
        })
        // The live room uses the host's own IM client, and the listener is set before login so
        // that no callback is missed.
        return MLVBLiveRoom(appInstance, im).apply {
            setListener(RoomListener())
            login(info("u1", "主播"), object : IMLVBLiveRoomListener.LoginCallback {
                override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
                override fun onSuccess() {}
            })
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only audience enter and exit are recorded; every other callback is ignored.
     */
    private inner class RoomListener : IMLVBLiveRoomListener {
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {}
        override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {}
        override fun onDebugLog(log: String?) {}
        override fun onRoomDestroy(roomID: String?) {}
        override fun onAnchorEnter(anchorInfo: AnchorInfo?) {}
        override fun onAnchorExit(anchorInfo: AnchorInfo?) {}
        override fun onAudienceEnter(audienceInfo: AudienceInfo?) { events += "audienceEnter ${audienceInfo?.userID}" }
        override fun onAudienceExit(audienceInfo: AudienceInfo?) { events += "audienceExit ${audienceInfo?.userID}" }
        override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) {}
        override fun onKickoutJoinAnchor() {}
        override fun onRequestRoomPK(anchorInfo: AnchorInfo?) {}
        override fun onQuitRoomPK(anchorInfo: AnchorInfo?) {}
        override fun onRecvRoomTextMsg(roomID: String?, userID: String?, userName: String?, userAvatar: String?, message: String?) {}
        override fun onRecvRoomCustomMsg(
            roomID: String?, userID: String?, userName: String?, userAvatar: String?, cmd: String?, message: String?
        ) {}
    }

    /**
     * Ignores all viewer-side callbacks, since the assertions use only what the host hears.
     */
    private class Silent : IMLivePlayerListener {
        override fun onTextMessage(sender: V2TIMUserInfo, msg: String) {}
        override fun onBigToast(message: String) {}
        override fun onUserEnter(user: V2TIMUserInfo) {}
        override fun onUserLeave(user: V2TIMUserInfo) {}
        override fun onLikeMessage(sender: V2TIMUserInfo) {}
        override fun onGiftMessage(sender: V2TIMUserInfo, gift: IMGift) {}
        override fun onLiveFinish(finishInfo: IMFinish) {}
        override fun onRoomDestroy() {}
        override fun onGroupMemberCountChanged(count: Int, max: Int) {}
        override fun onSubWindowPrepared() {}
        override fun onSubWindowLoading() {}
        override fun onSubWindowClose() {}
        override fun onError(code: Int, msg: String) {}
    }
}
