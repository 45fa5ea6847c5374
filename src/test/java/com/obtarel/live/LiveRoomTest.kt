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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live room as the host's and the viewer's screens drive it (LiveOwner / LivePlayer on the app's clients);
 * the test is the other host or viewer through its own IM and live-room clients.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    private val server = V2TIMServer.get()
    private val events = mutableListOf<String>()
    private var accept: () -> Unit = {}
    private var reject: () -> Unit = {}
    private val main = TXCloudVideoView(appInstance)
    private val sub = TXCloudVideoView(appInstance)
    private val pk = TXCloudVideoView(appInstance)

    @Before
    fun setUp() {
        server.reset()
        RoomServer.reset()
        server.setProfile("u1", "主播", "f1")
        server.setProfile("u2", "观众", "f2")
        server.setProfile("u3", "主播B", "f3")
    }

    @Test
    fun hostCreatesARoomThatAViewerEnters() {
        val owner = hostRoom()
        assertEquals(listOf("r1" to "u1"), runBlocking { owner.getRoomList() }.map { it.roomID to it.roomCreator })
        assertEquals(listOf("u1"), server.groupMembers("r1"))
        assertEquals("camera:front", main.source)

        val viewer = other("u2", "观众")
        viewer.enterRoom("r1", sub, ok())
        assertEquals("stream:u1", sub.source)
        assertEquals(listOf("u1", "u2"), server.groupMembers("r1"))
    }

    @Test
    fun viewerEntersAndLeavesOnce() {
        val host = other("u1", "主播")
        host.createRoom("r1", "", object : IMLVBLiveRoomListener.CreateRoomCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess(roomId: String) {}
        })
        val player = LivePlayer()
        appLogin("u2")
        runBlocking { player.enterRoom("r1", main, info("u2", "观众"), Recorder()) }
        idle()
        assertEquals(listOf("u1", "u2"), server.groupMembers("r1"))
        assertEquals("stream:u1", main.source)
        assertEquals(listOf("audienceEnter u2", "im 观众: 进入直播间"), events)

        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val lifecycle = screen.lifecycle
        lifecycle.currentState = Lifecycle.State.RESUMED
        player.bindToLifecycle(lifecycle)
        events.clear()
        runBlocking { player.leaveRoom() }
        lifecycle.currentState = Lifecycle.State.DESTROYED
        idle()
        assertEquals(listOf("im 观众: 离开直播间", "audienceExit u2"), events)
        assertEquals(listOf("u1"), server.groupMembers("r1"))
    }

    @Test
    fun linkMicRequestsAreAcceptedRefusedAndRefusedWhileOff() {
        val owner = hostRoom()
        val viewer = other("u2", "观众")
        viewer.enterRoom("r1", TXCloudVideoView(appInstance), ok())

        viewer.requestJoinAnchor("", Answer())
        reject()
        owner.enableLinkMic(false)
        viewer.requestJoinAnchor("", Answer())
        owner.enableLinkMic(true)
        viewer.requestJoinAnchor("", Answer())
        accept()
        viewer.joinAnchor(object : IMLVBLiveRoomListener.JoinAnchorCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
        assertEquals(
            listOf(
                "request 观众 0", "reject 主播拒绝了您的连麦请求", "reject 主播未开启连麦功能", "request 观众 0",
                "accept", "subLoading", "subPrepared"
            ), events
        )
        assertEquals("stream:u2", sub.source)
    }

    @Test
    fun pkRequestsAreAcceptedAndEnded() {
        val owner = hostRoom()
        val other = other("u3", "主播B")
        other.createRoom("r3", "", object : IMLVBLiveRoomListener.CreateRoomCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess(roomId: String) {}
        })

        // This host asks, the other accepts; this host ends it.
        owner.requestLinkMic(V2TIMUserInfo().apply { setUserID("u3") })
        other.responseRoomPK("u1", true, "")
        assertEquals("stream:u3", pk.source)
        owner.finishLinkMic()
        assertEquals(null, pk.source)
        // The other asks, this host accepts; the other ends it.
        other.requestRoomPK("u1", object : IMLVBLiveRoomListener.RequestRoomPKCallback {
            override fun onAccept(anchorInfo: AnchorInfo) { events += "pkAccepted ${anchorInfo.userID}" }
            override fun onReject(reason: String?) = throw AssertionError(reason)
            override fun onTimeOut() = throw AssertionError()
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
        })
        accept()
        assertEquals("stream:u3", pk.source)
        other.quitRoomPK(AnchorInfo("u1", "主播", "f1", null), object : IMLVBLiveRoomListener.QuitRoomPKCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
        assertEquals(
            listOf(
                "toast 连麦请求已发送", "pkRequest u1", "pkLoading", "pkPrepared", "pkClose", "pkQuit u1",
                "request 主播B 1", "pkAccepted u1", "pkLoading", "pkPrepared", "pkClose"
            ), events
        )
    }

    @Test
    fun destroyRoomSendsTheFinishMessageAndTellsTheListener() {
        val owner = hostRoom()
        val viewer = other("u2", "观众")
        viewer.enterRoom("r1", sub, ok())
        events.clear()

        runBlocking { owner.destroyRoom(IMFinish(61, 2.5, 4, "主播", "f1")) }
        idle()
        // (The host's own listener also hears its finish message echoed back by IMUtils.)
        assertTrue("finish 61" in events)
        assertEquals(
            listOf(
                "im 主播: {\"duration\":61,\"money\":2.5,\"num\":4,\"nick_name\":\"主播\",\"avatar\":\"f1\"}",
                "roomDestroy r1"
            ), events.filter { it != "finish 61" }
        )
        assertFalse(server.groupExists("r1"))
        assertEquals(emptyList<String>(), RoomServer.roomIds())
    }

    /** The app logged in as u1 hosts room r1 through LiveOwner. */
    private fun hostRoom(): LiveOwner {
        appLogin("u1")
        val owner = LiveOwner()
        runBlocking { owner.createRoom("r1", "r1", 5, main, sub, pk, info("u1", "主播"), Recorder()) }
        idle()
        events.clear()
        return owner
    }

    private fun appLogin(id: String) = IMUtils.login(id, "sig-$id", object : IUIKitCallBack {
        override fun onSuccess(data: Any?) {}
        override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
    })

    private fun info(id: String, name: String) = LoginInfo().apply {
        sdkAppID = IM_SDK_APP_ID.toLong()
        userID = id
        userSig = "sig-$id"
        userName = name
        userAvatar = "f${id.last()}"
    }

    /** Another user's IM and live-room clients, logged in; what they hear goes to events. */
    private fun other(id: String, name: String): MLVBLiveRoom {
        val im = server.newClient(id)
        im.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupTextMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, text: String) {
                events += "im ${sender.nickName}: $text"
            }

            override fun onRecvGroupCustomMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, data: ByteArray) {
                events += "im ${sender.nickName}: ${String(data)}"
            }
        })
        return MLVBLiveRoom(appInstance, im).apply {
            setListener(RoomListener())
            login(info(id, name), object : IMLVBLiveRoomListener.LoginCallback {
                override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
                override fun onSuccess() {}
            })
        }
    }

    private fun ok() = object : IMLVBLiveRoomListener.EnterRoomCallback {
        override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
        override fun onSuccess() {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inner class Answer : IMLVBLiveRoomListener.RequestJoinAnchorCallback {
        override fun onAccept() { events += "accept" }
        override fun onReject(reason: String?) { events += "reject $reason" }
        override fun onTimeOut() { events += "timeout" }
        override fun onError(errCode: Int, errInfo: String?) { events += "error $errInfo" }
    }

    private inner class RoomListener : IMLVBLiveRoomListener {
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {}
        override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {}
        override fun onDebugLog(log: String?) {}
        override fun onRoomDestroy(roomID: String?) { events += "roomDestroy $roomID" }
        override fun onAnchorEnter(anchorInfo: AnchorInfo?) {}
        override fun onAnchorExit(anchorInfo: AnchorInfo?) {}
        override fun onAudienceEnter(audienceInfo: AudienceInfo?) { events += "audienceEnter ${audienceInfo?.userID}" }
        override fun onAudienceExit(audienceInfo: AudienceInfo?) { events += "audienceExit ${audienceInfo?.userID}" }
        override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) {}
        override fun onKickoutJoinAnchor() {}
        override fun onRequestRoomPK(anchorInfo: AnchorInfo?) { events += "pkRequest ${anchorInfo?.userID}" }
        override fun onQuitRoomPK(anchorInfo: AnchorInfo?) { events += "pkQuit ${anchorInfo?.userID}" }
        override fun onRecvRoomTextMsg(roomID: String?, userID: String?, userName: String?, userAvatar: String?, message: String?) {}
        override fun onRecvRoomCustomMsg(
            roomID: String?, userID: String?, userName: String?, userAvatar: String?, cmd: String?, message: String?
        ) {}
    }

    private inner class Recorder : IMLiveOwnerListener {
        override fun onLinkMicRequest(user: V2TIMUserInfo, type: Int, actionAccept: () -> Unit, actionReject: () -> Unit) {
            events += "request ${user.nickName} $type"
            accept = actionAccept
            reject = actionReject
        }
        override fun onPkWindowPrepared() { events += "pkPrepared" }
        override fun onPkWindowLoading() { events += "pkLoading" }
        override fun onPkWindowClose() { events += "pkClose" }
        override fun onTextMessage(sender: V2TIMUserInfo, msg: String) {}
        override fun onBigToast(message: String) { events += "toast $message" }
        override fun onUserEnter(user: V2TIMUserInfo) {}
        override fun onUserLeave(user: V2TIMUserInfo) {}
        override fun onLikeMessage(sender: V2TIMUserInfo) {}
        override fun onGiftMessage(sender: V2TIMUserInfo, gift: IMGift) {}
        override fun onLiveFinish(finishInfo: IMFinish) { events += "finish ${finishInfo.duration}" }
        override fun onRoomDestroy() {}
        override fun onGroupMemberCountChanged(count: Int, max: Int) {}
        override fun onSubWindowPrepared() { events += "subPrepared" }
        override fun onSubWindowLoading() { events += "subLoading" }
        override fun onSubWindowClose() { events += "subClose" }
        override fun onError(code: Int, msg: String) { events += "error $code" }
    }
}
