package com.obtarel.live

import android.os.Looper
import com.obtarel.framework.ext.toJson
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Live-room messages through IMUtils, as the live screens use it (the App started the IM SDK); the
 * test plays the other member of the room with a second IM client.
 */
@RunWith(RobolectricTestRunner::class)
class IMRoomMessagesTest {
    private val server = V2TIMServer.get()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server.reset()
        server.setProfile("u1", "主播", "http://127.0.0.1/face/1")
        server.setProfile("u2", "观众", "http://127.0.0.1/face/2")
        IMUtils.login("u1", "sig1", object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
        })
        IMUtils.createGroup("room1", "房间", {}, { _, msg -> throw AssertionError(msg) })
        IMUtils.startGroupListen("room1")
        IMUtils.setPlayerListener(Recorder())
        idle()
    }

    @Test
    fun giftLikeTextAndFinishOfAnotherMemberReachTheListener() {
        val viewer = server.newClient("u2")
        viewer.joinGroup("room1", "", null)
        val high = V2TIMMessage.V2TIM_PRIORITY_HIGH
        viewer.sendGroupCustomMessage(IMEnter.toByteArray(), "room1", high, null)
        viewer.sendGroupCustomMessage(IMGift(7, "比心", 3, "g.png", "观众", "a.png").toJson().toByteArray(), "room1", high, null)
        viewer.sendGroupCustomMessage(IMLike.toByteArray(), "room1", high, null)
        viewer.sendGroupTextMessage("你好", "room1", high, null)
        viewer.sendGroupCustomMessage(IMFinish(61, 2.5, 4, "主播", "f.png").toJson().toByteArray(), "room1", high, null)
        idle()

        assertEquals(
            listOf(
                "count 2/2", "enter 观众", "count 2/2", "gift 观众 比心x3", "like 观众", "text 观众 你好",
                "finish 61s 4"
            ), events
        )
    }

    @Test
    fun roomMessagesSentThroughIMUtilsReachTheOtherMemberAndTheOwnListener() {
        val viewer = server.newClient("u2")
        viewer.joinGroup("room1", "", null)
        val received = mutableListOf<String>()
        viewer.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupTextMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, text: String) {
                received += "${sender.nickName}: $text"
            }

            override fun onRecvGroupCustomMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, data: ByteArray) {
                received += "${sender.nickName}: ${String(data)}"
            }
        })
        events.clear()

        runBlocking {
            IMUtils.sendGroupTextMsg("room1", "欢迎", true)
            IMUtils.sendGroupCustomMsg("room1", IMLike)
        }
        idle()

        assertEquals(listOf("主播: 欢迎", "主播: $IMLike"), received)
        assertEquals(listOf("text 主播 欢迎", "like 主播"), events)
    }

    @Test
    fun anotherLoginOfTheSameUserReachesTheAppsIMListener() {
        server.newClient("u1")
        idle()

        assertEquals(false, isLogin())
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inner class Recorder : IMLivePlayerListener {
        override fun onTextMessage(sender: V2TIMUserInfo, msg: String) { events += "text ${sender.nickName} $msg" }
        override fun onBigToast(message: String) { events += "toast $message" }
        override fun onUserEnter(user: V2TIMUserInfo) { events += "enter ${user.nickName}" }
        override fun onUserLeave(user: V2TIMUserInfo) { events += "leave ${user.nickName}" }
        override fun onLikeMessage(sender: V2TIMUserInfo) { events += "like ${sender.nickName}" }
        override fun onGiftMessage(sender: V2TIMUserInfo, gift: IMGift) {
            events += "gift ${sender.nickName} ${gift.gift_name}x${gift.gift_count}"
        }
        override fun onLiveFinish(finishInfo: IMFinish) { events += "finish ${finishInfo.duration}s ${finishInfo.num}" }
        override fun onRoomDestroy() { events += "destroy" }
        override fun onGroupMemberCountChanged(count: Int, max: Int) { events += "count $count/$max" }
        override fun onSubWindowPrepared() {}
        override fun onSubWindowLoading() {}
        override fun onSubWindowClose() {}
        override fun onError(code: Int, msg: String) { events += "error $code" }
    }
}
